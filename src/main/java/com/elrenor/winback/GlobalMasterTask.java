package com.elrenor.winback;

import android.os.Bundle;

import com.elrenor.winback.utils.Logger;

class GlobalMasterTask extends BackgroundTask<Bundle, Void, Void>{
	
	final WinbackService service;
	
	GlobalMasterTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		Logger.info(WinbackService.TAG, "Global Master Started...");
		
		boolean status = params[0] != null ? params[0].getBoolean("master_status", false) : false;
		String pack = params[0] != null ? params[0].getString("master_package") : "";
		
		service.preferences
			.set("global_master_status", status)
			.set("global_master_package", pack)
			.save();
		
		return null;
	}

}
