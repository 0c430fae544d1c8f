package com.elrenor.winback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.WinbackServer;

@RunWith(RobolectricTestRunner.class)
public class EulaTest {

    private final Host host = new Host();
    private final WinbackServer server;

    public EulaTest() throws Exception {
        server = new WinbackServer("{\"eula_retry_every\": 5}", 0);
        host.useServer(server);
        host.send("ACTION_SERVICE_INIT", null);
        host.send("USER_ID_UPDATE", new Intent().putExtra("user_id", "u1"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Intent showEula() {
        Winback.showEULA(host.app);
        host.settle();
        return shadowOf(host.app).getNextStartedActivity();
    }

    private void answer(Intent page, boolean accepted) {
        ElrenorActivity activity = Robolectric.buildActivity(ElrenorActivity.class, page).setup().get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page.getStringExtra(ElrenorActivity.EXTRA_URL), shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "winback://eula?eula_status=" + accepted));
        host.settle();
    }

    @Test
    public void declinedEulaComesBackEveryFifthTimeAndAcceptedNever() {
        Intent page = showEula();
        String url = page.getStringExtra(ElrenorActivity.EXTRA_URL);
        assertTrue(url, url.startsWith(server.url() + "eula?") && url.contains("user_id=u1"));
        assertFalse(host.preferences().getBoolean("eula"));

        answer(page, false);
        assertFalse(host.preferences().getBoolean("eula"));
        for (int i = 0; i < 4; i++) assertNull(showEula());
        assertEquals(5, host.preferences().getInt("eula_shows_amount"));

        answer(showEula(), true);
        assertTrue(host.preferences().getBoolean("eula"));
        assertNull(showEula());
    }
}
