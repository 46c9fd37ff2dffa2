/*
 * Replacement for esperandro's Gson add-on (not served by any registry here). Esperandro looks
 * this class up by name to store objects in preferences as JSON.
 */
package de.devland.esperandro.serialization;

import com.google.gson.Gson;

public class GsonSerializer implements Serializer {
    private final Gson gson = new Gson();

    @Override
    public String serialize(Object object) {
        return gson.toJson(object);
    }

    @Override
    public <T> T deserialize(String serializedObject, Class<T> clazz) {
        return gson.fromJson(serializedObject, clazz);
    }
}
