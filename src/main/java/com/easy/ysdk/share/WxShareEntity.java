/*
 * Read-only: there are no setters or constructors, so values come only from code that writes the
 * fields directly, and getData gives null until the data block is filled.
 */
package com.easy.ysdk.share;

/**
 * The SDK server's share info: title, description, link and image.
 */
public class WxShareEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String desc;
        private String link;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink() {
            return link;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
