package com.elrenor.winback.utils;

import android.net.Uri;

import com.elrenor.winback.utils.lang.CharSequenceUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostResolver {
    private static final String TAG = HostResolver.class.getSimpleName();

    public static String resolveHostAddress(final Uri url) {
        if (url != null && !CharSequenceUtils.isEmpty(url.toString())) {
            try {
                Logger.debug(TAG, "Resolve URL: %s", url);
                final InetAddress ia = InetAddress.getByName(url.toString());
                final String address = ia.getHostAddress();
                if (CharSequenceUtils.isNotEmpty(address)) {
                    Logger.debug(TAG, "Found IP Address: %s", address);
                    return address;
                }
            } catch (final UnknownHostException e) {
                Logger.debug(TAG, "Can't Resolve URL", e);
            }
        }

        return "0.0.0.0";
    }
}
