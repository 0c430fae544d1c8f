package com.elrenor.winback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.elrenor.winback.utils.FileUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WinbackServiceTest {

    private final Host host = new Host();

    private static Intent extras(String key, Object value) {
        Intent intent = new Intent();
        if (value instanceof Boolean) intent.putExtra(key, (Boolean) value);
        else intent.putExtra(key, (String) value);
        return intent;
    }

    @Test
    public void userIdIsKeptInTheAppsFile() throws Exception {
        host.send("USER_ID_UPDATE", extras("user_id", "u1"));
        host.send("USER_ID_UPDATE", extras("user_id", "u2"));
        host.send("USER_ID_UPDATE", null);

        File file = new File(host.app.getFilesDir(), "winback.json");
        assertEquals("u2", new JSONObject(FileUtils.readFile(file)).getString("user_id"));
    }

    @Test
    public void segmentsAreReplacedRemovedAndReset() {
        host.send("USER_SEGMENT_UPDATE", extras("user_segment", "a"));
        host.send("USER_SEGMENT_UPDATE", extras("user_segment", "vip"));
        assertEquals("vip", host.preferences().getString("user_segment"));

        host.service.executor.execute(() -> host.service.preferences.set("user_segment", "vip,gold%5C%2C+plus").save());
        host.send("USER_SEGMENT_REMOVE", extras("user_segment", "vip"));
        assertEquals("gold%5C%2C+plus", host.preferences().getString("user_segment"));
        host.send("USER_SEGMENT_REMOVE", extras("user_segment", "gold, plus"));
        assertNull(host.preferences().getString("user_segment"));

        host.send("USER_SEGMENT_UPDATE", extras("user_segment", "a"));
        host.send("USER_SEGMENT_RESET", null);
        assertNull(host.preferences().getString("user_segment"));
    }

    @Test
    public void globalMasterIsSaved() {
        host.send("ANY", null); // the app's own election first
        Intent intent = extras("master_status", true);
        intent.putExtra("master_package", "com.example.master");
        host.send("GLOBAL_MASTER", intent);

        assertTrue(host.preferences().getBoolean("global_master_status"));
        assertEquals("com.example.master", host.preferences().getString("global_master_package"));
    }

    @Test
    public void eulaAnswerIsSavedByItsRule() {
        Intent declined = extras("eula_status", false);
        declined.putExtra("custom_eula", false);
        host.send("EULA_CHANGED", declined);
        assertFalse(host.preferences().getBooleanOrDefault("eula", true));
        assertEquals(1, host.preferences().getInt("eula_shows_amount"));

        // a custom EULA declined after its first show is not saved
        Intent custom = extras("eula_status", false);
        custom.putExtra("custom_eula", true);
        host.preferences().set("eula", true).save();
        host.send("EULA_CHANGED", custom);
        assertTrue(host.preferences().getBoolean("eula"));
        assertEquals(1, host.preferences().getInt("eula_shows_amount"));
    }

    @Test
    public void aTaskThatThrowsIsLoggedAndTheNextStillRuns() {
        List<Exception> logged = new ArrayList<>();
        BackgroundTask<Void, Void, Void> failing = new BackgroundTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                throw new IllegalStateException("boom");
            }
        };
        failing.errorListener = (task, e) -> logged.add(e);
        UriHandler.runTask(host.service.executor, failing);
        host.send("USER_ID_UPDATE", extras("user_id", "after"));

        assertEquals("boom", logged.get(0).getMessage());
        assertEquals("after", host.preferences().getString("user_id"));
    }

    @Test
    public void serviceStartSavesDeviceInfo() throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location old = new Location(LocationManager.NETWORK_PROVIDER);
        old.setTime(1000);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setTime(2000);
        LocationManager locationManager = (LocationManager) host.app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, old);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        host.send("ANY", null);

        assertNotNull(host.preferences().getString("gaid"));
        JSONObject location = new JSONObject(host.preferences().getString("last_known_location"));
        assertEquals(48.85, location.getDouble("latitude"), 1e-9);
        assertEquals(2000, location.getLong("time"));
    }
}
