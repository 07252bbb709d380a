package com.velrinex.main.entity.v2.user.wallet;

import com.velrinex.main.entity.CommonResult;

/**
 * Signed order string handed to the payment SDK.
 */
public class AlipayOrderInfo extends CommonResult {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo == null ? "" : orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
