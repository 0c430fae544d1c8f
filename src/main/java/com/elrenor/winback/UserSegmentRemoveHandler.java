package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;

import com.elrenor.winback.utils.lang.EmptyUtils;

final class UserSegmentRemoveHandler extends UriHandler {
	
	final WinbackService service;

    UserSegmentRemoveHandler(WinbackService service) {
        this.service = service;
    }

    @Override
    boolean matches(Uri uri, String action, Bundle extras) {
        String user_segment_remove = String.format("%s.%s", service.context.getPackageName(), "action.USER_SEGMENT_REMOVE");
        return user_segment_remove.equalsIgnoreCase(action) && EmptyUtils.isNotEmpty(extras)
                && extras.containsKey("user_segment");
    }

    @Override
    void execute(Uri uri, String action, Bundle extras) {
            runTask(service.executor, new UserSegmentRemoveTask(service), extras.getString("user_segment"));
            runTask(service.executor, new ConfigSyncTask(service));
            runTask(service.executor, new SelfWatcherTask(service));
    }

}
