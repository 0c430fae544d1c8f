package com.elrenor.winback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import stub.WinbackServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {

    private final Host host = new Host();
    private WinbackServer server;
    private ShadowAlarmManager alarms;

    @Before
    public void startServer() throws Exception {
        server = new WinbackServer(new String(Files.readAllBytes(Paths.get("stubs/server/config.json"))), 0);
        host.useServer(server);
        alarms = shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private long fetches() {
        return server.requests.stream().filter(r -> r.startsWith("/config")).count();
    }

    private long nextSyncIn() {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertTrue(shadowOf(alarm.operation).getSavedIntent().getAction().endsWith(".action.CONFIGURATION_SYNC"));
        return alarm.getTriggerAtMs() - System.currentTimeMillis();
    }

    @Test
    public void initFetchesStoresAndSchedulesTheNextSync() {
        host.send("ACTION_SERVICE_INIT", null);

        Preferences preferences = host.preferences();
        assertEquals(1, fetches());
        assertNotNull(preferences.getString("client_id"));
        assertEquals(86400000L, preferences.getLong("config_refresh"));
        assertEquals(List.of("*"), preferences.getMap("global_config").get("white_list"));
        assertEquals(List.of("com.example.blocked"), ((Map) preferences.getMap("analytics").get("global_config")).get("black_list"));
        assertEquals("127.0.0.1", preferences.getString("analytics_post_ip_addr"));
        assertTrue(preferences.getLong("last_updated") > 0);
        assertFalse(preferences.getBooleanOrDefault("last_eula", true));
        assertTrue(Math.abs(nextSyncIn() - 86400000L) < 60000);

        // nothing due: no fetch
        host.send("CONFIGURATION_SYNC", null);
        assertEquals(1, fetches());
    }

    @Test
    public void aChangedUserFetchesAgainUnlessTheIntervalIsForced() {
        host.send("ACTION_SERVICE_INIT", null);
        host.send("USER_ID_UPDATE", new Intent().putExtra("user_id", "u1"));
        assertEquals(2, fetches());
        assertEquals("u1", host.preferences().getString("last_user_id"));

        host.preferences().set("force_interval", true).save();
        host.send("USER_ID_UPDATE", new Intent().putExtra("user_id", "u2"));
        assertEquals(2, fetches());
    }

    @Test
    public void upToDateKeepsTheConfigurationAndDeferUsesTheFallbackInterval() {
        host.send("ACTION_SERVICE_INIT", null);
        host.preferences().set("last_updated", 0L).set("eula_retry_every", 7).save();

        host.send("CONFIGURATION_SYNC", null);
        assertEquals(2, fetches());
        assertEquals(7, host.preferences().getInt("eula_retry_every"));
        assertTrue(host.preferences().getLong("last_updated") > 0);

        server.defer = true;
        host.preferences().set("last_updated", 0L).save();
        host.send("CONFIGURATION_SYNC", null);
        assertEquals(3, fetches());
        assertEquals(0, host.preferences().getLong("last_updated"));
        assertTrue(Math.abs(nextSyncIn() - 3600000L) < 60000);
    }

    @Test
    public void aStoppedServerStoresNothing() {
        server.stop();
        host.send("ACTION_SERVICE_INIT", null);

        assertNull(host.preferences().getString("client_id"));
        assertEquals(0, host.preferences().getLong("last_updated"));
    }

    @Test
    public void bootReschedulesWhenNothingIsDue() {
        host.send("ACTION_SERVICE_INIT", null);
        AlarmManager alarmManager = (AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarms.getNextScheduledAlarm().operation);

        host.send("CONFIGURATION_SYNC", null);
        assertNull(alarms.getNextScheduledAlarm());

        host.send("ACTION_SERVICE_INIT", new Intent().putExtra("from_boot", true));
        assertEquals(1, fetches());
        assertNotNull(alarms.getNextScheduledAlarm());
    }
}
