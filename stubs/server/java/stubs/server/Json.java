/*
 * Stand-in for the bank's server: small helpers to read fields of the data and of request bodies,
 * and to build the JSON objects of the answers.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class Json {

    private Json() {
    }

    static String str(JsonObject object, String field) {
        JsonElement e = object == null ? null : object.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject object, String field, int fallback) {
        String value = str(object, field);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(JsonObject object, String field) {
        String value = str(object, field);
        return value != null && Boolean.parseBoolean(value);
    }

    /** The array under the field; an absent one is created, so changes stay in the data. */
    static JsonArray array(JsonObject object, String field) {
        JsonElement e = object.get(field);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            object.add(field, e);
        }
        return e.getAsJsonArray();
    }

    static JsonObject object(JsonObject object, String field) {
        JsonElement e = object == null ? null : object.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Builds an object from name/value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            JsonElement value = of(pairs[i + 1]);
            if (!value.isJsonNull()) o.add((String) pairs[i], value);
        }
        return o;
    }

    static JsonElement of(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        return new JsonPrimitive(String.valueOf(value));
    }

    static JsonArray list(Iterable<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) array.add(item);
        return array;
    }
}
