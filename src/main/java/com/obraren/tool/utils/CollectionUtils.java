/*
 * Null-tolerant emptiness checks: typed ones for List and Map, and a general one that tests
 * collections, maps, character sequences and arrays in that order.
 */
package com.obraren.tool.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * null、空集合、空Map、空字符串和空数组为空
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        // Array.getLength covers primitive arrays too; any other object, such as 0 or a blank "
        // ", counts as not empty.
        return value.getClass().isArray() && Array.getLength(value) == 0;
    }
}
