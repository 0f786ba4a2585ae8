/*
 * Creates and registers the WeChat and QQ API handles once each, and holds a share listener and
 * share info that other code can read. The class has one lazily created instance. The two share
 * methods pass their arguments straight to the static ShareWX and ShareQQ helpers. getIwxapi and
 * getTencentApi return null until the matching regist method has set their handle.
 */
package com.easy.ysdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.easy.ysdk.share.ShareInfo;
import com.easy.ysdk.share.ShareListener;
import com.easy.ysdk.share.ShareQQ;
import com.easy.ysdk.share.ShareWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class EasyShareApi {
	
	private static final String TAG = EasyShareApi.class.getSimpleName()+"_Entry";
	
	private static EasyShareApi instance;
	
	//分享
	private ShareListener shareListener;
	//微信
	private IWXAPI       iwxapi;
	/**
	 * Takes the result of registerApp, so it stays false after a failed registration.
	 */
	private boolean isWXRegisted = false;
	//腾讯qq
	private Tencent      mTencent;
	private boolean isQQRegisted = false;
	
	private ShareInfo shareInfo;
	
	private EasyShareApi(){
	}
	
	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static EasyShareApi getInstance(){
		if(instance == null){
			instance = new EasyShareApi();
		}
		return instance;
	}
	
	public ShareListener getShareListener() {
		return shareListener;
	}

	public void setShareListener(ShareListener shareListener) {
		this.shareListener = shareListener;
	}


	public void registShareWXAPI(Activity activity,String wx_appid) {
		// If createWXAPI throws, or registerApp returns false, the flag stays false and the next
		// call tries again.
		if(!isWXRegisted){
			try {
				iwxapi = WXAPIFactory.createWXAPI(activity,wx_appid, true);
				isWXRegisted = iwxapi.registerApp(wx_appid);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void registShareQQAPI(Activity activity) {
		if(!isQQRegisted){
			// Uses the app id constant from ShareQQ, not an argument. The flag is set right after
			// createInstance and does not depend on its result.
			mTencent = Tencent.createInstance(ShareQQ.qq_appid,activity); 
			isQQRegisted = true;
		}
	}
	
	public IWXAPI getIwxapi(){
		return iwxapi;
	}
	
	public Tencent getTencentApi(){
		return mTencent;
	}

	/**
	 * The WeChat API handle comes from the caller, so getIwxapi() can be passed here once WeChat
	 * is registered.
	 */
	public boolean shareWX(Context context,IWXAPI api, String url, String title, String description, Bitmap bmp, boolean isToFriendsMmoments) {
		return ShareWX.shareWX(context,api, url, title, description, bmp, isToFriendsMmoments);
	}
	
	public void shareQQ(Activity context, String url, String title, String description, String imageUrl, boolean isFriend) {
		ShareQQ.shareQQ(context, url, title, description, imageUrl, isFriend);
	}

	public ShareInfo getShareInfo() {
		return shareInfo;
	}

	public void setShareInfo(ShareInfo shareInfo) {
		this.shareInfo = shareInfo;
	}
	
	
}
