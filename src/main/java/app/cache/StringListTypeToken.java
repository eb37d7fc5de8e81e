/*
 * Gson type token that captures ArrayList<String> for deserializing JSON into a string list.
 */
package app.cache;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
