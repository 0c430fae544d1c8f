package com.elrenor.winback;

abstract class BackgroundTask<Params, Progress, Result> {

    TaskErrorListener errorListener = new TaskErrorLogger();

    protected abstract Result doInBackground(Params... params);

    final Result run(Params... params) {
        try {
            return doInBackground(params);
        } catch (Exception e) {
            errorListener.onError(this, e);
            return null;
        }
    }
}
