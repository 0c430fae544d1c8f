package com.elrenor.winback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrenor.winback.utils.UrlUtils;
import com.elrenor.winback.utils.lang.BundleBuilder;

// shows a Winback page; the EULA page answers through a link to winback://eula?eula_status=true|false
public class ElrenorActivity extends Activity {

	static final String EXTRA_URL = "url";

	static void open(Context context, String url) {
		Intent intent = new Intent(context, ElrenorActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	// keeps the activity enabled, for the pages that the watcher opens
	static void setUp(Context context) {
		context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, ElrenorActivity.class),
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				if (!"winback".equals(uri.getScheme())) return false;
				String action = String.format("%s.%s", getPackageName(), "action.EULA_CHANGED");
				startService(WinbackService.createIntent(ElrenorActivity.this, null, action, new BundleBuilder()
						.putBoolean("eula_status", UrlUtils.getBooleanParam(uri, "eula_status", false))
						.putBoolean("custom_eula", false)
						.getBundle()));
				finish();
				return true;
			}
		});
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}
