package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;

final class SyncHandler extends UriHandler {
	
	final WinbackService service;

    SyncHandler(WinbackService service) {
        this.service = service;
    }
	
	@Override
	boolean matches(Uri uri, String action, Bundle extras) {
		String service_init_action = String.format("%s.%s", service.context.getPackageName(), "action.ACTION_SERVICE_INIT");
        String configuration_sync_action = String.format("%s.%s", service.context.getPackageName(), "action.CONFIGURATION_SYNC");
		return service_init_action.equalsIgnoreCase(action) || configuration_sync_action.equalsIgnoreCase(action);
	}

	@Override
	void execute(Uri uri, String action, Bundle extras) {
		runTask(service.executor, new ServiceInitTask(service), extras);
		runTask(service.executor, new ConfigSyncTask(service), extras);
		runTask(service.executor, new AppLaunchTask(service));
		runTask(service.executor, new SelfWatcherTask(service));
	}

}
