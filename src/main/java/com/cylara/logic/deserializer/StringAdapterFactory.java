/*
 * Gson factory that supplies StringTypeAdapter for String and returns null for every other type,
 * so Gson falls through to its other adapters for those.
 */
package com.cylara.logic.deserializer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

// Factory that supplies the String adapter for String types only
public class StringAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        return (rawType != String.class) ? null : (TypeAdapter<T>) new StringTypeAdapter();
    }
}
