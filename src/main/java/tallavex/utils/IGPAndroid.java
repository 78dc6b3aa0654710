/*
 * Calls the game page makes into the app; Role and Pay take JSON text.
 */
package tallavex.utils;

/**
 * 页面调用安卓端的接口定义
 */
public interface IGPAndroid {
	void SdkLogin();

	void SdkLogout();

	void Exit();

	void SwitchAccount();

	void Role(String s);

	void Pay(String s);
}
