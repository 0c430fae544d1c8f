package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;

import com.elrenor.winback.utils.lang.EmptyUtils;

final class UserSegmentUpdateHandler extends UriHandler {
	
	final WinbackService service;

    UserSegmentUpdateHandler(WinbackService service) {
        this.service = service;
    }

    @Override
    boolean matches(Uri uri, String action, Bundle extras) {
        String user_segment_update = String.format("%s.%s", service.context.getPackageName(), "action.USER_SEGMENT_UPDATE");
        return user_segment_update.equalsIgnoreCase(action) && EmptyUtils.isNotEmpty(extras)
                && extras.containsKey("user_segment");
    }

    @Override
    void execute(Uri uri, String action, Bundle extras) {
            runTask(service.executor, new UserSegmentResetTask(service));
            runTask(service.executor, new UserSegmentAddTask(service), extras.getString("user_segment"));
            runTask(service.executor, new ConfigSyncTask(service));
            runTask(service.executor, new SelfWatcherTask(service));
    }

}
