/*
 * Before a YSDK payment, checks the user's balance and may let them spend it against the price.
 * processBalance queries the balance asynchronously, shows a confirmation dialog on the pay
 * activity when the balance is positive, and gives the callback the five order values with the
 * amount replaced by what is still owed. A declined dialog, missing login data or an exception
 * before the query all pass the original amount unchanged. Amounts are integer fen, shown to the
 * user in yuan.
 */
package com.easy.ysdk.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.easy.ysdk.EasyYSDKData;
import com.zalvenex.sdk.avatar.AvatarPay;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.util.CommonCallback;

import java.text.DecimalFormat;

public class PayBalanceProcesser {

    private String zoneId;
    private String saveValue;
    private boolean isCanChange;
    private byte[] appResData;
    private String ysdkExt;

    /**
     * saveValue must parse as an integer whenever the balance is applied, since it is subtracted
     * from as the price in fen.
     */
    public PayBalanceProcesser(String zoneId, String saveValue, boolean isCanChange, byte[] appResData, String ysdkExt) {
        this.zoneId=zoneId;
        this.saveValue=saveValue;
        this.isCanChange=isCanChange;
        this.appResData=appResData;
        this.ysdkExt=ysdkExt;
    }

    /**处理规则  当充值是分的形式 如果用户全部用余额抵扣 那服务器可以不操作过程 直接发货即可  如果还需支付 那支付价格 分值=总价格-余额**/
    public void processBalance(UserLoginRet loginRet,final BalanceProcesserCallback callback){
        try{
            //step1.先查用户余额
            String session_id="";
            String session_type="";
            String openid="";
            String openKey="";
            String pf="";
            String pfkey="";
            if(loginRet!=null){
                // Only QQ and WeChat logins set the session fields; any other platform sends empty
                // strings but still queries if the other fields are present.
                if(loginRet.platform==ePlatform.QQ.val()){
                    session_id ="openid";
                    session_type ="kp_actoken";
                }
                if(loginRet.platform==ePlatform.WX.val()){
                    session_id ="hy_gameid";
                    session_type ="wc_actoken";
                }
                openid = loginRet.open_id;
                openKey = loginRet.getPayToken();
                pf=loginRet.pf;
                pfkey =loginRet.pf_key;
            }
            // When loginRet is null, openid stays empty, so the check stops before loginRet.ret is
            // read.
            if(!TextUtils.isEmpty(openid)&&!TextUtils.isEmpty(openKey)&&!TextUtils.isEmpty(pf)&&!TextUtils.isEmpty(pfkey)&&loginRet.ret==0){
                // The result arrives later in this callback; the return below keeps the fallback
                // at the end of the method from also firing.
                AvatarPay.getInstance().ysdkUserBalance(session_id, session_type, openid, openKey, pf, pfkey,zoneId, new CommonCallback() {
                    @Override
                    public void callback(Object... objs) {
                        if(objs!=null&&objs.length>0){
                            // The first callback argument is a YsdkUserInfo whose desc text holds
                            // the balance as an integer in fen.
                            final YsdkUserInfo info= (YsdkUserInfo) objs[0];
                            YsdkUserInfo.DataBean data=info.getData();
                            // A zero balance or no pay activity skips the dialog and keeps the
                            // full price.
                            if(data!=null&&Integer.valueOf(data.getDesc())>0&&EasyYSDKData.getInstance().getPayActivity()!=null){
                                Activity activity=EasyYSDKData.getInstance().getPayActivity();
                                showDialog(activity, Integer.valueOf(data.getDesc()), new CommonCallback() {
                                    @Override
                                    public void callback(Object... objs) {
                                        // No answer or false means the user declined, so the
                                        // original amount is passed on.
                                        if(objs==null||objs.length<=0||!(boolean)objs[0]){
                                            if(callback!=null){
                                                callback.callback(zoneId,saveValue,isCanChange,appResData,ysdkExt);
                                            }
                                        }else{
                                            int balance=Integer.valueOf(info.getData().getDesc());
                                            int payValue=Integer.valueOf(saveValue);
                                            // Example: balance 300 and saveValue "1000" give
                                            // realPay 700, sent as "700"; a balance of 1500 covers
                                            // the price and sends "0".
                                            if(balance<payValue){
                                                int realPay=payValue-balance;
                                                if(callback!=null){
                                                    callback.callback(zoneId,realPay+"",isCanChange,appResData,ysdkExt);
                                                }
                                            }else{
                                                if(callback!=null){
                                                    callback.callback(zoneId,"0",isCanChange,appResData,ysdkExt);
                                                }
                                            }
                                        }
                                    }
                                });
                            }else{
                                if(callback!=null){
                                    callback.callback(zoneId,saveValue,isCanChange,appResData,ysdkExt);
                                }
                            }
                        }else{
                            if(callback!=null){
                                callback.callback(zoneId,saveValue,isCanChange,appResData,ysdkExt);
                            }
                        }
                    }
                });
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached when the login check fails or something throws before the balance query is sent.
        if(callback!=null){
            callback.callback(zoneId,saveValue,isCanChange,appResData,ysdkExt);
        }
    }

    /*显示 是否使用余额对话框*/
    private void showDialog(Activity activity, final int balance, final CommonCallback callback){
        // Confirm reports true, while the cancel button and backing out report false; if building
        // or showing the dialog throws, false is reported so the caller still proceeds at full
        // price.
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if(callback!=null){
                        callback.callback(true);
                    }
                }
            });
            builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if(callback!=null){
                        callback.callback(false);
                    }
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    if(callback!=null){
                        callback.callback(false);
                    }
                }
            });
            builder.setTitle("购买确认");
            builder.setMessage("您当前拥有"+fen2Yuan(balance)+"元余额，是否使用余额支付？");
            AlertDialog dialog=builder.create();
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
            if(callback!=null){
                callback.callback(false);
            }
        }
    }

    /** 分变成元*/
    private String fen2Yuan(int fen) {
        // Example: 50 fen gives 0.5, which "#.00" formats as ".50", so the "0" prefix yields
        // "0.50"; 1234 fen gives "12.34".
        double yuan = fen * 0.01D;
        return yuan < 1.0D ? "0" + formatMoney(yuan) : formatMoney(yuan);
    }

    private String formatMoney(double yuan) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(yuan);
    }
}
