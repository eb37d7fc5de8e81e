/*
 * Small collection helpers: predicate filtering into a new list, plus null-tolerant emptiness
 * checks that delegate to Play services.
 */
package com.obledor.android.core.utils.collections;

import java.util.ArrayList;
import java.util.Collection;

public class CollectionUtils {

    /**
     * Returns a new ArrayList of matching elements in the input's iteration order; the input
     * collection is not modified.
     */
    public static <T> Collection<T> filter(Collection<T> col, IPredicate<T> predicate) {
        Collection<T> result = new ArrayList<T>();
        for (T element: col) {
            if (predicate.apply(element)) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * The Play services helper treats null the same as an empty collection.
     */
    public static Boolean isEmpty(Collection<?> col){
        return com.google.android.gms.common.util.CollectionUtils.isEmpty(col);
    }

    public static Boolean isNotEmpty(Collection<?> col){
        return !com.google.android.gms.common.util.CollectionUtils.isEmpty(col);
    }
}
