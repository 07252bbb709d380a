/*
 * Holds one dish for its detail page on a CommonResult: identity, picture and description, four
 * nutrient values, a list of FoodMaterialBean amounts and a list of ContentBean steps. Nutrients
 * and amounts are kept as text, so any arithmetic needs parsing and must cope with the
 * empty-string default; both lists may be null.
 */
package com.velrinex.main.entity.v2.food;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

/**
 * A dish with its nutrients, materials and cooking steps.
 */
public class FoodDetail extends CommonResult {
    private String foodId;
    private String name;
    private String imageUrl;
    private String comment;
    /**
     * Nutrient values are text in whatever unit or format the data uses, and nothing here parses
     * them.
     */
    private String cal;
    private String protein;
    private String carbs;
    private String fat;
    private List<FoodMaterialBean> foodMaterials;
    /**
     * No field numbers the steps, so any step number has to come from list position.
     */
    private List<ContentBean> contents;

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

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Gives an empty string when unset, which Double.parseDouble rejects with
     * NumberFormatException, so check before parsing.
     */
    public String getCal() {
        return cal == null ? "" : cal;
    }

    public void setCal(String cal) {
        this.cal = cal;
    }

    public String getProtein() {
        return protein == null ? "" : protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getCarbs() {
        return carbs == null ? "" : carbs;
    }

    public void setCarbs(String carbs) {
        this.carbs = carbs;
    }

    public String getFat() {
        return fat == null ? "" : fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    /**
     * Null when no materials were sent.
     */
    public List<FoodMaterialBean> getFoodMaterials() {
        return foodMaterials;
    }

    public void setFoodMaterials(List<FoodMaterialBean> foodMaterials) {
        this.foodMaterials = foodMaterials;
    }

    public List<ContentBean> getContents() {
        return contents;
    }

    public void setContents(List<ContentBean> contents) {
        this.contents = contents;
    }

    public static class FoodMaterialBean {
        private String name;
        /**
         * Amount as text, e.g. "100g".
         */
        private String count;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Amount text with its unit, so two amounts cannot be added without parsing.
         */
        public String getCount() {
            return count == null ? "" : count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    public static class ContentBean {
        /**
         * Step text; the getter never returns null.
         */
        private String content;
        /**
         * Picture of the step; may be empty.
         */
        private String imageUrl;

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * One emptiness check covers both a step without a picture and a null field.
         */
        public String getImageUrl() {
            return imageUrl == null ? "" : imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
