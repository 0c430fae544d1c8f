package com.elrenor.winback;

import android.content.Context;

import com.elrenor.winback.utils.io.Request;

class EulaUrlBuilder {

	Request build(Context context, Preferences preferences){
		return UrlBuilder.page(preferences.getString("eula_url"), UrlBuilder.userParams(context, preferences, context.getPackageName()));
	}
}
