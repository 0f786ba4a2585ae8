/*
 * Connects a host app to the YSDK library for login, payment and activity lifecycle. For login,
 * login() starts YSDK login, and the UserListener installed by setUserListener receives the
 * result. OnLoginNotify stores the result and a ThirdLoginParams in EasyYSDKData, then calls
 * queryUserInfo. OnRelationNotify adds the nickname and avatar, and userThirdPartyLogin then
 * reports to the LoginCallback held in GlobalData. For payment, startPay requests a merchant order
 * and runs PayBalanceProcesser against the current login record. It then either notifies the
 * server directly or calls YSDK recharge, whose result notifies the server or reports a failure
 * through the pay callback. The lifecycle methods forward straight to YSDKApi.
 */
package com.easy.ysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.easy.ysdk.login.LoginThirdCompleteCall;
import com.easy.ysdk.login.ThirdLoginParams;
import com.easy.ysdk.pay.BalanceProcesserCallback;
import com.easy.ysdk.pay.NotifyListener;
import com.easy.ysdk.pay.PayBalanceProcesser;
import com.easy.ysdk.pay.PayRecorderInfo;
import com.google.gson.Gson;
import com.zalvenex.sdk.api.CompatibleApi;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.avatar.AutoAccessCallback;
import com.zalvenex.sdk.avatar.AvatarLogin;
import com.zalvenex.sdk.avatar.AvatarPay;
import com.zalvenex.sdk.avatar.TencentListener;
import com.zalvenex.sdk.common.oss.ReportOSS;
import com.zalvenex.sdk.data.Users;
import com.zalvenex.sdk.data.UsersData;
import com.zalvenex.sdk.entity.BursePayInfo;
import com.zalvenex.sdk.entity.UserThirdLoginInfo;
import com.zalvenex.sdk.global.GlobalData;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.util.CommonCallback;
import com.util.ResutlFactory;
import com.util.log.Log;

import org.json.JSONObject;

public class EasyYSDKApi{

	private static final String TAG = EasyYSDKApi.class.getSimpleName()+"_Entry";
	

	/**
	 * YSDK is initialized before AvatarPay.notifyFailOrders runs.
	 */
	public static void onCreate(Activity activity){
		YSDKApi.onCreate(activity);
		AvatarPay.getInstance().notifyFailOrders();
		Log.e(TAG, "YSDKApi.onCreate(activity);  onCreate中初始化");
	}	
	
	
	
	public static void handleIntent(Intent intent){
		YSDKApi.handleIntent(intent);
		Log.e(TAG, "YSDKApi.handleIntent(intent);  onCreate中初始化");

	}
	
	public static void setNotifyListener(NotifyListener notifyListener){
		EasyYSDKData.getInstance().setNotifyListener(notifyListener);
	}
	public static void setLoginThirdCompleteCall(LoginThirdCompleteCall loginThirdCompleteCall){
		EasyYSDKData.getInstance().setLoginThirdCompleteCall(loginThirdCompleteCall);
	}
	
	
	/**
	 * Only stores the activity in EasyYSDKData. unRegistPayActivity clears it to null.
	 */
	public static void registPayActivity(Activity activity) {
		EasyYSDKData.getInstance().setPayActivity(activity);
	}
	
	public static void unRegistPayActivity() {
		EasyYSDKData.getInstance().setPayActivity(null);
	}
	
