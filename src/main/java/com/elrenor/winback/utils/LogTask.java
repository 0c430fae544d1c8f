package com.elrenor.winback.utils;

public abstract class LogTask {
    LogTask(final String tag, final String message) { }

    public abstract void start();
    public abstract void log(final String step);
    public abstract void stop();
}
