/*
 * Static emptiness checks for text that delegate to TextUtils, so a null sequence counts as empty.
 */
package com.elrenor.winback.utils.lang;

import android.text.TextUtils;

public class CharSequenceUtils {
    public static final boolean isEmpty(CharSequence msg) {
        return TextUtils.isEmpty(msg);
    }

    public static final boolean isNotEmpty(CharSequence msg) {
        return !TextUtils.isEmpty(msg);
    }
}
