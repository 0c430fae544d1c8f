package com.elrenor.winback;

import com.elrenor.winback.utils.JsonUtils;
import com.elrenor.winback.utils.Logger;
import com.elrenor.winback.utils.StreamUtils;
import com.elrenor.winback.utils.UrlUtils;
import com.elrenor.winback.utils.io.Request;
import com.elrenor.winback.utils.io.Response;
import com.elrenor.winback.utils.lang.MapUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

class ConfigFetcher {

	// the code of a request that got no answer it could read
	static final int FAILED = -1;

	Response fetch(Request request){
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(request.url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if(request.headerFields != null){
				for(Map.Entry<String, String> header : request.headerFields.entrySet()){
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			if(request.hasBody()){
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(UrlUtils.toEncodedQuery((Map<String, Object>) request.body).getBytes("UTF-8"));
				StreamUtils.closeQuietly(out);
			}
			Map<String, Object> data = (Map<String, Object>) JsonUtils.parseJson(StreamUtils.readStream(connection.getInputStream()));
			return new Response(MapUtils.getInt(data, "status", FAILED), null, data);
		} catch (Exception e) {
			Logger.warn(WinbackService.TAG, "Request to %s failed: %s", request.url, e);
			return new Response(FAILED, null, null);
		} finally {
			if(connection != null) connection.disconnect();
		}
	}
}
