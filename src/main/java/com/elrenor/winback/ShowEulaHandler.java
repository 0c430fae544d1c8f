package com.elrenor.winback;

import android.net.Uri;
import android.os.Bundle;

final class ShowEulaHandler extends UriHandler {

    final WinbackService service;

    ShowEulaHandler(WinbackService service) {
        this.service = service;
    }

    @Override
    boolean matches(Uri uri, String action, Bundle extras) {
        String show_eula = String.format("%s.%s", service.context.getPackageName(), "action.SHOW_EULA");
        return show_eula.equalsIgnoreCase(action);
    }

    @Override
    void execute(Uri uri, String action, Bundle extras) {
            runUiTask(service.executor, new ShowEulaTask(service));
    }

}
