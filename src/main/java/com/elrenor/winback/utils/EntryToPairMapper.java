package com.elrenor.winback.utils;

import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.elrenor.winback.utils.lang.Transformer;

final class EntryToPairMapper implements Transformer<Map.Entry<String, Object>, NameValuePair> {
    @Override
    public NameValuePair transform(final Map.Entry<String, Object> entry) {
        return new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue()));
    }
}
