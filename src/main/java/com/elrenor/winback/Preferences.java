package com.elrenor.winback;

import android.content.Context;

import com.elrenor.winback.utils.io.FileMap;
import com.elrenor.winback.utils.io.JsonFilePipe;
import com.elrenor.winback.utils.lang.MapUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class Preferences {

    private static Preferences instance;

    private final File file;
    private final FileMap<String, Object> values;

    private Preferences(File file) {
        this.file = file;
        this.values = new FileMap<String, Object>(file, new JsonFilePipe());
    }

    // one per app: its file in the app's files dir
    static synchronized Preferences getInstance(Context context) {
        File file = new File(context.getFilesDir(), "winback.json");
        if (instance == null || !instance.file.equals(file)) {
            instance = new Preferences(file);
        }
        return instance;
    }

    long getLong(String key) {
        Object value = values.get(key);
        return value != null ? MapUtils.toLong(value) : 0L;
    }

    int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    int getIntOrDefault(String key, int defaultValue) {
        Object value = values.get(key);
        return value != null ? MapUtils.toLong(value).intValue() : defaultValue;
    }

    String getString(String key) {
        return getStringOrDefault(key, null);
    }

    String getStringOrDefault(String key, String defaultValue) {
        Object value = values.get(key);
        return value != null ? (String) value : defaultValue;
    }

    boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    boolean getBooleanOrDefault(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value != null ? (Boolean) value : defaultValue;
    }

    Map<String, Object> getMap(String key) {
        Object value = values.get(key);
        return value != null ? (Map<String, Object>) value : new HashMap<String, Object>();
    }

    Preferences set(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    boolean save() {
        return values.commit();
    }
}
