/*
 * Keeps a local record of paid orders the game server has not yet delivered, so they can be
 * checked again later. A lazily created singleton opens one key-value store in its constructor;
 * each order is saved as Gson JSON under its order id, read back as a list, and removed once
 * delivery is confirmed. If the store cannot be opened, every method does nothing: adding returns
 * false and listing returns an empty list.
 */
package com.easy.ysdk.pay;

import com.google.gson.Gson;
import com.zalvenex.sdk.global.GlobalData;
import com.util.data.KVDataBase;

import java.util.ArrayList;
import java.util.List;

/**支付订单检查   可能因为网络不同等情况使的支付的订单没有给游戏服发货  用该类做记录 检查
 * */
public class AvatarPayChecker {
    private static AvatarPayChecker instance;
    private static final String PAY_CHECKER_RECORDER_NANE="pay_checker_recorder";
    /**
     * Set by the constructor and left null if opening the store throws, which is why each method
     * checks it first.
     */
    private static KVDataBase payCheckDB=null;

    private AvatarPayChecker(){
        try{
            payCheckDB=new KVDataBase(GlobalData.getInstance().getAppContext(),PAY_CHECKER_RECORDER_NANE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static AvatarPayChecker getInstance(){
        if(instance==null){
            instance=new AvatarPayChecker();
        }
        return instance;
    }

    /**添加没有给游戏服发货的 订单  当发货后 调用移除操作*/
    public boolean addFailOrder(PayRecorderInfo info){
        boolean isOk=false;
        if(payCheckDB==null){
            return false;
        }
        try{
            String orderid=info.getOrder_id();
            String value= new Gson().toJson(info);
            isOk=payCheckDB.set(orderid,value);
        }catch (Exception e){
            e.printStackTrace();
        }
        return isOk;
    }

    /**获取所有的到本地没有给游戏服发货的订单*/
    public List<PayRecorderInfo> getFailOrderList(){
        List<PayRecorderInfo> failOrderList=new ArrayList<>();
        if(payCheckDB==null){
            return failOrderList;
        }
        try{
            List<String> list=payCheckDB.list();
            // An entry that fails to parse ends the loop, but the orders already parsed are still
            // returned.
            for(int i=0;i<list.size();i++){
                String jsonstr=list.get(i);
                PayRecorderInfo info=new Gson().fromJson(jsonstr,PayRecorderInfo.class);
                failOrderList.add(info);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return failOrderList;
    }

    /**支付是否成功 游戏服回调 移除*/
    public void removeOrder(String orderid) {
        try{
            if(payCheckDB!=null){
                payCheckDB.remove(orderid);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
