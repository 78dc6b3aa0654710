/*
 * Launches MainActivity under Robolectric, then acts as page and player. It calls the registered
 * IAndroid interface, answers the permission request, and reads back loaded URLs and log lines,
 * idling the main looper first so queued messages have run.
 */
package cn.weltalia.petbase.tallavex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tallavex.utils.IGPAndroid;

/** Launches MainActivity as the app is launched, and plays the page's and the player's part. */
abstract class PageDriver {
	static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/** A page's pay request without its price and count, and without the closing brace. */
	static final String PAY = "{\"itemName\":\"Gem\",\"itemDes\":\"d\",\"cpOrder\":\"o1\",\"itemId\":\"i1\",\"extra\":\"x\","
			+ "\"roleId\":\"r1\",\"roleName\":\"Ann\",\"serverId\":\"s1\",\"serverName\":\"One\",\"rate\":\"10\"";
	MainActivity activity;
	WebView webView;

	void launch(boolean permitted) {
		if (permitted) {
			// Granting before setup is the permitted start; launch(false) leaves both permissions
			// to be answered.
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setContentView(webView) makes the WebView the content frame's only child.
		webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		idle();
	}

	/** The player answers the permission dialog. */
	void answer(int grantResult) {
		if (grantResult == PackageManager.PERMISSION_GRANTED) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		}
		// Uses request code 1, the only one MainActivity acts on, with the same result for both
		// permissions.
		activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{grantResult, grantResult});
		idle();
	}

	IGPAndroid page() {
		return (IGPAndroid) shadowOf(webView).getJavascriptInterface("IAndroid");
	}

	String lastUrl() {
		idle();
		return shadowOf(webView).getLastLoadedUrl();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean logged(String text) {
		idle();
		// Matches any message logged so far in the test, so an earlier call can satisfy a later
		// check.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}
}
