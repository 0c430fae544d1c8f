package com.elrenor.winback;

import android.os.Bundle;

import com.elrenor.winback.utils.Logger;

import java.util.concurrent.TimeUnit;

class ServiceInitTask extends BackgroundTask<Bundle, Void, Void>{

	final WinbackService service;

	ServiceInitTask(WinbackService service){
		this.service = service;
	}

	@Override
	protected Void doInBackground(Bundle... params) {
        Logger.info(WinbackService.TAG, "Initializing Service...");

		// the sync intervals until the server sends its own
		if(service.preferences.getLong("config_refresh") == 0){
			service.preferences
				.set("config_refresh", TimeUnit.DAYS.toMillis(1))
				.set("fallback_interval", TimeUnit.HOURS.toMillis(1))
				.save();
		}

        Logger.info(WinbackService.TAG, "Initializing Service... DONE");

		return null;
	}

}
