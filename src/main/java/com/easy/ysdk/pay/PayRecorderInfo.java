/*
 * A holder of ten order and session strings; all are set through setters, but only the order id
 * can be read back, as the key AvatarPay uses to drop a delivered order.
 */
package com.easy.ysdk.pay;

/**
 * An order to deliver, as the SDK server's notify is sent it and AvatarPayChecker keeps it.
 */
public class PayRecorderInfo {

    /**
     * Field names are the notify's parameter names: notifyServer turns this object into a map
     * through Gson, so renaming a field renames the key sent, and a field left null is left out
     * since Gson skips nulls by default.
     */
    private String order_id;
    private String uid;
    private String amount;
    private String zoneid;
    private String session_id;
    private String session_type;
    private String openid;
    private String openKey;
    private String pf;
    private String pfkey;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setZoneid(String zoneid) {
        this.zoneid = zoneid;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setSession_type(String session_type) {
        this.session_type = session_type;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPfkey(String pfkey) {
        this.pfkey = pfkey;
    }
}
