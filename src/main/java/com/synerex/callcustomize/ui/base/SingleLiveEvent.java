/*
 * Each observer is wrapped, and compareAndSet lets only the first wrapper to find pending true
 * clear it and pass the value on. A value set with no active observer stays pending and reaches
 * the next observer once. dispatchNull fires the event without a payload.
 */
package com.synerex.callcustomize.ui.base;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

// Live data that delivers each value only once, to a single observer
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, v -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(v);
            }
        });
    }

    @Override
    public void setValue(T v) {
        // Set before super.setValue, which calls the wrappers synchronously, so they see pending
        // as true.
        pending.set(true);
        super.setValue(v);
    }

    public void dispatchNull() {
        setValue(null);
    }
}
