package com.synerex.callcustomize.ui.base;

import android.arch.lifecycle.h;
import android.arch.lifecycle.m;
import android.arch.lifecycle.n;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

// Live data that delivers each value only once, to a single observer
public class SingleLiveEvent<T> extends m<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(h owner, final n<T> observer) {
        if (d()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.a(owner, v -> {
            if (pending.compareAndSet(true, false)) {
                observer.a(v);
            }
        });
    }

    @Override
    public void a(T v) {
        pending.set(true);
        super.a(v);
    }

    public void dispatchNull() {
        a(null);
    }
}
