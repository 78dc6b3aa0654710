/*
 * Shows the game page in a JavaScript-enabled WebView and links it to the SDK. The page calls in
 * through IAndroid, and SDK results come back as messages to a main-looper Handler, which passes
 * them to the page through JsInterface.
 */
package cn.weltalia.petbase.tallavex;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import cn.weltalia.petbase.tallavex.utils.IAndroid;
import cn.weltalia.petbase.tallavex.utils.JsInterface;
import tallavex.utils.GPSdkUtils;

/**
 * 游戏页面：WebView 加载游戏，并把页面与 sdk 连接起来
 */
public class MainActivity extends Activity {
	private JsInterface jsInterface;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		new IAndroid().RegisterToWebView(webView);
		jsInterface = new JsInterface(webView);

		// GPSdkUtils 发来的消息：1 初始化成功，3 登录，8 切换账号，14 退出
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						jsInterface.InitResult(true);
						break;
					case 3:
						jsInterface.LoginResult((String) msg.obj);
						break;
					case 8:
						jsInterface.SwitchAccountResult((String) msg.obj);
						break;
					case 14:
						jsInterface.ExitResult(true);
						// The page is told of the exit before the activity finishes.
						finish();
						break;
				}
			}
		};
		initSdk();
		webView.loadUrl(getString(R.string.game_url));
	}

	private void initSdk() {
		GPSdkUtils.Init(this, handler, getString(R.string.gp_app_id), getString(R.string.gp_app_key));
	}

	// 返回键交给 sdk 的退出弹框
	@Override
	public void onBackPressed() {
		GPSdkUtils.OnPressExitBtn();
	}

	// 权限全部授予后继续初始化 sdk
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Any other request code, or the empty result of an interrupted request, is ignored. A
		// single denial, such as {GRANTED, DENIED}, returns at its entry with no init.
		if (requestCode != 1 || grantResults.length == 0) {
			return;
		}
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return;
			}
		}
		initSdk();
	}
}
