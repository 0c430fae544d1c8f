package com.elrenor.winback;

import android.content.Context;

import com.elrenor.winback.utils.PackageChecks;

public final class Winback {

    public static boolean isGooglePlayInstall(Context context) {
        return PackageChecks.isInstalledFromStore(context);
    }

    public static void showEULA(Context context) {
        String action = String.format("%s.%s", context.getPackageName(), "action.SHOW_EULA");
        context.startService(WinbackService.createIntent(context, null, action, null));
    }
}
