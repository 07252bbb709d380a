/*
 * Holds the foods of one category on a CommonResult as a list of FoodBean entries, each with id,
 * name, picture, energy text and tags. Every FoodBean getter turns null into an empty string,
 * while the list getter may return null.
 */
package com.velrinex.main.entity.v2.food;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

/**
 * Foods of one category.
 */
public class FoodList extends CommonResult {
    private List<FoodBean> foodList;

    public List<FoodBean> getFoodList() {
        return foodList;
    }

    public void setFoodList(List<FoodBean> foodList) {
        this.foodList = foodList;
    }

    public static class FoodBean {
        private String foodId;
        private String name;
        private String imageUrl;
        /**
         * Energy as text, like cal in FoodDetail; parse it before comparing or summing.
         */
        private String cal;
        /**
         * Tags joined by ",".
         */
        private String tag;

        public String getFoodId() {
            return foodId == null ? "" : foodId;
        }

        public void setFoodId(String foodId) {
            this.foodId = foodId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl == null ? "" : imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCal() {
            return cal == null ? "" : cal;
        }

        public void setCal(String cal) {
            this.cal = cal;
        }

        /**
         * Split on "," to get single tags, e.g. "a,b" yields two; an empty string splits into one
         * empty item, so skip blanks.
         */
        public String getTag() {
            return tag == null ? "" : tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
