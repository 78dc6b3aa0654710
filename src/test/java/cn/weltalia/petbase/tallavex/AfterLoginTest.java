package cn.weltalia.petbase.tallavex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.flamingo.sdk.access.StandInGPApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tallavex.utils.GPSdkUtils;

/** The page's calls after a start with the permissions granted and a login. */
@RunWith(RobolectricTestRunner.class)
public class AfterLoginTest extends PageDriver {
	/**
	 * The javascript: URL prefix of a login result; the uid runs from its end up to ","token".
	 */
	private static final String LOGIN = "javascript:IJs({\"func\":\"loginResult\",\"params\":{\"uid\":\"";
	private static final String SWITCH = "javascript:IJs({\"func\":\"switchAccountResult\",\"params\":{\"uid\":\"";
	private static final String ROLE = "{\"roleLv\":\"3\",\"roleId\":\"r1\",\"roleName\":\"Ann\",\"serverId\":\"s1\","
			+ "\"serverName\":\"One\",\"vipLv\":\"0\",\"guildName\":\"g\"";

	@Before
	public void start() {
		launch(true);
		page().SdkLogin();
	}

	@Test
	public void loginReachesPageWithUidAndToken() {
		assertTrue(lastUrl().startsWith(LOGIN));
		assertTrue(lastUrl().contains("\"token\":\""));
	}

	@Test
	public void switchAccountReachesPageWithNewUid() {
		String login = lastUrl();
		page().SwitchAccount();
		String switched = lastUrl();
		assertTrue(switched.startsWith(SWITCH));
		// Each uid is cut out of its URL (prefix, then 1","token gives 1), and the switched uid
		// must differ from the first.
		assertNotEquals(login.substring(LOGIN.length(), login.indexOf("\",\"token")),
				switched.substring(SWITCH.length(), switched.indexOf("\",\"token")));
	}

	@Test
	public void logoutReopensLoginAndReportsSwitch() {
		page().SdkLogout();
		assertTrue(lastUrl().startsWith(SWITCH));
	}

	@Test
	public void backKeyAndExitFinishActivityOnceSdkConfirms() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(logged("退出回调:调用退出游戏"));
		assertTrue(activity.isFinishing());

		launch(true);
		page().Exit();
		// Drains the main looper so that a message posted to MainActivity's handler, whose case 14
		// calls finish, has been handled before the check.
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void roleTypesMapToSdkTypes() {
		// Each pair is a page roleType and the mType logged for it. The trailing space in the
		// expected text stops 10 from matching 102.
		int[][] pageToSdk = {{1, 102}, {2, 100}, {3, 103}, {4, 101}, {7, -1}};
		for (int[] types : pageToSdk) {
			page().Role(ROLE + ",\"balance\":\"5\",\"roleType\":" + types[0] + "}");
			assertTrue(logged("uploadPlayerInfo mType=" + types[1] + " "));
		}
		assertTrue(logged("上报数据回调:成功"));
	}

	@Test
	public void roleWithBadJsonMissingKeyOrBadBalanceSendsNothing() {
		// Malformed JSON, a missing balance and the non-integer balance 5.5 must each be dropped
		// before upload.
		page().Role("{roleType:");
		page().Role(ROLE + ",\"roleType\":1}");
		page().Role(ROLE + ",\"balance\":\"5.5\",\"roleType\":1}");
		assertFalse(logged("uploadPlayerInfo"));
	}

	@Test
	public void payReachesSdkAndUnpaidResultIsLogged() {
		page().Pay(PAY + ",\"price\":\"6.00\",\"count\":\"2\"}");
		assertTrue(logged("buy item=Gem price=6.0 count=2 order=o1 rate=10.0"));
		assertTrue(logged("支付回调:用户取消"));
	}

	@Test
	public void payWithBadJsonMissingKeyOrBadCountBuysNothing() {
		// Malformed JSON, a missing count and the non-integer count 1.5 each stop the purchase.
		page().Pay("[");
		page().Pay(PAY + ",\"price\":\"6.00\"}");
		page().Pay(PAY + ",\"price\":\"6.00\",\"count\":\"1.5\"}");
		assertFalse(logged("buy item="));
	}

	@Test
	public void paidResultIsLoggedAsSuccess() {
		StandInGPApi.setPayResultCode(0);
		try {
			page().Pay(PAY + ",\"price\":\"6\",\"count\":\"1\"}");
			assertTrue(logged("支付回调:购买成功"));
		} finally {
			// The code is static, so the default 4 is put back even when the assertion fails.
			StandInGPApi.setPayResultCode(4);
		}
	}

	@Test
	public void queryCertAfterLoginLogsAnswer() {
		GPSdkUtils.QueryCert();
		// A fresh GPQueryCertInfo keeps the Java defaults, false and 0.
		assertTrue(logged("玩家是否已实名：false"));
		assertTrue(logged("玩家的年龄：0"));
	}
}
