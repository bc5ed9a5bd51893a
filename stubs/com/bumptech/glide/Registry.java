// Stand-in for Glide 4's Registry: which factory opens which model class as which data class.
package com.bumptech.glide;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.util.ArrayList;
import java.util.List;

public class Registry {
    private final List<Object[]> entries = new ArrayList<>();

    public synchronized <Model, Data> Registry replace(Class<Model> modelClass, Class<Data> dataClass,
                                                       ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.removeIf(entry -> entry[0] == modelClass && entry[1] == dataClass);
        entries.add(new Object[]{modelClass, dataClass, factory});
        return this;
    }

    @SuppressWarnings("unchecked")
    synchronized <Model, Data> ModelLoaderFactory<Model, Data> factoryFor(Class<Model> modelClass, Class<Data> dataClass) {
        for (Object[] entry : entries) {
            if (entry[0] == modelClass && entry[1] == dataClass) {
                return (ModelLoaderFactory<Model, Data>) entry[2];
            }
        }
        return null;
    }
}
