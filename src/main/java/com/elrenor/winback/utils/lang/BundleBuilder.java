/*
 * Fluent wrapper that fills one Android Bundle: each put method stores the value and returns this
 * builder so calls can chain.
 */
package com.elrenor.winback.utils.lang;

import android.os.Bundle;

public class BundleBuilder {
	final Bundle bundle = new Bundle();

	/**
	 * Returns the same Bundle instance the builder keeps filling.
	 */
	public Bundle getBundle() {
		return bundle;
	}

	public BundleBuilder putFloat(String key, float value) {
		bundle.putFloat(key, value);
		return this;
	}

	public BundleBuilder putString(String key, String value) {
		bundle.putString(key, value);
		return this;
	}

	public BundleBuilder putBoolean(String key, boolean value) {
		bundle.putBoolean(key, value);
		return this;
	}
}
