package com.elrenor.winback;

import android.content.Context;

import com.elrenor.winback.utils.io.Request;

class AnalyticsRequest {

	// reports the removal of that package
	Request build(Context context, Preferences preferences, String packageName){
		return new Request(preferences.getString("analytics_url"), null, UrlBuilder.userParams(context, preferences, packageName));
	}
}
