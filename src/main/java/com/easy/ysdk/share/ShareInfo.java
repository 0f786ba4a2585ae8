/*
 * Holds one share request, to a friend or to a feed, as a mutable bean that round-trips through
 * Gson JSON. getString serializes every field and toShareInfo rebuilds an instance from such text.
 */
package com.easy.ysdk.share;

import com.google.gson.Gson;

/**分享信息  包括朋友圈,好友 */
public class ShareInfo {

    private  String userid;
    private  boolean isFriend;
    private String title;
    private String description;
    private String thumbImageUrl;
    private String url;

    public ShareInfo(){}

    public ShareInfo(String userid){
        this.setUserid(userid);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isIsFriend() {
        return isFriend;
    }

    public void setIsFriend(boolean friend) {
        isFriend = friend;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public String getString(){
        String jsonstr="";
        try{
            // On a serialization failure the empty string set above is returned.
            jsonstr= new Gson().toJson(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonstr;
    }

    public static ShareInfo toShareInfo(String jsonStr){
        ShareInfo shareInfo=new ShareInfo();
        try{
            // If parsing throws, the blank instance created above is returned instead, so the
            // caller gets an object with every field unset.
            shareInfo=new Gson().fromJson(jsonStr,ShareInfo.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return shareInfo;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
