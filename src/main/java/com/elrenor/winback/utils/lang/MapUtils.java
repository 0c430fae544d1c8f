/*
 * Typed lookups in a String-keyed map: each getter returns the stored value cast to the requested
 * type, or the default when the key is absent or maps to null. Casts are not checked against the
 * stored type, so a value of another type raises ClassCastException rather than falling back to
 * the default.
 */
package com.elrenor.winback.utils.lang;

import java.util.ArrayList;
import java.util.Map;

public class MapUtils {

    public static <K extends String,V> int getInt(final Map<K, V> map, final K key, final int defaultValue)
    {
        V answer =  map.get(key);
        if (answer != null) {
            // Unboxes through an Integer cast, so a stored Long or String throws instead of
            // converting.
            return (Integer)answer;
        }
        else {
            return defaultValue;
        }
    }

    public static <K extends String,V> long getLong(final Map<K, V> map, final K key, final long defaultValue) {
        V answer =  map.get(key);
        if (answer != null) {
            // Unlike getInt, this goes through toLong, so Integer and numeric String values are
            // accepted as well as Long.
            return toLong(answer);
        }
        else {
            return defaultValue;
        }
    }

    /**
     * Widens an Integer and parses a String: "42" becomes 42L, while a non-numeric string throws
     * NumberFormatException. Any other object is cast to Long, and a null argument comes back as
     * null.
     */
    public static final Long toLong(Object obj) {
        if (obj instanceof Integer) {
            return Long.valueOf(((Integer)obj).longValue());
        } else if (obj instanceof String) {
            return Long.valueOf(Long.parseLong((String)obj));
        } else {
            return (Long)obj;
        }
    }

    public static <K extends String,V> String getString(final Map<K, V> map, final K key, final String defaultValue) {
        V answer =  map.get(key);
        if (answer != null) {
            return (String) answer;
        }
        else {
            return defaultValue;
        }
    }

    public static<K extends String,V> ArrayList getArrayList(final Map<K, V> map, final K key, final ArrayList defaultValue) {
        V answer =  map.get(key);

        if (answer != null) {
            return (ArrayList)answer;
        } else {
            return defaultValue;
        }
    }

    public static <K extends String,V> Map getMap(final Map<K, V> map, final K key, final Map defaultValue) {
        V answer =  map.get(key);
        if (answer != null) {
            return (Map)answer;
        }
        else {
            return defaultValue;
        }
    }

    public static <K extends String,V> boolean getBoolean(final Map<K, V> map, final K key, final boolean defaultValue) {
        V answer =  map.get(key);

        if (answer != null) {
            // A stored false is returned as false; only a missing or null entry uses defaultValue.
            return (Boolean)answer;
        }

        return defaultValue;
    }

    public static <K extends String, V, T> T getOrDefault(final Map<K, V> map, final K key, final T defaultValue) {
        V answer = map.get(key);
        if (answer != null) {
            // Unchecked cast to T, which is inferred from defaultValue or the call site; a type
            // mismatch only shows up where the caller uses the result.
            return (T) answer;
        }
        else {
            return defaultValue;
        }
    }
}
