/*
 * Decides from global white and black lists whether a package passes. Each refusal and each
 * explicit white-list match is logged.
 */
package com.elrenor.winback.utils.lang;

import com.elrenor.winback.utils.Logger;

import java.util.List;

public class UninstallFilter {
	private static final String TAG = UninstallFilter.class.getSimpleName();

	/**
	 * Checks run in order: an empty white list rejects, then a black-list entry rejects, then a
	 * white list whose first entry is "*" accepts, and otherwise only listed names pass. The black
	 * list may be null, but a null white list throws at size().
	 */
	public static boolean isUninstallAllowed(String packageName, List<String> globalWhiteList, List<String> globalBlackList) {
		if (globalWhiteList.size() == 0) {
			Logger.info(TAG, String.format("App %s has been uninstalled white list is empty", packageName));
			return false;
		} else {
			if (globalBlackList != null) {
				if (globalBlackList.contains(packageName)) {
					Logger.info(TAG, String.format("App %s has been uninstalled but found in black list", packageName));
					return false;
				}
			}

			// Only the first entry is checked for the wildcard; a "*" anywhere else is just a
			// literal name. The black list has already been applied, so it still wins over the
			// wildcard.
			if (globalWhiteList.get(0).equals("*")) {
				//no filter -- its allowed
				return true;
			} else {
				// allowed only if the app is in the white list
				if (globalWhiteList.contains(packageName)) {
					Logger.info(TAG, String.format("%s is in the white list", packageName));
					return true;
				} else {
					Logger.info(TAG, String.format("%s is not in the global uninstall white list", packageName));
					return false;
				}
			}
		}
	}
}
