/*
 * Pushes SDK results back into the page by loading a javascript: URL that calls the page's global
 * IJs function with an object holding func and params. Only login and account-switch results are
 * forwarded, each with its callback name and the SDK's string as params; the other callbacks have
 * empty bodies. The WebView is given once in the constructor and reused for every call.
 */
package cn.weltalia.petbase.tallavex.utils;

import android.webkit.WebView;

import tallavex.utils.IGPJs;
import tallavex.utils.LogUtils;

/**
 * js通讯操作接口定义
 */
public class JsInterface implements IGPJs {
	private static final String TAG = "IJs";

	public JsInterface(WebView webView)
	{
		this.webView = webView;
	}

	private WebView webView;

	// 调用js接口函数的方法
	private void callJs(String func, String param) {
		// param is inserted as is, without quotes, so it must already be JSON text; e.g. func
		// loginResult with param {"uid":"1"} yields
		// javascript:IJs({"func":"loginResult","params":{"uid":"1"}}).
		String jsMessage = "javascript:IJs({\"func\":\"" + func + "\",\"params\":" + param + "})";
		LogUtils.d(TAG, "调用js: " + jsMessage);
		// Loading a javascript: URL runs the script in the current page instead of navigating
		// away; WebView calls belong on the thread that owns the view.
		webView.loadUrl(jsMessage);
	}

	// 初始化回调接口，未实现
	@Override
	public void InitResult(boolean success) {

	}

	// 登录回调方法
	static final private String LOGIN_RESULT = "loginResult";
	@Override
	public void LoginResult(String s) {
			callJs(LOGIN_RESULT,s);
	}

	// 注销登录回调
	@SuppressWarnings("unused")
	static final private String LOGOUT_RESULT = "logoutResult";
	@Override
	public void LogoutResult(boolean success) {
	}

	// 账号切换失败回调
	@Override
	public void SwitchAccountFailed() {
		// 切换账号失败回调，未实现
	}

	// 切换账号取消时回调
	@Override
	public void SwitchAccountCancel() {
		// 切换账号取消回调，未实现
	}

	// 账号切换成功
	static final private String SWITCH_ACCOUNT_RESULT = "switchAccountResult";
	@Override
	public void SwitchAccountResult(String s) {
		callJs(SWITCH_ACCOUNT_RESULT,s);
	}

	// 支付失败时回调
	@Override
	public void PayFailed() {
		// 支付失败回调，未实现
	}

	// 支付取消时回调
	@Override
	public void PayCancel() {
		// 支付取消回调，未实现
	}

	// 支付成功时回调
	@Override
	public void PayResult(String s) {
		// 支付成功回调，未实现
	}

	// 退出游戏回调
	@SuppressWarnings("unused")
	static final private String INIT_RESULT = "initResult";
	@Override
	public void ExitResult(boolean success) {
	}

}
