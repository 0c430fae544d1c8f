package com.elrenor.winback;

import com.elrenor.winback.utils.Logger;

class UserSegmentResetTask extends BackgroundTask<Void, Void, Void>{

	final WinbackService service;
	
	UserSegmentResetTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        Logger.info(WinbackService.TAG, "Resetting User Segments...");

		service.preferences.set("user_segment", null).save();

		return null;
	}
	
}
