package com.elrenor.winback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stub.WinbackServer;

/** The host's part under Robolectric: the device's media and settings, and intents handed on to WinbackService. */
public class Host {

    public final Application app = RuntimeEnvironment.getApplication();
    public final ServiceController<WinbackService> controller = Robolectric.buildService(WinbackService.class).create();
    public final WinbackService service = controller.get();

    public Host() {
        // the device knows the app's sound
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Points the app's server setting at the stand-in. */
    public void useServer(WinbackServer server) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(ConfigRequestBuilder.SERVER_URL, server.url());
    }

    public void send(String action, Intent extras) {
        Intent intent = WinbackService.createIntent(app, null, app.getPackageName() + ".action." + action, null);
        if (extras != null) intent.putExtras(extras);
        app.startService(intent);
        settle();
    }

    /** Hands every intent that the app started on to the service, until all its tasks are done. */
    public void settle() {
        while (true) {
            try {
                service.executor.submit(() -> { }).get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedService();
            if (next == null) return;
            service.onStartCommand(next, 0, 1);
        }
    }

    public Preferences preferences() {
        return Preferences.getInstance(app);
    }
}
