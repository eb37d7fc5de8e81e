package com.obledor.android.core.utils;

import com.obledor.android.core.model.database.CurrencyPatterns;
import com.obledor.android.core.model.database.DateAndTimePatterns;
import com.obledor.android.core.model.database.NumberPatterns;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Util class used to interact with json objects.
 */
public class JSONUtils {
    /**
     * Static method used to add in gson common adapters for JSON parsing of common classes.
     *
     * @return gson instance.
     */
    public static Gson gsonConstructor() {
        // Field names map to lower_case_with_underscores, so "fieldName" is read from
        // "field_name".
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        //Add adapters
        builder.registerTypeAdapter(DateAndTimePatterns.class, DateAndTimePatterns.getSingleton());
        builder.registerTypeAdapter(CurrencyPatterns.class, CurrencyPatterns.getSingleton());
        builder.registerTypeAdapter(NumberPatterns.class, NumberPatterns.getSingleton());

        return builder.create();
    }

    /**
     * Gets String Value from JSON Object
     *
     * @param JSONObject json Object
     * @param key        key to read
     * @return String Value
     */
    public static String jsonGetString(JSONObject JSONObject, String key) {
        // Returns null for a null key, a missing key or a failed read.
        String value = null;
        if (key != null && JSONObject.has(key)) {
            try {
                value = JSONObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Puts Value in JSON Object
     *
     * @param JSONObject json Object
     * @param key        key to write
     * @param value      value to put
     */
    public static void jsonPut(JSONObject JSONObject, String key, Boolean value) {
        // A null key or value leaves the object untouched.
        if (key != null && value != null)
            try {
                JSONObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    /**
     * Puts Value in JSON Object
     *
     * @param JSONObject json Object
     * @param key     key to write
     * @param value   value to put
     */
    public static void jsonPut(JSONObject JSONObject, String key, Integer value) {
        if (key != null && value != null)
            try {
                JSONObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    /**
     * Puts Value in JSON Object
     *
     * @param JSONObject json Object
     * @param key     key to write
     * @param value   value to put
     */
    public static void jsonPut(JSONObject JSONObject, String key, String value) {
        if (key != null && value != null)
            try {
                JSONObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }
}
