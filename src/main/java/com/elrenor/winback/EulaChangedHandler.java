package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;

import com.elrenor.winback.utils.lang.EmptyUtils;

final class EulaChangedHandler extends UriHandler {

    final WinbackService service;

    EulaChangedHandler(WinbackService service) {
        this.service = service;
    }

    @Override
    boolean matches(Uri uri, String action, Bundle extras) {
        String eula_changed = String.format("%s.%s", service.context.getPackageName(), "action.EULA_CHANGED");
        return eula_changed.equalsIgnoreCase(action) && EmptyUtils.isNotEmpty(extras)
                && extras.containsKey("eula_status")
                && extras.containsKey("custom_eula");
    }

    @Override
    void execute(Uri uri, String action, Bundle extras) {
        runTask(service.executor, new EulaChangedTask(service), extras);
        runTask(service.executor, new ConfigSyncTask(service));
        runTask(service.executor, new SelfWatcherTask(service));
    }

}
