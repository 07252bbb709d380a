/*
 * Holds the diet page's food categories as a two-level list on a CommonResult. Each
 * FoodCategoryBean is a labelled group, and each FoodCategoryDetailBean inside it is one category
 * with a tag, picture and count. String getters turn null into an empty string; list getters may
 * return null.
 */
package com.velrinex.main.entity.v2.food;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

/**
 * Food categories of the diet page, in groups.
 */
public class ExploreFood extends CommonResult {
    private List<FoodCategoryBean> foodCountInfo;

    public List<FoodCategoryBean> getFoodCountInfo() {
        return foodCountInfo;
    }

    public void setFoodCountInfo(List<FoodCategoryBean> foodCountInfo) {
        this.foodCountInfo = foodCountInfo;
    }

    public static class FoodCategoryBean {
        /**
         * Heading of the group; empty string from the getter when absent.
         */
        private String label;
        private List<FoodCategoryDetailBean> foodCountDetail;

        public String getLabel() {
            return label == null ? "" : label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * May be null, so a group can arrive without any categories to show.
         */
        public List<FoodCategoryDetailBean> getFoodCountDetail() {
            return foodCountDetail;
        }

        public void setFoodCountDetail(List<FoodCategoryDetailBean> foodCountDetail) {
            this.foodCountDetail = foodCountDetail;
        }

        public static class FoodCategoryDetailBean {
            /**
             * Category name; also the key of its food list.
             */
            private String tag;
            private String imageUrl;
            /**
             * Count as sent, defaulting to 0; nothing here checks it against a list actually
             * loaded.
             */
            private int count;

            public String getTag() {
                return tag == null ? "" : tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getImageUrl() {
                return imageUrl == null ? "" : imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
