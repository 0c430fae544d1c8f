package com.elrenor.winback.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.elrenor.winback.utils.lang.CollectionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class UrlUtils {
    public static final Uri.Builder appendQueryParams(final Uri.Builder uriBuilder,
                                                      final Map<String, Object> params) {
        for (final Map.Entry<String, Object> param : params.entrySet()) {
            uriBuilder.appendQueryParameter(param.getKey(), param.getValue().toString());
        }

        return uriBuilder;
    }

    public static final Uri withQueryParams(final Uri uri,
                                            final Map<String, Object> params) {
        return appendQueryParams(uri.buildUpon(), params).build();
    }

    public static final String urlDecode(final String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        String output = url;
        try {
            output = URLDecoder.decode(url, "UTF-8");
        } catch (final UnsupportedEncodingException ignore) {
        }

        return output;
    }

    public static final String toEncodedQuery(final Map<String, Object> params) {
        final List<NameValuePair> nameValuePairs = new ArrayList<>(CollectionUtils
                .transform(params.entrySet(), new EntryToPairMapper()));
        return URLEncodedUtils.format(nameValuePairs, "UTF-8");
    }


    public static final boolean getBooleanParam(final Uri url, final String name,
                                                final boolean defaultValue) {
        final String value = url.getQueryParameter(name);
        if (value == null) {
            return defaultValue;
        }
        final String lc = value.toLowerCase(Locale.ROOT);
        return !"false".equals(lc) && !"0".equals(lc);
    }

    public static final Map<String,String> parseQuery(final String query) {
        final String [] params = query.split("&");
        final Map<String, String> map = new HashMap<>();
        for(final String param : params) {
            final String [] tokens = param.split("=");
            if ((tokens != null) && (tokens.length == 2)) {
                map.put(tokens[0], tokens[1]);
            }
        }

        return map;
    }
}
