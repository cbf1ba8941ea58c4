/*
 * Returns true for null and for empty char sequences, collections, maps and arrays of any element
 * type; every other object counts as non-empty.
 */
package com.galnovex.baselibrary.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空：null、空字符串、空集合、空 Map、空数组都算空
 */
public class Judge {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Reflection on Array also covers primitive arrays such as int[], which cannot be cast to
        // Object[].
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // For example, Integer 0 and the blank string "  " (length 2) are both non-empty.
        return false;
    }
}
