/*
 * Holds one points-mall commodity: its name, picture, point price, stock left and a description
 * document, plus CommonResult's code and message. Strings read back as "" when missing and the two
 * ints as 0. The description is an ExploreArticleInfo whose doc holds the HTML.
 */
package com.velrinex.main.entity;

/**
 * A commodity of the points mall and the user's points balance.
 */
public class CommodityDetail extends CommonResult {
    private String id;
    private String name;
    private String imageUrl;
    /**
     * Points one exchange costs; 0 when the key is absent.
     */
    private int exchangingAccumulatePoints;
    /**
     * How many are left to exchange.
     */
    private int balance;
    /**
     * Description of the commodity; its doc is HTML text.
     */
    private ExploreArticleInfo configDoc;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getExchangingAccumulatePoints() {
        return exchangingAccumulatePoints;
    }

    public void setExchangingAccumulatePoints(int exchangingAccumulatePoints) {
        this.exchangingAccumulatePoints = exchangingAccumulatePoints;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Null when the result has no description, so check it before reading its doc.
     */
    public ExploreArticleInfo getConfigDoc() {
        return configDoc;
    }

    public void setConfigDoc(ExploreArticleInfo configDoc) {
        this.configDoc = configDoc;
    }
}
