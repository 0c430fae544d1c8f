package com.elrenor.winback;

import com.elrenor.winback.utils.Logger;

class AppLaunchTask extends BackgroundTask<Void, Void, Void>{

	final WinbackService service;

	AppLaunchTask(WinbackService service){
		this.service = service;
	}

	@Override
	protected Void doInBackground(Void... params) {
        Logger.info(WinbackService.TAG, "Counting App Launch...");

		// sent to the server with the next configuration request
		service.preferences.set("launch_count", service.preferences.getInt("launch_count") + 1).save();

		return null;
	}

}
