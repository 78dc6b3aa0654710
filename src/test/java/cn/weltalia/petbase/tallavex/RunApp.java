package cn.weltalia.petbase.tallavex;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app under Robolectric, its host here: mvn -B -q test -Dtest=RunApp */
@RunWith(RobolectricTestRunner.class)
public class RunApp extends PageDriver {
	@Test
	public void run() {
		// The log is printed to the console. The app starts without permissions, then the player
		// grants them.
		ShadowLog.stream = System.out;
		launch(false);
		answer(PackageManager.PERMISSION_GRANTED);
		System.out.println("WebView loaded: " + lastUrl());
	}
}
