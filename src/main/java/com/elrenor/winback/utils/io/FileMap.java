package com.elrenor.winback.utils.io;

import com.elrenor.winback.utils.Logger;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileMap<K, V> {
    private static final String TAG = FileMap.class.getSimpleName();

    private final File sourceFile;

    private final FilePipe<Map<K, V>> filePipe;
    private final Map<K, V> storedMap;

    public FileMap(final File sourceFile, final FilePipe<Map<K, V>> filePipe) {
        this.sourceFile = sourceFile;
        this.filePipe = filePipe;

        storedMap = sourceFile.exists()
                ? filePipe.read(this.sourceFile)
                : new ConcurrentHashMap<K, V>();
    }

    private boolean commitOrReset(final boolean reset) {
        if (!filePipe.write(storedMap, sourceFile)) {
            return handleCommitFailure(reset);
        }

        return true;
    }

    private boolean handleCommitFailure(final boolean reset) {
        // Report issue
        Logger.error(TAG, "Unable to write to file commit");

        // Optionally reset file data
        if (reset) {
            Logger.warn(TAG, "Resetting FileMap...");

            storedMap.clear();
            if (sourceFile.exists()) {
                sourceFile.delete();
            }

            Logger.warn(TAG, "Resetting FileMap... DONE");
        }

        // Commit failed
        return false;
    }

    public final void put(final K key, final V value) {
        storedMap.put(key, value);
    }

    public final boolean commit() {
        return commitOrReset(false);
    }

    public final boolean remove(final K key) {
        return storedMap.remove(key) != null;
    }

    public final V get(final K key) {
        return storedMap.get(key);
    }

    @Override
    public String toString() {
        return "FileMap{"
                + "mStoredMap=" + storedMap
                + ", mSourceFile=" + sourceFile
                + ", mFilePipe=" + filePipe
                + '}';
    }
}
