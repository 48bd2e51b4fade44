/*
 * Checks that a HypermediaRequestBody holding a Gson JsonObject can be written with
 * ObjectOutputStream and read back with ObjectInputStream, and that the body it returns is equal
 * to the original.
 */
package com.cylara.data.model.api.bff.hypermedia;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/** A hypermedia request body passed through Java serialization, as a Serializable extra is. */
public class HypermediaRequestBodyTest {

    @Test
    public void theBodySurvivesJavaSerialization() throws Exception {
        JsonObject json = new JsonObject();
        json.addProperty("seriesId", "123");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new HypermediaRequestBody(json));
        }
        // The bytes written above are read in a new stream, and JsonObject equality compares
        // content, so {"seriesId":"123"} must come back with the same property and string value.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(json, ((HypermediaRequestBody) in.readObject()).getBody());
        }
    }
}
