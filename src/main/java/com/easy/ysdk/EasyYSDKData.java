/*
 * A single, lazily created store of the state that EasyYSDKApi shares between its login and pay
 * steps. It holds the YSDK login result, the third-party login params built from it, the host's
 * notify and login-complete hooks, and a registered pay activity. All fields are plain getters and
 * setters with no checks. CONVERSION_UNIT is a static factor that scales pay values before
 * recharge.
 */
package com.easy.ysdk;

import android.app.Activity;

import com.easy.ysdk.login.LoginThirdCompleteCall;
import com.easy.ysdk.login.ThirdLoginParams;
import com.easy.ysdk.pay.NotifyListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class EasyYSDKData {

	private static EasyYSDKData instance;
	//充值换算单位,充值金额乘以此值得到应用宝支付数值
	public static double CONVERSION_UNIT = 0.1;

	//登录返回的信息
	private UserLoginRet retInfo;
	private NotifyListener notifyListener;
	
	//三方完成后回调
	private LoginThirdCompleteCall loginThirdCompleteCall;
	
	/**
	 * Set by the login notify handler only after a successful login, and read by the relation
	 * notify handler. It is null until then.
	 */
	private ThirdLoginParams thirdLoginParams;
	
	/**
	 * Set by EasyYSDKApi.registPayActivity and cleared to null by unRegistPayActivity.
	 */
	private Activity payActivity;
	
	private EasyYSDKData() {
	}

	/**
	 * Creates the store on the first call; later calls return the same object and its stored
	 * state.
	 */
	public static EasyYSDKData getInstance() {
		if (instance == null) {
			instance = new EasyYSDKData();
		}
		return instance;
	}

	public UserLoginRet getRetInfo() {
		return retInfo;
	}

	public void setRetInfo(UserLoginRet retInfo) {
		this.retInfo = retInfo;
	}

	public NotifyListener getNotifyListener() {
		return notifyListener;
	}

	public void setNotifyListener(NotifyListener notifyListener) {
		this.notifyListener = notifyListener;
	}

	public LoginThirdCompleteCall getLoginThirdCompleteCall() {
		return loginThirdCompleteCall;
	}

	public void setLoginThirdCompleteCall(
			LoginThirdCompleteCall loginThirdCompleteCall) {
		this.loginThirdCompleteCall = loginThirdCompleteCall;
	}

	public ThirdLoginParams getThirdLoginParams() {
		return thirdLoginParams;
	}

	public void setThirdLoginParams(ThirdLoginParams thirdLoginParams) {
		this.thirdLoginParams = thirdLoginParams;
	}

	
	public Activity getPayActivity() {
		return payActivity;
	}

	public void setPayActivity(Activity payActivity) {
		this.payActivity = payActivity;
	}

	
	
}
