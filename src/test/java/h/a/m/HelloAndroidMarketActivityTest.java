package h.a.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import android.widget.TextView;

import com.elrenor.winback.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class HelloAndroidMarketActivityTest {

    private final Host host = new Host();

    @Test
    public void screenShowsHelloAndAClickPlaysTheSoundUntilDestroyed() {
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        ActivityController<HelloAndroidMarketActivity> controller = Robolectric.buildActivity(HelloAndroidMarketActivity.class).setup();
        HelloAndroidMarketActivity activity = controller.get();
        TextView tv1 = activity.findViewById(R.id.tv1);
        ImageButton button = activity.findViewById(R.id.ImageButton1);
        assertEquals(activity.getString(R.string.hello), tv1.getText().toString());
        assertNotNull(button);

        button.performClick();

        assertEquals("Hello Human!! :)", tv1.getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());

        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }

    @Test
    public void storeInstallAsksForTheEula() {
        Robolectric.buildActivity(HelloAndroidMarketActivity.class).setup();
        assertNull(shadowOf(host.app).getNextStartedService());

        host.app.getPackageManager().setInstallerPackageName(host.app.getPackageName(), "com.android.vending");
        Robolectric.buildActivity(HelloAndroidMarketActivity.class).setup();
        assertTrue(shadowOf(host.app).getNextStartedService().getAction().endsWith(".action.SHOW_EULA"));
    }
}
