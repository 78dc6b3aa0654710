/*
 * Follows a start without permissions. The page loads and its interface is registered, the two
 * permissions are requested, and SDK init is logged only after they are granted.
 */
package cn.weltalia.petbase.tallavex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A first start in a fresh process: the SDK init waits for the permissions. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends PageDriver {
	@Test
	public void opensGamePageAndInitialisesSdkOnceBothPermissionsAreGranted() {
		launch(false);
		// The URL comes from the game_url string resource.
		assertEquals("http://localhost:8080/index.html", lastUrl());
		assertNotNull(page());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertArrayEquals(PERMISSIONS, request.requestedPermissions);
		assertFalse(logged("初始化回调:初始化成功"));

		// a refusal is final: no init and no new request
		answer(PackageManager.PERMISSION_DENIED);
		assertFalse(logged("初始化回调:初始化成功"));
		// Getting the same request object back shows the denial brought no new permission request.
		assertSame(request, shadowOf(activity).getLastRequestedPermission());

		answer(PackageManager.PERMISSION_GRANTED);
		// A full grant passes every check in onRequestPermissionsResult, which then calls initSdk.
		assertTrue(logged("初始化回调:初始化成功"));
	}
}
