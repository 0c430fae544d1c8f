package com.elrenor.winback;

import android.content.Context;
import android.net.Uri;

import com.elrenor.winback.utils.UrlUtils;
import com.elrenor.winback.utils.io.Request;

import java.util.HashMap;
import java.util.Map;

class UrlBuilder {

	// the uninstall page for this app
	Request build(Context context, Preferences preferences){
		return build(context, preferences, context.getPackageName());
	}

	// the uninstall page for that package
	Request build(Context context, Preferences preferences, String packageName){
		return page(preferences.getString("uninstall_url"), userParams(context, preferences, packageName));
	}

	static Request page(String url, Map<String, Object> params){
		return new Request(UrlUtils.withQueryParams(Uri.parse(url), params).toString(), null, null);
	}

	// what the server and its pages know of this app and user
	static Map<String, Object> userParams(Context context, Preferences preferences, String packageName){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("app_package", context.getPackageName());
		params.put("package", packageName);
		params.put("eula", preferences.getBooleanOrDefault("eula", true));
		params.put("launch_count", preferences.getInt("launch_count"));
		String[] keys = {"user_id", "user_segment", "client_id", "gaid", "last_known_location", "config_version"};
		for(String key : keys){
			String value = preferences.getString(key);
			if(value != null) params.put(key, value);
		}
		return params;
	}
}
