package com.elrenor.winback.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtils {
    public static Object wrapForJson(final Object object) throws JSONException {
        if (object instanceof Map) {
            final JSONObject jsonObject = new JSONObject();
            final Map<Object, Object> objectMap = (Map<Object, Object>) object;
            for (final Object key : objectMap.keySet()) {
                jsonObject.put(key.toString(), wrapForJson(objectMap.get(key)));
            }

            return jsonObject;
        }

        if (object instanceof Iterable) {
            final JSONArray jsonArray = new JSONArray();
            final Iterable<Object> objectIterable = (Iterable<Object>) object;
            for (final Object value : objectIterable) {
                jsonArray.put(wrapForJson(value));
            }

            return jsonArray;
        }

        return object;
    }

    public static Object parseJson(final String jsonString) throws JSONException {
        return unwrapFromJson(new JSONTokener(jsonString).nextValue());
    }

    public static List toList(final JSONArray array) throws JSONException {
        final List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(unwrapFromJson(array.get(i)));
        }
        return list;
    }

    public static Map<String, Object> toMap(final JSONObject object) throws JSONException {
        final Map<String, Object> map = new HashMap<>();

        final Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            final String key = keysItr.next();
            final Object value = object.get(key);

            map.put(key, unwrapFromJson(value));
        }
        return map;
    }

    public static Object unwrapFromJson(final Object object) throws JSONException {
        if (object == JSONObject.NULL) {
            return null;
        }

        if (object instanceof JSONObject) {
            return toMap((JSONObject) object);
        }

        if (object instanceof JSONArray) {
            return toList((JSONArray) object);
        }

        return object;
    }
}
