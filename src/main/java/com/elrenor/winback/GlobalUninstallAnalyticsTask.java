package com.elrenor.winback;

import android.os.Bundle;

import com.elrenor.winback.utils.Logger;
import com.elrenor.winback.utils.io.Response;
import com.elrenor.winback.utils.lang.MapUtils;
import com.elrenor.winback.utils.lang.UninstallFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GlobalUninstallAnalyticsTask extends BackgroundTask<Bundle, Void, Void>{
	
	final WinbackService service;

	GlobalUninstallAnalyticsTask(WinbackService service){
		this.service = service;
	}

	@Override
	protected Void doInBackground(Bundle... params) {
		
		Logger.info(WinbackService.TAG, "Global Uninstall Started...");
		
		String packageName = null;
		if(params[0] != null) packageName = params[0].getString("origin_package_name");
		
		if(packageName == null) {
			
			Logger.info(WinbackService.TAG, "Global Uninstall Package Name Is Null");
		
		} else {
		
			if(packageName.equals(service.preferences.getString("global_master_package"))){
				GlobalReceiver.update(service.context);
			}
			
			if(!service.preferences.getBoolean("global_master_status")) return null;
			
			Map<String, Object> global_config = MapUtils.getOrDefault(service.preferences.getMap("analytics"), "global_config", new HashMap<String, Object>());
			List<String> whiteList = MapUtils.getOrDefault(global_config, "white_list", new ArrayList<String>());
			List<String> blackList = MapUtils.getOrDefault(global_config, "black_list", new ArrayList<String>());
			
			boolean allowed = UninstallFilter.isUninstallAllowed(packageName, whiteList, blackList);

				
			if(allowed){
				
				AnalyticsRequest request = new AnalyticsRequest();
				ConfigFetcher fetcher = new ConfigFetcher();
				Response response = fetcher.fetch(request.build(service.context, service.preferences, packageName));
				switch (response.code) {
					case 100000:
						Logger.info(WinbackService.TAG, "Performing Analytics for package %s DONE...", packageName);
						break;
	
					default:
						Logger.info(WinbackService.TAG, "Performing Analytics for package %s FAILED...", packageName);
						break;
				}
			}
		
		}
		
		return null;
	}

}
