/*
 * Keeps a StringResolver and a Gson instance in final fields set once by the constructor, as an
 * implementation of MockDataSource.
 */
package app.storage.json;

import com.google.gson.Gson;

import app.core.manager.StringResolver;

public class JsonConfigStore implements MockDataSource {

    private final StringResolver store;
    private final Gson gson;

    public JsonConfigStore(
            final StringResolver store,
            final Gson gson
    ) {
        this.store = store;
        this.gson = gson;
    }

}
