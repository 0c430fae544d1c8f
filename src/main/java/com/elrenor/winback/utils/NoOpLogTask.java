package com.elrenor.winback.utils;

class NoOpLogTask extends LogTask {
    public NoOpLogTask(final String tag, final String message) {
        super(tag, message);
    }

    @Override
    public void start() { }

    @Override
    public void log(final String step) { }

    @Override
    public void stop() { }
}
