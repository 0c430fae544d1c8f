package com.elrenor.winback;

interface TaskErrorListener {
    void onError(BackgroundTask task, Exception e);
}
