package cn.weltalia.petbase.tallavex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A first start in a fresh process: the SDK init waits for the permissions. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends PageDriver {
	@Test
	public void opensGamePageAndInitialisesSdkOnceBothPermissionsAreGranted() {
		launch(false);
		assertEquals("http://localhost:8080/index.html", lastUrl());
		assertNotNull(page());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		assertFalse(logged("初始化回调:初始化成功"));

		answer(PackageManager.PERMISSION_DENIED);
		assertFalse(logged("初始化回调:初始化成功"));

		answer(PackageManager.PERMISSION_GRANTED);
		assertTrue(logged("初始化回调:初始化成功"));
	}
}
