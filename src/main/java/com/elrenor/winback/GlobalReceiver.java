package com.elrenor.winback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.elrenor.winback.utils.Logger;
import com.elrenor.winback.utils.lang.BundleBuilder;

public class GlobalReceiver extends BroadcastReceiver {

	private boolean registered;

	static void register(WinbackService service, GlobalReceiver receiver) {
		if (receiver.registered) return;
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		service.registerReceiver(receiver, filter);
		receiver.registered = true;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
			String removed = intent.getData().getSchemeSpecificPart();
			if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) || removed.equals(context.getPackageName())) return;
			send(context, "action.GLOBAL_UNINSTALL", new BundleBuilder().putString("origin_package_name", removed).getBundle());
		} else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			send(context, "action.ACTION_SERVICE_INIT", new BundleBuilder().putBoolean("from_boot", true).getBundle());
		}
	}

	// the master is the first by name of the installed apps that carry WinbackService
	static void update(Context context) {
		String master = null;
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(PackageManager.GET_SERVICES)) {
			if (info.services == null) continue;
			for (ServiceInfo service : info.services) {
				if (WinbackService.class.getName().equals(service.name)
						&& (master == null || info.packageName.compareTo(master) < 0)) {
					master = info.packageName;
				}
			}
		}
		boolean status = context.getPackageName().equals(master);
		Preferences preferences = Preferences.getInstance(context);
		if (status == preferences.getBoolean("global_master_status") && master != null && master.equals(preferences.getString("global_master_package"))) return;

		Logger.info(WinbackService.TAG, "Global master: %s", master);
		send(context, "action.GLOBAL_MASTER", new BundleBuilder().putBoolean("master_status", status).putString("master_package", master).getBundle());
	}

	private static void send(Context context, String action, Bundle extras) {
		context.startService(WinbackService.createIntent(context, null, String.format("%s.%s", context.getPackageName(), action), extras));
	}
}
