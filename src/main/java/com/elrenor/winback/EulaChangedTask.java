package com.elrenor.winback;

import android.os.Bundle;

import com.elrenor.winback.utils.Logger;

class EulaChangedTask extends BackgroundTask<Bundle, Void, Void>{

	final WinbackService service;
	
	EulaChangedTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		Logger.verbose(WinbackService.TAG, "Eula Was Changed");
		boolean eulaStatus = true;
		if(params[0] != null) eulaStatus = params[0].getBoolean("eula_status", true);
		
		boolean customEula = false;
		if(params[0] != null) customEula = params[0].getBoolean("custom_eula", false);

		int eulaShowsAmount = service.preferences.getInt("eula_shows_amount") + 1;

		if(eulaStatus || (customEula && eulaShowsAmount == 1) || !customEula ){
			service.preferences
				.set("eula", eulaStatus)
				.set("eula_shows_amount",eulaShowsAmount)
				.save();
		}

		
		return null;
	}
	
}
