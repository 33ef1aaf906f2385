/*
 * Null-safe emptiness check that is true for null or zero-length strings.
 */
package com.synerex.callcustomize.util;

public final class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
