package com.cylara.data.model.api.bff.typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * One concrete class of a polymorphic family and Gson's own adapter for it. The adapter is taken
 * past the given factory, so reading the subclass does not come back to the factory.
 */
class TypeAdapterEntry<T> {

    private final Class<? extends T> clazz;
    private final TypeAdapter<T> typeAdapter;

    @SuppressWarnings("unchecked")
    TypeAdapterEntry(Class<? extends T> clazz, Gson gson, TypeAdapterFactory skipPast) {
        this.clazz = clazz;
        this.typeAdapter = (TypeAdapter<T>) gson.getDelegateAdapter(skipPast, TypeToken.get(clazz));
    }

    Class<? extends T> getClazz() {
        return clazz;
    }

    TypeAdapter<T> getTypeAdapter() {
        return typeAdapter;
    }
}
