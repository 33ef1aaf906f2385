package com.synerex.callcustomize.injection.viewmodel;

import android.arch.lifecycle.r;
import android.arch.lifecycle.s;

import java.util.Map;

public class ViewModelFactory extends s.b_2 {

    private final Map<Class<? extends r>, javax.a.a_2<r>> creators;

    public ViewModelFactory(Map<Class<? extends r>, javax.a.a_2<r>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends r> T a(Class<T> modelClass) {
        // An exact key match wins. Otherwise the first registered class that is a subtype of the
        // requested one is used, in the map's iteration order.
        javax.a.a_2<? extends r> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends r>, javax.a.a_2<r>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        // If there is neither an exact nor a subtype match, this fails here rather than returning
        // null.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            //noinspection unchecked
            return (T) creator.b();
        } catch (Exception e) {
            // Any exception from the creator is rethrown wrapped in an unchecked exception.
            throw new RuntimeException(e);
        }
    }

}
