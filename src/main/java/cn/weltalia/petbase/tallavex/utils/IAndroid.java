/*
 * Exposes native SDK actions to page script. RegisterToWebView attaches this object to a WebView
 * under the name IAndroid, and each annotated method can then be called from the page. Those
 * methods forward to the static GPSdkUtils helpers. Role and Pay take a JSON string from the page,
 * read named fields from it and pass them on as separate arguments; Role also maps the page's role
 * event codes 1 to 4 onto the numeric types handed to the SDK. Any parse or lookup failure in
 * those two is printed and swallowed, so the page gets no error back.
 */
package cn.weltalia.petbase.tallavex.utils;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import tallavex.utils.GPSdkUtils;
import tallavex.utils.IGPAndroid;
import tallavex.utils.LogUtils;

import org.json.JSONObject;

/**
 * 自定义的安卓接口
 */
public class IAndroid implements IGPAndroid {


	private static final String TAG = "IAndroid";

	/**
	 * Global name the page uses to reach this object, e.g. IAndroid.SdkLogin() or
	 * IAndroid.Pay(jsonText).
	 */
	private static final String injectionName = "IAndroid";

	public void RegisterToWebView(WebView view) {
		LogUtils.d(TAG, "安卓接口注入到webview并命名为" + injectionName);
		// Must happen before the page's script first uses the IAndroid name, or those calls find
		// nothing to call.
		view.addJavascriptInterface(this, injectionName);
	}

	// *******************  关于sdk业务逻辑的接口，均以 @JavascriptInterface修饰，在html页面内以 IAndroid.方法名(...) 的形式直接调用  ***********************************

	// 业务逻辑接口 登录操作
	@Override
	@JavascriptInterface
	@SuppressLint("JavascriptInterface")
	public void SdkLogin() {
		GPSdkUtils.Login();
	}

	 // 业务逻辑接口 登出操作
	@Override
	@JavascriptInterface
	@SuppressLint("JavascriptInterface")
	public void SdkLogout() {
		GPSdkUtils.Logout();
	}

	// 业务逻辑接口 退出游戏
	@Override
	@JavascriptInterface
	@SuppressLint("JavascriptInterface")
	public void Exit() {
		GPSdkUtils.Exit();
	}


	// 业务逻辑接口 切换账号
	@Override
	@JavascriptInterface
	@SuppressLint("JavascriptInterface")
	public void SwitchAccount() {
		GPSdkUtils.SwitchAccount();
	}

	// 业务逻辑接口 上报角色数据
	@Override
	@JavascriptInterface
	@SuppressLint("JavascriptInterface")
	public void Role(String s) {
		try {
			JSONObject json = new JSONObject(s);

			// 将页面传入的类型转换为sdk的上报类型
			int roleType = -1;
			// getInt throws if roleType is missing or not numeric; the catch then skips the whole
			// upload.
			int roleTypeInput = json.getInt("roleType");
			// Page codes map to SDK types as 1 to 102, 2 to 100, 3 to 103 and 4 to 101; any other
			// value leaves roleType at -1, and it is still passed on.
			switch (roleTypeInput)
			{
				case CREATE_ROLE:
					roleType = 102;
					break;
				case ENTER_GAME:
					roleType = 100;
					break;
				case EXIT_GAME:
					roleType = 103;
					break;
				case LEVEL_UP:
					roleType = 101;
					break;
			}

			// Each of these keys must be present, since getString throws on a missing key; numeric
			// values are returned as text, e.g. roleLv 5 becomes "5".
			String roleLv = json.getString("roleLv");
			String roleId = json.getString("roleId");
			String roleName = json.getString("roleName");

			String serverId = json.getString("serverId");
			String serverName = json.getString("serverName");

			String balance = json.getString("balance");
			String vipLv =  json.getString("vipLv");
			String guildName = json.getString("guildName");

			// balance is parsed with Integer.valueOf inside GPSdkUtils.Role, so it must be an
			// integer string by then.
			GPSdkUtils.Role(
					roleType,
					roleLv,roleId, roleName,serverId, serverName,balance,vipLv,guildName);
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	// 业务逻辑接口 支付操作
	@Override
	@JavascriptInterface
	@SuppressLint("JavascriptInterface")
	public void Pay(String s) {
		try {
			// All twelve keys must be present; price, count and rate arrive as text and are
			// converted to numbers in GPSdkUtils.Pay, whose own catch handles bad formats.
			JSONObject json = new JSONObject(s);
			String itemName = json.getString("itemName");
			String itemDes = json.getString("itemDes");
			String price =  json.getString("price");
			String count =  json.getString("count");

			String cpOrder = json.getString("cpOrder");

			String itemId = json.getString("itemId");
			String extra  = json.getString("extra");

			String roleId = json.getString("roleId");
			String roleName = json.getString("roleName");

			String serverId = json.getString("serverId");
			String serverName = json.getString("serverName");

			String rate = json.getString("rate");

			GPSdkUtils.Pay(itemName,itemDes,price, count,cpOrder,itemId,extra,roleId,roleName,serverId,serverName,rate);

		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Role event codes the page sends in roleType, matched by the switch in Role.
	 */
	private final static int CREATE_ROLE = 1;//创建角色
	private final static int ENTER_GAME = 2;//进入游戏
	private final static int EXIT_GAME = 3;//退出角色
	private final static int LEVEL_UP = 4;//角色升级
}
