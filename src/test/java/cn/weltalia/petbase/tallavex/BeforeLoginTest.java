/*
 * Checks the pay and cert-query results logged when the SDK is initialised but nobody has logged
 * in.
 */
package cn.weltalia.petbase.tallavex;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tallavex.utils.GPSdkUtils;

/** A fresh process where nobody has signed in yet. */
@RunWith(RobolectricTestRunner.class)
public class BeforeLoginTest extends PageDriver {
	@Before
	public void start() {
		launch(true);
	}

	@Test
	public void payBeforeLoginIsLoggedAsNotLoggedIn() {
		page().Pay(PAY + ",\"price\":\"6\",\"count\":\"1\"}");
		assertTrue(logged("支付回调:无登陆"));
	}

	@Test
	public void queryCertBeforeLoginLogsFailure() {
		GPSdkUtils.QueryCert();
		assertTrue(logged("查询实名信息失败"));
	}
}
