package com.elrenor.winback;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.elrenor.winback.utils.HostResolver;
import com.elrenor.winback.utils.io.Request;
import com.elrenor.winback.utils.io.Response;
import com.elrenor.winback.utils.lang.MapUtils;

import java.util.HashMap;
import java.util.Map;

class ConfigRequestBuilder {

	// the server's address: meta-data of the app's manifest
	static final String SERVER_URL = "com.elrenor.winback.SERVER_URL";

	Request build(Context context, Preferences preferences){
		String server;
		try {
			server = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(SERVER_URL);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return new Request(Uri.parse(server).buildUpon().appendPath("config").toString(), null,
				UrlBuilder.userParams(context, preferences, context.getPackageName()));
	}

	void applyResponse(Context context, Preferences preferences, Response response){
		Map<String, Object> config = MapUtils.getOrDefault((Map<String, Object>) response.data, "config", new HashMap<String, Object>());
		for(Map.Entry<String, Object> entry : config.entrySet()){
			preferences.set(entry.getKey(), entry.getValue());
		}
		String analyticsHost = Uri.parse(preferences.getStringOrDefault("analytics_url", "")).getHost();
		preferences
			.set("analytics_post_ip_addr", HostResolver.resolveHostAddress(analyticsHost != null ? Uri.parse(analyticsHost) : null))
			.save();
	}
}
