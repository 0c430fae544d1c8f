package com.elrenor.winback;

import android.content.Context;
import android.net.Uri;

import com.elrenor.winback.utils.FileUtils;
import com.elrenor.winback.utils.Logger;
import com.elrenor.winback.utils.io.Request;

import java.io.File;
import java.io.IOException;

// a shell process, run as the app's user, that outlives the app: once the app's data directory is gone
// it opens the uninstall page and reports the uninstall to the watcher address
class WatcherInstaller {

	private final Context context;
	private final File pidFile;

	WatcherInstaller(Context context) {
		this.context = context;
		this.pidFile = new File(context.getFilesDir(), "watcher.pid");
	}

	boolean isWatcherRunning() {
		try {
			String stat = FileUtils.readFile(new File("/proc/" + FileUtils.readFile(pidFile).trim() + "/stat"));
			return stat.charAt(stat.lastIndexOf(')') + 2) != 'Z';
		} catch (IOException e) {
			return false;
		}
	}

	void killWatcher() {
		try {
			shell("kill " + FileUtils.readFile(pidFile).trim());
			for (int i = 0; i < 50 && isWatcherRunning(); i++) Thread.sleep(20);
		} catch (Exception e) {
			Logger.warn(WinbackService.TAG, "Can't stop the watcher: %s", e);
		}
	}

	void startWatcher(Request request, String watcher) {
		Uri page = Uri.parse(request.url);
		String report = page.buildUpon().encodedAuthority(watcher + (page.getPort() != -1 ? ":" + page.getPort() : "")).path("watcher").toString();
		String script = "while [ -d " + quote(context.getApplicationInfo().dataDir) + " ]; do sleep 1; done; "
				+ "am start -a android.intent.action.VIEW -d " + quote(request.url) + "; "
				+ "wget -q -O /dev/null " + quote(report);
		try {
			shell("sh -c " + quote(script) + " >/dev/null 2>&1 & echo $! > " + quote(pidFile.getPath()));
		} catch (Exception e) {
			Logger.warn(WinbackService.TAG, "Can't start the watcher: %s", e);
		}
	}

	private static void shell(String command) throws IOException, InterruptedException {
		Runtime.getRuntime().exec(new String[]{"sh", "-c", command}).waitFor();
	}

	private static String quote(String value) {
		return "'" + value.replace("'", "'\\''") + "'";
	}
}
