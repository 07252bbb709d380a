package com.velrinex.main.entity;

/**
 * The deal created by exchanging points for a commodity.
 */
public class ExchangeResult extends CommonResult {
    private String dealId;

    public String getDealId() {
        return dealId == null ? "" : dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }
}
