package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

abstract class UriHandler {

    abstract boolean matches(Uri uri, String action, Bundle extras);

    abstract void execute(Uri uri, String action, Bundle extras);

    @SafeVarargs
    static <P> void runTask(Executor executor, final BackgroundTask<P, ?, ?> task, final P... params) {
        executor.execute(new Runnable() {
            public void run() {
                task.run(params);
            }
        });
    }

    // queued behind the tasks before it, then run on the main thread
    @SafeVarargs
    static <P> void runUiTask(Executor executor, final BackgroundTask<P, ?, ?> task, final P... params) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        runTask(executor, new BackgroundTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... ignored) {
                mainHandler.post(new Runnable() {
                    public void run() {
                        task.run(params);
                    }
                });
                return null;
            }
        });
    }
}
