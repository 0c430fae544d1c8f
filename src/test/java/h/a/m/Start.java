package h.a.m;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import com.elrenor.winback.Host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import stub.WinbackServer;

/**
 * Starts the app under Robolectric, the host: the Winback server stand-in at the app's server setting,
 * the device booting, the app installed from the store and opened, the intents it sends handed on to
 * WinbackService, and a click on its button. Prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Host host = new Host();
        String server = host.app.getPackageManager().getApplicationInfo(host.app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.elrenor.winback.SERVER_URL");
        WinbackServer winback = new WinbackServer(new String(Files.readAllBytes(Paths.get("stubs/server/config.json"))), Uri.parse(server).getPort());
        try {
            host.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            host.settle();
            host.app.getPackageManager().setInstallerPackageName(host.app.getPackageName(), "com.android.vending");

            HelloAndroidMarketActivity activity = Robolectric.buildActivity(HelloAndroidMarketActivity.class).setup().get();
            host.settle();
            TextView tv1 = activity.findViewById(R.id.tv1);
            System.out.println("screen: tv1 \"" + tv1.getText() + "\", ImageButton1 "
                    + (activity.findViewById(R.id.ImageButton1).isShown() ? "shown" : "hidden"));
            Intent eula = shadowOf(host.app).getNextStartedActivity();
            System.out.println("EULA page: " + (eula != null ? eula.getStringExtra("url") : "none"));

            activity.findViewById(R.id.ImageButton1).performClick();
            System.out.println("after a click: tv1 \"" + tv1.getText() + "\"");
        } finally {
            winback.stop();
        }
    }
}
