package com.elrenor.winback.utils;

public class Logger {
    public static final void verbose(final String class_, final String message_) {
        return;
    }

    public static final void verbose(final String class_, final String message_, final Throwable throwable_) {
        return;
    }

    public static final void verbose(final String class_, final String format_, final Object... args_) {
        return;
    }

    public static final void debug(final String class_, final String message_) {
        return;
    }

    public static final void debug(final String class_, final String message_, final Throwable throwable_) {
        return;
    }

    public static final void debug(final String class_, final String format_, final Object... args_) {
        return;
    }

    public static final void info(final String class_, final String message_) {
        return;
    }

    public static final void info(final String class_, final String format_, final Object... args_) {
        return;
    }

    public static final void warn(final String class_, final String message_) {
        return;
    }

    public static final void warn(final String class_, final String format_, final Object... args_) {
        return;
    }

    public static final void error(final String class_, final String message_) {
        return;
    }

    public static final void error(final String class_, final String format_, final Object... args_) {
        return;
    }

    public static final LogTask createTask(final String class_, final String message_) {
        return new NoOpLogTask(class_, message_);
    }
}
