/*
 * A plain holder of seven strings, each with a getter and setter that copy the value in or out
 * unchanged; nothing checks the values, so a field never set reads back as null.
 */
package com.easy.ysdk.login;

/**
 * What the SDK server's third-party login is sent: the YSDK open id and the player's profile.
 */
public class ThirdLoginParams {

    /**
     * Underscored names here and in platform_type, device_detailtype and service_id carry into the
     * accessor names, such as getOpenid_thirdPartyId, so renaming a field means renaming its pair
     * of accessors to match.
     */
    private String openid_thirdPartyId;
    private String nickName;
    private String imgUrl;
    private String source;
    private String platform_type;
    private String device_detailtype;
    private String service_id;

    public String getOpenid_thirdPartyId() {
        return openid_thirdPartyId;
    }

    public void setOpenid_thirdPartyId(String openid_thirdPartyId) {
        this.openid_thirdPartyId = openid_thirdPartyId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public String getDevice_detailtype() {
        return device_detailtype;
    }

    public void setDevice_detailtype(String device_detailtype) {
        this.device_detailtype = device_detailtype;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }
}
