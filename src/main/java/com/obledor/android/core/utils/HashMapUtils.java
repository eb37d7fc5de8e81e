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
        Set<Object> candidateKeys = new HashSet<>(originalHashMap.keySet());

        for (Object key : hmapKeys) {
            for (Object candidateKey : candidateKeys) {
                // Skips pairs where either key has already been removed in an earlier step.
                if (!originalHashMap.containsKey(key) || !originalHashMap.containsKey(candidateKey)) {
                    continue;
                }
                if (!key.toString().equals(candidateKey.toString())) {

                    if (originalHashMap.get(key).intValue() == originalHashMap.get(candidateKey).intValue()) {
                        originalHashMap.remove(candidateKey);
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
        Set<String> candidateKeys = new HashSet<>(originalHashMap.keySet());

        for (String key : hmapKeys) {
            for (String candidateKey : candidateKeys) {
                if (!originalHashMap.containsKey(key) || !originalHashMap.containsKey(candidateKey)) {
                    continue;
                }
                if (!key.equals(candidateKey)) {

                    if (originalHashMap.get(key).equals(originalHashMap.get(candidateKey))) {
                        originalHashMap.remove(candidateKey);
                    }
                }
            }
        }
        return originalHashMap;
    }
}
