package com.elrenor.winback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrenor.winback.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import stub.WinbackServer;

@RunWith(RobolectricTestRunner.class)
public class WatcherTest {

    private final Host host = new Host();
    private final WinbackServer server;
    private final String dataDir = host.app.getApplicationInfo().dataDir;

    public WatcherTest() throws Exception {
        server = new WinbackServer("{}", 0);
        host.useServer(server);
    }

    @After
    public void stop() {
        new WatcherInstaller(host.app).killWatcher();
        server.stop();
    }

    // live processes of this app's watcher
    private long watchers() throws IOException {
        try (Stream<Path> processes = Files.list(Path.of("/proc"))) {
            return processes.filter(p -> p.getFileName().toString().matches("\\d+")).filter(p -> {
                try {
                    String stat = FileUtils.readFile(p.resolve("stat").toFile());
                    return FileUtils.readFile(p.resolve("cmdline").toFile()).contains(dataDir) && !stat.contains(") Z ");
                } catch (IOException e) {
                    return false;
                }
            }).count();
        }
    }

    private boolean serverSaw(String prefix) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (server.requests.stream().anyMatch(r -> r.startsWith(prefix))) return true;
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void oneWatcherOpensTheUninstallPageAndReportsOnceTheAppIsGone() throws Exception {
        host.send("ACTION_SERVICE_INIT", null);
        assertEquals(1, watchers());
        String first = FileUtils.readFile(new File(host.app.getFilesDir(), "watcher.pid"));

        host.send("USER_ID_UPDATE", new android.content.Intent().putExtra("user_id", "u1"));
        assertEquals(1, watchers());
        assertFalse(first.equals(FileUtils.readFile(new File(host.app.getFilesDir(), "watcher.pid"))));

        try (Stream<Path> files = Files.walk(Path.of(dataDir))) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        assertTrue(serverSaw("/uninstall?"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/uninstall?") && r.contains("package=h.a.m&")));
        assertTrue(serverSaw("/watcher?"));
    }

    @Test
    public void noClientIdNoWatcher() throws Exception {
        server.stop();
        host.send("ACTION_SERVICE_INIT", null);
        assertEquals(0, watchers());
    }
}
