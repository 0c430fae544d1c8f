package com.elrenor.winback;

import com.elrenor.winback.utils.Logger;

class PreferencesInitTask extends BackgroundTask<Void, Void, Void>{

	final WinbackService service;
	
	PreferencesInitTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        Logger.info(WinbackService.TAG, "Initializing Preferences...");

		service.preferences = Preferences.getInstance(service.context);

        Logger.info(WinbackService.TAG, "Initializing Preferences... DONE");

		return null;
	}
	
}
