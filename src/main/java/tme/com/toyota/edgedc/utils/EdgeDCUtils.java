/*
 * Null-safe emptiness checks for int arrays, lists and strings: each returns true only when the
 * value is non-null and has at least one element or character.
 */
package tme.com.toyota.edgedc.utils;

import java.util.List;

/**
 * hasValue: not null and not empty.
 */
public final class EdgeDCUtils {

    private EdgeDCUtils() { }

    public static boolean hasValue(int[] values) {
        return values != null && values.length > 0;
    }

    public static boolean hasValue(List<?> values) {
        return values != null && !values.isEmpty();
    }

    public static boolean hasValue(String value) {
        return value != null && !value.isEmpty();
    }
}
