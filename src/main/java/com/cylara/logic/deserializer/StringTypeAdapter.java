/*
 * Writes strings as Gson does by default, null included; only reading differs, so a null that is
 * read comes back out as an empty string.
 */
package com.cylara.logic.deserializer;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// String adapter that reads a JSON null as an empty string
public class StringTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        // A number token comes back as its text; any other non-string token makes nextString
        // throw.
        return in.nextString();
    }
}
