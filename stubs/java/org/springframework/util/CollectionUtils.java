// Stand-in for Spring for Android (org.springframework.util): collection helpers.
package org.springframework.util;

import java.util.Collection;

public abstract class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
