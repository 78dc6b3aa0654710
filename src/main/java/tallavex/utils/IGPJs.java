/*
 * Results reported back to the page: outcomes with data take a string, and failures and cancels
 * take nothing.
 */
package tallavex.utils;

/**
 * 安卓端回调页面的接口定义
 */
public interface IGPJs {
	void InitResult(boolean success);

	void LoginResult(String s);

	void LogoutResult(boolean success);

	void SwitchAccountFailed();

	void SwitchAccountCancel();

	void SwitchAccountResult(String s);

	void PayFailed();

	void PayCancel();

	void PayResult(String s);

	void ExitResult(boolean success);
}
