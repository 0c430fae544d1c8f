package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;

import com.elrenor.winback.utils.lang.EmptyUtils;

final class UserIdUpdateHandler extends UriHandler {
	
	final WinbackService service;

    UserIdUpdateHandler(WinbackService service) {
        this.service = service;
    }

    @Override
    boolean matches(Uri uri, String action, Bundle extras) {
        String user_id_update = String.format("%s.%s", service.context.getPackageName(), "action.USER_ID_UPDATE");
        return user_id_update.equalsIgnoreCase(action) && EmptyUtils.isNotEmpty(extras)
                && extras.containsKey("user_id");
    }

    @Override
    void execute(Uri uri, String action, Bundle extras) {
            runTask(service.executor, new UserIdUpdateTask(service), extras.getString("user_id"));
            runTask(service.executor, new ConfigSyncTask(service));
            runTask(service.executor, new SelfWatcherTask(service));
    }

}
