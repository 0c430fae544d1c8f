package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;

final class ServiceStartHandler extends UriHandler {
	
	final WinbackService service;
	
	ServiceStartHandler(WinbackService service) {
		this.service = service;
	}

	@Override
	public boolean matches(Uri uri, String action, Bundle extras) {
		return true;
	}

	@Override
	public void execute(Uri uri, String action, Bundle extras) {
		
		runTask(service.executor, new PreferencesInitTask(service));
		runTask(service.executor, new DeviceInfoUpdateTask(service));
		runTask(service.executor, new GlobalReceiverUpdateTask(service));
		
	}

}
