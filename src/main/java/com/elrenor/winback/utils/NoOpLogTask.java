package com.elrenor.winback.utils;

class NoOpLogTask extends LogTask {
    public NoOpLogTask(final String class_, final String message_) {
        super(class_, message_);
    }

    @Override
    public void start() { }

    @Override
    public void log(final String step_) { }

    @Override
    public void stop() { }
}
