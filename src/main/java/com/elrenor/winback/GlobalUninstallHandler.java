package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;

import com.elrenor.winback.utils.lang.EmptyUtils;

final class GlobalUninstallHandler extends UriHandler {
	
	final WinbackService service;

        GlobalUninstallHandler(WinbackService service) {
                this.service = service;
        }

        @Override
        boolean matches(Uri uri, String action, Bundle extras) {
                String global_uninstall = String.format("%s.%s", service.context.getPackageName(), "action.GLOBAL_UNINSTALL");
                return global_uninstall.equalsIgnoreCase(action) && EmptyUtils.isNotEmpty(extras)
                        && extras.containsKey("origin_package_name");
        }

        @Override
        void execute(Uri uri, String action, Bundle extras) {
            runUiTask(service.executor, new GlobalUninstallBrowserTask(service), extras);	
            runTask(service.executor, new GlobalUninstallAnalyticsTask(service), extras);
        }

}
