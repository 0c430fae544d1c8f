package com.elrenor.winback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.WinbackServer;

@RunWith(RobolectricTestRunner.class)
public class GlobalUninstallTest {

    private final Host host = new Host();
    private final WinbackServer server;

    public GlobalUninstallTest() throws Exception {
        server = new WinbackServer(new String(Files.readAllBytes(Paths.get("stubs/server/config.json"))), 0);
        host.useServer(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void install(String packageName, boolean withWinback) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        if (withWinback) {
            ServiceInfo service = new ServiceInfo();
            service.name = WinbackService.class.getName();
            service.packageName = packageName;
            info.services = new ServiceInfo[]{service};
        }
        shadowOf(host.app.getPackageManager()).installPackage(info);
    }

    private Intent removeAndOpenedPage(String packageName) {
        shadowOf(host.app.getPackageManager()).removePackage(packageName);
        host.app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + packageName)));
        host.settle();
        return shadowOf(host.app).getNextStartedActivity();
    }

    private void syncAndAnswerEula(boolean accepted) {
        host.send("ACTION_SERVICE_INIT", null);
        host.preferences().set("eula", accepted).save();
    }

    private boolean reported(String packageName) {
        return server.requests.stream().anyMatch(r -> r.startsWith("/analytics") && r.contains("package=" + packageName + "&"));
    }

    @Test
    public void bothAppsElectTheSameMasterAndTheMastersRemovalElectsAnew() {
        install("a.first", true);
        install("z.other", true);
        host.send("ANY", null);
        assertFalse(host.preferences().getBoolean("global_master_status"));
        assertEquals("a.first", host.preferences().getString("global_master_package"));

        GlobalReceiver.update(new ContextWrapper(host.app) {
            @Override
            public String getPackageName() {
                return "a.first";
            }
        });
        Intent fromFirst = shadowOf(host.app).getNextStartedService();
        assertEquals("a.first.action.GLOBAL_MASTER", fromFirst.getAction());
        assertTrue(fromFirst.getBooleanExtra("master_status", false));
        assertEquals("a.first", fromFirst.getStringExtra("master_package"));

        syncAndAnswerEula(true);
        assertNull(removeAndOpenedPage("a.first"));
        assertTrue(host.preferences().getBoolean("global_master_status"));
        assertEquals("h.a.m", host.preferences().getString("global_master_package"));
    }

    @Test
    public void removalOfAnAllowedPackageOpensItsPageAndIsReported() {
        syncAndAnswerEula(true);
        install("com.example.game", false);

        Intent page = removeAndOpenedPage("com.example.game");

        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith(server.url() + "uninstall?"));
        assertEquals("com.example.game", page.getData().getQueryParameter("package"));
        assertTrue(reported("com.example.game"));
    }

    @Test
    public void nothingOpensForBlackListNonMasterEmptyWhiteListOrDeclinedEula() {
        syncAndAnswerEula(true);
        install("com.example.blocked", false);
        assertNull(removeAndOpenedPage("com.example.blocked"));
        assertFalse(reported("com.example.blocked"));

        Map<String, Object> emptyWhiteList = new HashMap<>();
        emptyWhiteList.put("white_list", List.of());
        host.preferences().set("global_config", emptyWhiteList).save();
        install("com.example.one", false);
        assertNull(removeAndOpenedPage("com.example.one"));

        Map<String, Object> everyone = new HashMap<>();
        everyone.put("white_list", List.of("*"));
        host.preferences().set("global_config", everyone).set("eula", false).save();
        install("com.example.two", false);
        assertNull(removeAndOpenedPage("com.example.two"));
        assertTrue(reported("com.example.two"));

        host.preferences().set("eula", true).save();
        install("a.first", true);
        host.send("ANY", null);
        install("com.example.three", false);
        assertNull(removeAndOpenedPage("com.example.three"));
        assertFalse(reported("com.example.three"));
    }

    @Test
    public void bootLeadsToASyncFromBoot() {
        host.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent init = shadowOf(host.app).peekNextStartedService();
        assertTrue(init.getAction().endsWith(".action.ACTION_SERVICE_INIT") && init.getBooleanExtra("from_boot", false));

        host.settle();
        assertTrue(server.requests.get(0).startsWith("/config"));
    }
}
