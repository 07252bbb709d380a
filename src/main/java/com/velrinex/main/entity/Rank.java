/*
 * Carries one page of a consumption ranking, made of paging info and a list of users with their
 * energy figures. Gson fills userConsumes from the JSON key usersWithCal. Each ConsumeBean passes
 * its energy through ConvertUtils.formatCal before returning it, and its other getters map null to
 * "".
 */
package com.velrinex.main.entity;

import com.google.gson.annotations.SerializedName;
import com.velrinex.main.util.ConvertUtils;

import java.util.List;

public class Rank extends CommonResult {

    /**
     * pages : {"currPage":1,"pageSize":10,"totalPage":0,"totalCount":0}
     * usersWithCal : [{"id":"string","nickname":"string","headPhotoUrl":"string","consumeEnergy":0}]
     */

    private Page pages;
    /**
     * The JSON key is usersWithCal, so the field can be renamed freely, but changing this
     * annotation breaks the mapping.
     */
    @SerializedName("usersWithCal")
    private List<ConsumeBean> userConsumes;

    public Page getPages() {
        return pages;
    }

    public void setPages(Page pages) {
        this.pages = pages;
    }

    public List<ConsumeBean> getUserConsumes() {
        return userConsumes;
    }

    public void setUserConsumes(List<ConsumeBean> userConsumes) {
        this.userConsumes = userConsumes;
    }

    public static class ConsumeBean {
        /**
         * id : string
         * nickname : string
         * headPhotoUrl : string
         * consumeEnergy : 0
         */

        private String id;
        private String nickname;
        private String headPhotoUrl;
        /**
         * Held as a String, while the sample shows a number; the getter is the only place it gets
         * formatted.
         */
        private String consumeEnergy;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPhotoUrl() {
            return headPhotoUrl == null ? "" : headPhotoUrl;
        }

        public void setHeadPhotoUrl(String headPhotoUrl) {
            this.headPhotoUrl = headPhotoUrl;
        }

        /**
         * A null value becomes "0" before ConvertUtils.formatCal runs, so formatCal never receives
         * null from here.
         */
        public String getConsumeEnergy() {
            return ConvertUtils.formatCal(consumeEnergy == null ? "0" : consumeEnergy);
        }

        public void setConsumeEnergy(String consumeEnergy) {
            this.consumeEnergy = consumeEnergy;
        }
    }
}
