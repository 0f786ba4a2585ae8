/*
 * Supplies the common parameters added to every analytics POST and signs them. initSuffixParams
 * reads the channel, device, system, screen, SDK and package values once. Each addSuffixParams
 * call then refills one shared map with those values plus a fresh timestamp and MAC address. It
 * overlays the caller's parameters and adds a signature computed over the result.
 */
package com.zalvenex.sdk.common.analytics;

import com.zalvenex.sdk.signatrue.SignatrueUtil;
import com.util.NessaseryParamsUtil;

import java.util.HashMap;
import java.util.Map;

public class SuffixParams {

    /**
     * One map is reused for every request, and the caller gets this same instance back, so its
     * contents change on the next call.
     */
    private Map<String, String> suffixParams;

    private String chid;
    private String cid;
    private String device;
    private String sysid;
    private String sysver;
    private String model;
    private String width;
    private String height;
    private String sdkver;
    private String packagename;
    private String cKey="";

    /**
     * Meta-data key for the channel id. AnalyticsHelper also reads it to build the upload URL.
     */
    public static final String CHID_KEY = "MANIFEST_META_CHID";
    public static final String CID_KEY = "MANIFEST_META_CID";

    /**
     * Only the first call does any work, while the map is null; later calls keep the values read
     * then. Width and height are stored as decimal text.
     */
    public void initSuffixParams() {
        if (null == suffixParams) {
            suffixParams = new HashMap<>();

            setChid((String) NessaseryParamsUtil.getMetaData(CHID_KEY, ""));
            setCid((String) NessaseryParamsUtil.getMetaData(CID_KEY, ""));
            setDevice(NessaseryParamsUtil.getDeviceIMEI());
            setSysid(NessaseryParamsUtil.getSystemId());
            setSysver(NessaseryParamsUtil.getSystemVer());
            setModel(NessaseryParamsUtil.getDeviceModel());
            setWidth(NessaseryParamsUtil.getScreenWidth() + "");
            setHeight(NessaseryParamsUtil.getScreenHeight() + "");
            setSdkver(NessaseryParamsUtil.getSdkver());
            setPackagename(NessaseryParamsUtil.getPackageName());
        }
    }

    /**
     * Throws IllegalStateException until initSuffixParams has run. Clearing first removes caller
     * keys left over from the previous request.
     */
    private Map<String, String> getSuffixParams() {
        if (null == suffixParams) {
            throw new IllegalStateException("尚未初始化suffixParams");
        }

        suffixParams.clear();
        suffixParams.put("chid", getChid());
        suffixParams.put("cid", getCid());
        suffixParams.put("device", getDevice());
        suffixParams.put("sysid", getSysid());
        suffixParams.put("sysver", getSysver());
        suffixParams.put("model", getModel());
        suffixParams.put("width", getWidth());
        suffixParams.put("height", getHeight());
        suffixParams.put("timestamp", NessaseryParamsUtil.getTimestamp() + "");
        suffixParams.put("sdkver", getSdkver());
        suffixParams.put("packagename", getPackagename());
        suffixParams.put("mac", NessaseryParamsUtil.getMac());
        return suffixParams;
    }



    public String getChid() {
        return chid;
    }

    public void setChid(String chid) {
        this.chid = chid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getSysid() {
        return sysid;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }



    public String getSysver() {
        return sysver;
    }

    public void setSysver(String sysver) {
        this.sysver = sysver;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSdkver() {
        return sdkver;
    }

    public void setSdkver(String sdkver) {
        this.sdkver = sdkver;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    /**
     * Caller parameters are applied after the fixed ones, so a caller key such as "chid" replaces
     * the fixed value. The signature covers every entry present before "signatrue" is added, so it
     * is not part of its own input, and any caller value under that key is overwritten.
     */
    public Map<String, String> addSuffixParams(Map<String, String> originalParams) {
        Map<String, String> sufparams = getSuffixParams();
        sufparams.putAll(originalParams);
        String signatrue = SignatrueUtil.signatrue(sufparams);
        sufparams.put("signatrue",signatrue);
        return sufparams;

    }



}
