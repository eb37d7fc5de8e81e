package com.obledor.android.core.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class HashMapUtils {

    /**
     * Function used to remove repeated elements from a HashMap based on it's values
     *
     * @param originalHashMap the original HashMap
     * @return HashMap without repeated elements
     */
    public static HashMap<Object, Integer> removedRepeatedElementsBasedOnIntValues(HashMap<Object, Integer> originalHashMap) {

        // Iterate over copies so entries can be removed from the map while looping
        Set<Object> hmapKeys = new HashSet<>(originalHashMap.keySet());
        // A second copy of the keys, used in the inner loop as the candidates to remove.
        Set<Object> hmapValues = new HashSet<>(originalHashMap.keySet());

        for (Object key : hmapKeys) {
            for (Object value : hmapValues) {
                // Skips pairs where either key has already been removed in an earlier step.
                if (!originalHashMap.containsKey(key) || !originalHashMap.containsKey(value)) {
                    continue;
                }
                if (!key.toString().equals(value.toString())) {

                    if (originalHashMap.get(key).intValue() == originalHashMap.get(value).intValue()) {
                        originalHashMap.remove(value);
                    }
                }
            }
        }
        return originalHashMap;
    }

    /**
     * Function used to remove repeated elements(strings) from a HashMap based on it's values
     *
     * @param originalHashMap the original HashMap
     * @return HashMap without repeated elements
     */
    public static HashMap<String, String> removedRepeatedElementsBasedOnStringValues(HashMap<String, String> originalHashMap) {

        // Iterate over copies so entries can be removed from the map while looping
        Set<String> hmapKeys = new HashSet<>(originalHashMap.keySet());
        Set<String> hmapValues = new HashSet<>(originalHashMap.keySet());

        for (String key : hmapKeys) {
            for (String value : hmapValues) {
                if (!originalHashMap.containsKey(key) || !originalHashMap.containsKey(value)) {
                    continue;
                }
                if (!key.equals(value)) {

                    if (originalHashMap.get(key).equals(originalHashMap.get(value))) {
                        originalHashMap.remove(value);
                    }
                }
            }
        }
        return originalHashMap;
    }
}
