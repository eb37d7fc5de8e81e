package app.cache;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Same ArrayList<String> type as StringListTypeToken.
 */
public class StringListTypeToken2 extends TypeToken<ArrayList<String>> {
}
