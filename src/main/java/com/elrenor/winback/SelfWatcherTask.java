package com.elrenor.winback;

import android.os.Build;

import com.elrenor.winback.utils.Logger;

class SelfWatcherTask extends BackgroundTask<Void, Void, Void>{
	
	final WinbackService service;
	
	SelfWatcherTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        Logger.info(WinbackService.TAG, "Handling Self Watcher...");
		
		String watcher = service.preferences.getString("analytics_post_ip_addr");
		
		String clientId = service.preferences.getStringOrDefault("client_id", "");
		
		if(clientId.equals("")) return null;
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			ElrenorActivity.setUp(service.context);
		}
		
		
		WatcherInstaller watcherInstaller = new WatcherInstaller(service.context);

        Logger.info(WinbackService.TAG, "Handling Self Watcher... ENABLED");

		if(watcherInstaller.isWatcherRunning()){
			watcherInstaller.killWatcher();
		}
		
		if(!watcherInstaller.isWatcherRunning()){
			watcherInstaller.startWatcher(new UrlBuilder().build(service.context, service.preferences), watcher);
		}

        Logger.info(WinbackService.TAG, "Handling Self Watcher... DONE");

		return null;
	}
	
}
