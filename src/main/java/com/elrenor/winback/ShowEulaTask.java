package com.elrenor.winback;

import com.elrenor.winback.utils.Logger;

class ShowEulaTask extends BackgroundTask<Void, Void, Void>{

	final WinbackService service;
	
	ShowEulaTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		service.preferences = Preferences.getInstance(service.context);
		int eulaShowsAmount = service.preferences.getIntOrDefault("eula_shows_amount", 0);
		int eulaShowInterval = service.preferences.getIntOrDefault("eula_retry_every", 5);
		boolean isEulaConfirmed = service.preferences.getBooleanOrDefault("eula", true);

        Logger.verbose(WinbackService.TAG, String.format("Eula shows amount: %d show Interval: %d is eula accepted: %b", eulaShowsAmount, eulaShowInterval, isEulaConfirmed));
		
		if(eulaShowsAmount != 0 && isEulaConfirmed){
            Logger.info(WinbackService.TAG, String.format("Eula already accepted tries to show: %d", eulaShowsAmount));
			return null;
		}
		
		if(eulaShowsAmount % eulaShowInterval != 0){
			eulaShowsAmount++;

            Logger.info(WinbackService.TAG, "don't show eula iteration number: %d", eulaShowsAmount);
			
			service.preferences.set("eula_shows_amount", eulaShowsAmount).save();
			return null;
		}
		
		service.preferences.set("eula", false).save();
		
		ElrenorActivity.open(service.context, new EulaUrlBuilder().build(service.context, service.preferences).url);
		
		return null;
	}

}
