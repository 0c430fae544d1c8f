package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;

import com.elrenor.winback.utils.lang.EmptyUtils;

final class GlobalMasterHandler extends UriHandler {

    final WinbackService service;

    GlobalMasterHandler(WinbackService service) {
        this.service = service;
    }

    @Override
    boolean matches(Uri uri, String action, Bundle extras) {
        String global_master = String.format("%s.%s", service.context.getPackageName(), "action.GLOBAL_MASTER");
        return global_master.equalsIgnoreCase(action) && EmptyUtils.isNotEmpty(extras)
                && extras.containsKey("master_status")
                && extras.containsKey("master_package");
    }

    @Override
    void execute(Uri uri, String action, Bundle extras) {
        runTask(service.executor, new GlobalMasterTask(service), extras);
    }
}
