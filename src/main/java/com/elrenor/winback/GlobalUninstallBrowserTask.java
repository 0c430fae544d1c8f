package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;

import com.elrenor.winback.utils.Logger;
import com.elrenor.winback.utils.lang.MapUtils;
import com.elrenor.winback.utils.lang.UninstallFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GlobalUninstallBrowserTask extends BackgroundTask<Bundle, Void, Void>{
	
	final WinbackService service;

	GlobalUninstallBrowserTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		Logger.info(WinbackService.TAG, "Global Uninstall Started...");
		
		String packageName = null;
		if(params[0] != null) packageName = params[0].getString("origin_package_name");
		
		if(packageName == null) { Logger.info(WinbackService.TAG, "Global Uninstall Package Name Is Null"); return null; }
		
		if(!service.preferences.getBoolean("global_master_status")) return null;
		
		Map<String, Object> globalConfig = service.preferences.getMap("global_config");
		List<String> whiteList = MapUtils.getOrDefault(globalConfig, "white_list", new ArrayList<String>());
		List<String> blackList = MapUtils.getOrDefault(globalConfig, "black_list", new ArrayList<String>());
		
		boolean allowed = UninstallFilter.isUninstallAllowed(packageName, whiteList, blackList);
		
		if(allowed){
				
			Logger.info(WinbackService.TAG, "Global Uninstall Starting Browser Done...");
			
			if(service.preferences.getBoolean("eula")){
				DeviceInfo.openUri(service.context, Uri.parse(new UrlBuilder().build(service.context, service.preferences, packageName).url));
			} else {
				Logger.info(WinbackService.TAG, "Can't launch global browser eula was declined for package %s", packageName);
			}
				
		}
		
		return null;
	}

}