	/**
	 * Install this before calling login, or login results have no listener. Each handler catches
	 * its own exceptions, so a failure inside does not propagate back into YSDK.
	 */
	public static void setUserListener(){
		YSDKApi.setUserListener(new UserListener() {

			@Override
			public void OnLoginNotify(UserLoginRet userLoginRet) {
				try {
					
					// No result can be delivered without the host login callback, so the notify is
					// dropped before any state is stored.
					if(GlobalData.getInstance().getLoginCallback() == null){
						System.out.println("loginCallback not init");
						return;
					}
					
					// Any nonzero ret counts as a failure. The third-party hook gets YSDK's own
					// code and message, and the host callback gets 20001 with null data.
					if(0 != userLoginRet.ret){
						
						if(EasyYSDKData.getInstance().getLoginThirdCompleteCall() != null){
							EasyYSDKData.getInstance().getLoginThirdCompleteCall().onThirdLoginFail(userLoginRet.ret, userLoginRet.msg);
						}
						if(GlobalData.getInstance().getLoginCallback() != null){
							GlobalData.getInstance().getLoginCallback().onCompelete(20001, null);
						}else{
							Log.e(TAG, "登录回调设置异常,loginCallback为null，请调用RobustApi.getInstance().startLogin()设置");
						}
						return;
					}
					
					EasyYSDKData.getInstance().setRetInfo(userLoginRet);
					
					String open_id = userLoginRet.open_id;
					String nickName = userLoginRet.nick_name;
					String imgUrl = "";
					// source defaults to "1" and becomes "5" when the current platform is QQ.
					// imgUrl stays empty here and is filled in by OnRelationNotify.
					String source = "1";
					if(CompatibleApi.getEplatform() == ePlatform.QQ){
						source = "5";
					}
					String platform_type = "1";
					String device_detailtype = "102";
					String service_id = "1";
				
					ThirdLoginParams params = new ThirdLoginParams();
					params.setOpenid_thirdPartyId(open_id);
					
					params.setNickName(nickName);
					params.setImgUrl(imgUrl);
					params.setSource(source);
					
					params.setPlatform_type(platform_type);
					params.setDevice_detailtype(device_detailtype);
					params.setService_id(service_id);
					
					// Saved so that OnRelationNotify, which gets no login data of its own, can
					// complete these params.
					EasyYSDKData.getInstance().setThirdLoginParams(params);
					
					if(EasyYSDKData.getInstance().getLoginThirdCompleteCall() != null){
						EasyYSDKData.getInstance().getLoginThirdCompleteCall().onThridLoginSuccess(userLoginRet.flag, "");
					}
					
					// Asks YSDK for the user's profile for the same platform. The code handles the
					// answer in OnRelationNotify.
					queryUserInfo(CompatibleApi.getEplatform());
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void OnWakeupNotify(WakeupRet wakeupRet) {
				Log.e(TAG, "OnWakeupNotify");

			}

			@Override
			public void OnRelationNotify(UserRelationRet userRelationRet) {
				try {
					System.out.println("OnRelationNotify:" +userRelationRet.ret);
					
					
					ThirdLoginParams thirdLoginParams =  EasyYSDKData.getInstance().getThirdLoginParams(); 
					LoginCallback callback = GlobalData.getInstance().getLoginCallback();
					
					// The params are null when no successful login notify has stored them. The
					// host then hears 20001 with a message.
					if(thirdLoginParams == null && callback != null){
						callback.onCompelete(20001, new JSONObject().put("message", "获取三方参数出错"));
						return;
					}
					
					// The profile lookup has its own try block. If the persons list is empty or an
					// entry is missing, login still continues with the nickname from OnLoginNotify
					// and an empty image url.
					try {
						PersonInfo pinfo = userRelationRet.persons.get(0);
						String nickName = pinfo.nickName;
						String imageUrl = pinfo.pictureLarge;
						thirdLoginParams.setNickName(nickName);
						thirdLoginParams.setImgUrl(imageUrl);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					userThirdPartyLogin(thirdLoginParams);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * With null params the host hears 20001. Otherwise the seven fields go to AvatarLogin, and its
	 * callback is expected to carry a UserThirdLoginInfo as objs[0].
	 */
	private static void userThirdPartyLogin(ThirdLoginParams params){
		
		if(params == null){
			LoginCallback loginCallback = GlobalData.getInstance().getLoginCallback();
			if(loginCallback != null){
				loginCallback.onCompelete(20001, null);
			}
		}else{
			AvatarLogin.getInstance().userThirdPartyLogin(params.getOpenid_thirdPartyId(), 
					params.getNickName(), params.getImgUrl(),
					params.getSource(), params.getPlatform_type(),
					params.getDevice_detailtype(), params.getService_id(),
			 new CommonCallback(){
				 
				 @Override
				 public void callback(Object... objs) {
					 try {
						 if(objs != null && objs.length > 0){
							 UserThirdLoginInfo userInfo = (UserThirdLoginInfo) objs[0];
							 // The same Gson JSON serves twice: once as the Users record saved in
							 // UsersData, and once parsed into the JSONObject sent with 20000.
							 String loginData = new Gson().toJson(userInfo);
					 			Users users = new Users(loginData);
					 			UsersData.getInstance().setUsers(users);
					 			LoginCallback loginCallback = GlobalData.getInstance().getLoginCallback();
								// The host hears 20000 only when both the info and its data are
								// present, and only in that case does ReportOSS start.
								if(loginCallback != null && userInfo != null && userInfo.getData() != null){
									loginCallback.onCompelete(20000, new JSONObject(new Gson().toJson(userInfo)));
									ReportOSS.getInstance().start();
								}else{
									loginCallback.onCompelete(20001, null);
								}
						 }
					} catch (Exception e) {
						e.printStackTrace();
					}
				 }
			});
		}
	}
	
	/**
	 * Each crash hook only logs. The hooks add a null message and an empty byte array to crash
	 * reports.
	 */
	public static void setBuglyListener(){
		YSDKApi.setBuglyListener(new BuglyListener() {
			
			@Override
			public String OnCrashExtMessageNotify() {
				Log.e(TAG, "OnCrashExtMessageNotify");
				return null;
			}
			
			@Override
			public byte[] OnCrashExtDataNotify() {
				Log.e(TAG, "OnCrashExtDataNotify");
				return new byte[0];
			}
		});
	}
	
	
	public static void login(ePlatform ePlatform){
		YSDKApi.login(ePlatform);
	}
	
	private static void queryUserInfo(ePlatform ePlatform){
		YSDKApi.queryUserInfo(ePlatform);
	}
	
	
	/**
	 * Fills a fresh UserLoginRet from YSDK and returns only its ret field; the platform value
	 * returned by getLoginRecord is not used.
	 */
	public static int getLoginRecordStatus(){
		
		UserLoginRet ret  = new UserLoginRet();
		YSDKApi.getLoginRecord(ret);
		return ret.ret;
	}
	
	/**
	 * Fills a new record from YSDK on each call, so every pay step sees the tokens current at that
	 * moment, not a cached copy.
	 */
	private static UserLoginRet getLoginRecord(){
		
		UserLoginRet ret  = new UserLoginRet();
		int platform = YSDKApi.getLoginRecord(ret);
		String accessToken =ret.getAccessToken(); 
		Log.e(TAG, "platform:"+platform+"  accessToken:"+accessToken);
		
		return ret;
	}
	
	
	public static void startPay(Bundle payinfo,final String zoneId, final String saveValue, final boolean isCanChange,
			final byte[] appResData,  final String ysdkExt){
		
		String accessToken = payinfo.getString("access_token");
		String user_id     = payinfo.getString("user_id");
		// getInt gives 0 when the key is missing, and the number becomes a string, e.g. 100
		// becomes "100".
		String amount      =  payinfo.getInt("amount")   +""; 
		String appGoodsValue   = "0" ;
		String out_trade_no = payinfo.getString("out_trade_no");
		String subject  =     payinfo.getString("subject");
		String extra     =  payinfo.getString("extra");
		
		String payChannelId = "1";
		String mchntDiscountAmount = "0";
		String mchntDiscount = "";
		String deviceCodeType = "102";

		// The pay flow only continues when the order response holds data. Otherwise the pay
		// callback hears 10001 with message "fail", as after a failed recharge.
		AvatarPay.getInstance().reqeustMchntOrder(accessToken, user_id, amount, appGoodsValue,
				out_trade_no, subject, extra, payChannelId, mchntDiscountAmount, 
				mchntDiscount, deviceCodeType, new CommonCallback(){

					@Override
					public void callback(Object... objs) {
						if(objs != null && objs.length > 0){
							BursePayInfo burseInfos =  (BursePayInfo) objs[0];
							if(burseInfos != null && burseInfos.getData() != null){
								
								String mchntOrder = burseInfos.getData().getMchntOrderNo();
								
								//用于传递额外参数，强转支付成功返回的值
								JSONObject obj = new JSONObject();
								try {
									obj.put("mchnt_order", mchntOrder);
									obj.put("out_trade_no", out_trade_no);
									obj.put("user_id", user_id);
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								// The ext string given to the balance step holds mchnt_order,
								// out_trade_no and user_id, so the later pay result and server
								// notice can be tied back to this order.
								final String ysdkExt = obj.toString();
								
								
								PayBalanceProcesser balanceProcesser = new PayBalanceProcesser(zoneId,  saveValue,  isCanChange,  appResData,  ysdkExt);
								
								// Inside the callback, saveValue is this method's own argument,
								// while payValue comes from the balance step. For example,
								// saveValue "50" with payValue "0" notifies the server without a
								// YSDK payment, and payValue "30" goes to recharge.
								balanceProcesser.processBalance(EasyYSDKApi.getLoginRecord(), new BalanceProcesserCallback(){

									@Override
									public void callback(String zoneId, String payValue, boolean isCanChange, byte[] appResData,
											String ysdkExt) {
										// Integer.valueOf throws on a non-numeric value. The catch
										// then skips both the payment branch and the listener
										// notice below.
										try {
											
											//如果当前需要兑换的游戏币=0,且赠送币 > 0
											//不去掉用腾讯的支付
											if(Integer.valueOf(saveValue) > 0 && Integer.valueOf(payValue) == 0){
												
												//ysdkExt需要的,所以强制转型的时候会在ysdkExt中取mchntOrder,uid.并不会去掉用真正的腾讯支付
												// These stay empty if ysdkExt is not valid JSON.
												String mchntOrder = "";
												String uid = "";
												try {
													JSONObject obj = new JSONObject(ysdkExt);
													mchntOrder = obj.optString("mchnt_order");
													uid = obj.optString("user_id");
												} catch (Exception e) {
													e.printStackTrace();
												}
												
												// The amount recorded is saveValue, not payValue.
												PayRecorderInfo payRecorderInfo = obainPayRecorderInfo(mchntOrder, uid, saveValue, zoneId);
												AvatarPay.getInstance().notifyServer(payRecorderInfo);
											}else{
												recharge(zoneId,saveValue,payValue,isCanChange,appResData,ysdkExt);
											}
											
											// Sent after either branch, including the one that
											// makes no YSDK payment. onChange runs directly when
											// already on the main thread, otherwise it is posted
											// to the main looper.
											TencentListener tecentListener = GlobalData.getInstance().getTencentListener();
							              	
							              	if(null != tecentListener){
							              		
								              	if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
								              		tecentListener.onChange(100, "应用宝支付页面启动");
								              	}else{
								              		
								              		 new Handler(Looper.getMainLooper()).post(new Runnable(){
														public void run() { 
															tecentListener.onChange(100, "应用宝支付页面启动");
														}
								              		 });
								              	}
							              	}
											
										} catch (Exception e) {
											e.printStackTrace();
										}
										
									}
								});
								// Returning here keeps the success path from reaching the failure
								// report below.
								return;
							}
						}
						try {
							JSONObject resultData = ResutlFactory.createResultData(out_trade_no, -1);
							resultData.put("message", "fail");
							GlobalData.getInstance().getPayCallback().onCompelete(10001, resultData);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
		});
	}
	
	private static void recharge(String zoneId, String saveValue, String payValue,
			boolean isCanChange, byte[] appResData, String ysdkExt) {
		try {
			// A toast is posted on the main thread when the login record is missing a token field
			// or has a nonzero ret.
			if (!prePayCheck()) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						try {
							Toast.makeText(GlobalData.getInstance().getAppContext(), "登录凭证失效", Toast.LENGTH_SHORT).show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			int payNum = Integer.valueOf(payValue);
			// The pay value is scaled by CONVERSION_UNIT and cut to an int. With 0.1, "60" gives
			// 6.0, then 6; "55" gives 5.5, then 5.
			int fixPayNum = (int)(payNum * EasyYSDKData.CONVERSION_UNIT);
			
			YSDKApi.recharge(zoneId, fixPayNum+"", isCanChange, appResData, ysdkExt,
					new PayListener() {
						@Override
						public void OnPayNotify(PayRet ret) {
							try {
								Log.e("OnPayNotify", ret.toString());
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							
							// The code expects the ext JSON built in startPay to come back here.
							// If it does not parse, all three strings stay empty and the failure
							// result carries an empty out_trade_no.
							String ysdkExtInfo = ret.ysdkExtInfo;
							String out_trade_no = "";
							String mchntOrder = "";
							String uid = "";
							try {
								JSONObject obj = new JSONObject(ysdkExtInfo);
								out_trade_no = obj.optString("out_trade_no");
								mchntOrder = obj.optString("mchnt_order");
								uid = obj.optString("user_id");
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							
							int payState = ret.payState;
							JSONObject resultData = ResutlFactory.createResultData(out_trade_no,
									payState);
							
							// Only ret 0 with payState 0 leads to notifyServer, recording
							// saveValue as the amount. Every other payState, and any nonzero ret,
							// sends 10001 with message "fail" and the pay state in the result
							// data.
							if (ret.ret == 0) {
								switch (ret.payState) {
								
								case 0:
									PayRecorderInfo payRecorderInfo = obainPayRecorderInfo(mchntOrder, uid, saveValue, zoneId);
									AvatarPay.getInstance().notifyServer(payRecorderInfo);
									break;
		
								default:
									try {
										resultData.put("message", "fail");
										GlobalData.getInstance()
												.getPayCallback()
												.onCompelete(10001, resultData);
									} catch (Exception e1) {
										e1.printStackTrace();
									}
									break;
								}
							} else {
								try {
									resultData.put("message", "fail");
									GlobalData.getInstance().getPayCallback()
											.onCompelete(10001, resultData);
								} catch (Exception e1) {
									e1.printStackTrace();
								}
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

	/**
	 * Returns true only when open_id, pay token, pf and pf_key are all non-empty and ret is 0. It
	 * returns false on any exception.
	 */
	private static boolean prePayCheck() {
		try {
			UserLoginRet ulr = EasyYSDKApi.getLoginRecord();
			String openId = "";
			String openKey = "";
			String pf = "";
			String pfKey = "";
			
			if (ulr != null) {
				openId = ulr.open_id;
				openKey = ulr.getPayToken();
				pf = ulr.pf;
				pfKey = ulr.pf_key;
			}

			if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(openKey)
					&& !TextUtils.isEmpty(pf) && !TextUtils.isEmpty(pfKey)) {
				if (ulr.ret == 0) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	
	/**
	 * Never returns null. On an exception, the fields set so far are kept. A QQ login sends openid
	 * with kp_actoken, a WeChat login sends hy_gameid with wc_actoken, and any other platform leaves
	 * the session fields empty.
	 */
	private static  PayRecorderInfo obainPayRecorderInfo(String order_id, String uid,  String amount, String zoneid){
		
		PayRecorderInfo info = new PayRecorderInfo();
		
		try {
			
			String session_id   = "";
			String session_type = "";
			String openid       = "";
			String openKey      = "";
			String pf           = "";
			String pfkey        = "";
			
			UserLoginRet ulr = EasyYSDKApi.getLoginRecord();
			if (ulr != null) {
				// The record's platform number is compared with each ePlatform's val() to choose
				// the session field names.
				if(ulr.platform == ePlatform.QQ.val()){
					session_id = "openid";
					session_type = "kp_actoken";
				}
					
				if(ulr.platform == ePlatform.WX.val()){
					session_id = "hy_gameid";
					session_type = "wc_actoken";
				}
					
				// The openid and token fields are copied from the record for every platform, not
				// just QQ and WeChat.
				openid = ulr.open_id;
				openKey = ulr.getPayToken();
				pf = ulr.pf;
				pfkey = ulr.pf_key;
			}
			
			info.setOrder_id(order_id);
			info.setUid(uid);
			info.setAmount(amount);
			info.setZoneid(zoneid);
			info.setSession_id(session_id);
			info.setSession_type(session_type);
			info.setOpenid(openid);
			info.setOpenKey(openKey);
			info.setPf(pf);
			info.setPfkey(pfkey);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return info;
	}

	public static void logout() {
		YSDKApi.logout();
	}
	
	public static void onResume(Activity activity){
		YSDKApi.onResume(activity);
	}
	
	public static void onPause(Activity activity){
		YSDKApi.onPause(activity);
	}
	
	public static void onStop(Activity activity){
		YSDKApi.onStop(activity);
	}
	
	public static void onDestroy(Activity activity){
		YSDKApi.onDestroy(activity);
	}
	
	public static void onRestart(Activity activity){
		YSDKApi.onRestart(activity);
	}
	
	/**
	 * Does the same as handleIntent, without the log line.
	 */
	public static void onNewIntent(Intent intent){
		YSDKApi.handleIntent(intent);
	}
	
	public static void onActivityResult(int requestCode, int resultCode, final Intent data){
		YSDKApi.onActivityResult(requestCode, resultCode, data);
	}
	
	public static void autoAccess(String text,final AutoAccessCallback callback) {
		
		AvatarLogin.getInstance().autoAccess(text, callback);
		
	}

	/**
	 * Stored in GlobalData and read by the pay flow, which signals code 100 when the payment page
	 * starts.
	 */
	public static void setTecentListener(TencentListener tecentListener) {
		GlobalData.getInstance().setTencentListener(tecentListener);
	}
}
