package com.elrenor.winback;

import com.elrenor.winback.utils.Logger;

class TaskErrorLogger implements TaskErrorListener {

    @Override
    public void onError(BackgroundTask task, Exception e) {
        Logger.error(WinbackService.TAG, "Error has occurred at task: %s\nerror:%s", task.getClass().getSimpleName(), e);
    }
}
