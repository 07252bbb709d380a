package com.velrinex.main.entity;

import java.util.List;

/**
 * Banners of one catalog.
 */
public class ExploreBanner extends CommonResult {
    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public static class BannerBean {
        private String title;
        private String picUrl;
        /**
         * What a tap opens: "trainer", "program", "food", "publicDocument" or "equipment".
         */
        private String fromType;
        /**
         * Id of the coach, plan, food or equipment that a tap opens.
         */
        private String fromId;
        /**
         * Article id, used when fromType is "publicDocument".
         */
        private String docId;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl == null ? "" : picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getFromType() {
            return fromType == null ? "" : fromType;
        }

        public void setFromType(String fromType) {
            this.fromType = fromType;
        }

        public String getFromId() {
            return fromId == null ? "" : fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public String getDocId() {
            return docId == null ? "" : docId;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }
    }
}
