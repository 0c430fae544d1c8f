package com.elrenor.winback.utils.io;

import com.elrenor.winback.utils.FileUtils;
import com.elrenor.winback.utils.JsonUtils;
import com.elrenor.winback.utils.Logger;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsonFilePipe extends FilePipe<Map<String, Object>> {
    private static final String TAG = JsonFilePipe.class.getSimpleName();

    @Override
    public Map<String, Object> read(final File file) {
        final Map<String, Object> map = new ConcurrentHashMap<String, Object>();
        try {
            map.putAll(JsonUtils.toMap(new JSONObject(FileUtils.readFile(file))));
        } catch (final Exception e) {
            Logger.error(TAG, "Unable to read %s: %s", file, e);
        }
        return map;
    }

    @Override
    public boolean write(final Map<String, Object> entity, final File file) {
        try {
            FileUtils.writeString(JsonUtils.wrapForJson(entity).toString(), file);
            return true;
        } catch (final Exception e) {
            Logger.error(TAG, "Unable to write %s: %s", file, e);
            return false;
        }
    }
}
