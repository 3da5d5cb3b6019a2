/*
 * Null-safe emptiness check in which a null collection counts as empty.
 */
package com.taldatec.mars24.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * 集合是否为空
     */
    public static boolean isEmpty(Collection list) {
        return list == null || list.isEmpty();
    }

}
