// Stand-in for Glide 4's Registry: which factory opens which model class as which data class.
package com.bumptech.glide;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Registry {
    private final Map<List<Class<?>>, ModelLoaderFactory<?, ?>> factories = new HashMap<>();

    public <Model, Data> Registry replace(Class<Model> modelClass, Class<Data> dataClass,
                                          ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        factories.put(List.of(modelClass, dataClass), factory);
        return this;
    }

    @SuppressWarnings("unchecked")
    <Model, Data> ModelLoaderFactory<Model, Data> factoryFor(Class<Model> modelClass, Class<Data> dataClass) {
        return (ModelLoaderFactory<Model, Data>) factories.get(List.of(modelClass, dataClass));
    }
}
