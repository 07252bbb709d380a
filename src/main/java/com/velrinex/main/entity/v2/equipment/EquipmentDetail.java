/*
 * Holds one mall equipment item on a CommonResult: identity, picture, price, text, a purchase link
 * and a list of videos. String getters turn null into an empty string, the price defaults to 0.0,
 * and the video list getter may return null.
 */
package com.velrinex.main.entity.v2.equipment;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

/**
 * A piece of equipment of the mall.
 */
public class EquipmentDetail extends CommonResult {
    private String equipmentId;
    private String name;
    private String imageUrl;
    /**
     * A binary double, so a price such as 19.9 is held only approximately; round it when
     * formatting for display.
     */
    private double price;
    private String comment;
    private String purchaseUrl;
    /**
     * Plain strings in the order given; nothing here checks their form.
     */
    private List<String> videoList;

    public String getEquipmentId() {
        return equipmentId == null ? "" : equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPurchaseUrl() {
        return purchaseUrl == null ? "" : purchaseUrl;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    public List<String> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<String> videoList) {
        this.videoList = videoList;
    }
}
