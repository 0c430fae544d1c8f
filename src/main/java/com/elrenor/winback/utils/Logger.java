package com.elrenor.winback.utils;

public class Logger {
    public static final void verbose(final String tag, final String message) {
        return;
    }

    public static final void verbose(final String tag, final String message, final Throwable throwable) {
        return;
    }

    public static final void verbose(final String tag, final String format, final Object... args) {
        return;
    }

    public static final void debug(final String tag, final String message) {
        return;
    }

    public static final void debug(final String tag, final String message, final Throwable throwable) {
        return;
    }

    public static final void debug(final String tag, final String format, final Object... args) {
        return;
    }

    public static final void info(final String tag, final String message) {
        return;
    }

    public static final void info(final String tag, final String format, final Object... args) {
        return;
    }

    public static final void warn(final String tag, final String message) {
        return;
    }

    public static final void warn(final String tag, final String format, final Object... args) {
        return;
    }

    public static final void error(final String tag, final String message) {
        return;
    }

    public static final void error(final String tag, final String format, final Object... args) {
        return;
    }

    public static final LogTask createTask(final String tag, final String message) {
        return new NoOpLogTask(tag, message);
    }
}
