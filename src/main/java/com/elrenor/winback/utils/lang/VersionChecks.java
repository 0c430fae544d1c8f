/*
 * Reports whether the device runs the Honeycomb API level or newer.
 */
package com.elrenor.winback.utils.lang;

import android.os.Build;

public final class VersionChecks {
  public static boolean isHoneycombOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  }

}
