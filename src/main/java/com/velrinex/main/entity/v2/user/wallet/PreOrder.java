/*
 * Holds the order number from a response; getOrderNo returns "" when the server sent none.
 */
package com.velrinex.main.entity.v2.user.wallet;

import com.velrinex.main.entity.CommonResult;

/**
 * A recharge order created before paying.
 */
public class PreOrder extends CommonResult {
    private String orderNo;

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
