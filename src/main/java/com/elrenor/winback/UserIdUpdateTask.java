package com.elrenor.winback;

import com.elrenor.winback.utils.Logger;
import com.elrenor.winback.utils.lang.EmptyUtils;

class UserIdUpdateTask extends BackgroundTask<String, Void, Void>{

	final WinbackService service;
	
	UserIdUpdateTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(String... params) {
        Logger.info(WinbackService.TAG, "Update User ID...");

		final String userId = EmptyUtils.isNotEmpty(params) ? params[0] : null;

        Logger.debug(WinbackService.TAG, "updating user id: %s", userId);

		service.preferences.set("user_id", userId).save();

        Logger.info(WinbackService.TAG, "Update User ID... DONE");

		return null;
	}
	
}
