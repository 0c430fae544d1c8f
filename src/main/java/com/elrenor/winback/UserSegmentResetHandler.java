package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;

final class UserSegmentResetHandler extends UriHandler {
	
	final WinbackService service;

    UserSegmentResetHandler(WinbackService service) {
        this.service = service;
    }

    @Override
    boolean matches(Uri uri, String action, Bundle extras) {
        String user_segment_reset = String.format("%s.%s", service.context.getPackageName(), "action.USER_SEGMENT_RESET");
        return user_segment_reset.equalsIgnoreCase(action);
    }

    @Override
    void execute(Uri uri, String action, Bundle extras) {
            runTask(service.executor, new UserSegmentResetTask(service));
            runTask(service.executor, new ConfigSyncTask(service));
            runTask(service.executor, new SelfWatcherTask(service));
    }

}
