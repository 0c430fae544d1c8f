/*
 * Null-safe emptiness tests for bundles, collections, maps and arrays: null and a size or length
 * of zero both count as empty, and each isNotEmpty overload is the negation of the matching
 * isEmpty.
 */
package com.elrenor.winback.utils.lang;

import android.os.Bundle;

import java.util.Collection;
import java.util.Map;

public class EmptyUtils {
    public static final boolean isEmpty(Bundle bundle) {
        // Bundle.size() counts keys, so a Bundle holding one key whose value is null is not empty.
        return bundle == null || bundle.size() == 0;
    }

    public static final boolean isEmpty(Collection objects) {
        return objects == null || objects.size() == 0;
    }

    public static final boolean isEmpty(Map<?,?> objects) {
        return objects == null || objects.size() == 0;
    }

    public static final boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }

    /**
     * For a String array the compiler picks this overload over the Object[] one, and both give the
     * same result.
     */
    public static final boolean isEmpty(String[] objects) {
        return objects == null || objects.length == 0;
    }

    public static final boolean isNotEmpty(Bundle bundle) {
        return !isEmpty(bundle);
    }

    public static final boolean isNotEmpty(Collection objects) {
        return !isEmpty(objects);
    }

    public static final boolean isNotEmpty(Map<?, ?> objects) {
        return !isEmpty(objects);
    }

    public static final boolean isNotEmpty(Object[] objects) {
        return !isEmpty(objects);
    }

    public static final boolean isNotEmpty(String[] objects) {
        return !isEmpty(objects);
    }
}
