package com.elrenor.winback.utils;

public abstract class LogTask {
    LogTask(final String class_, final String message_) { }

    public abstract void start();
    public abstract void log(final String format_);
    public abstract void stop();
}
