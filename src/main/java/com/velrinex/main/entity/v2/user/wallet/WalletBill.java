/*
 * Wraps a response's list of bill entries; the list getter may return null, while each entry's
 * string getters return "" for null values.
 */
package com.velrinex.main.entity.v2.user.wallet;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

/**
 * Wallet bills.
 */
public class WalletBill extends CommonResult {
    private List<BillItem> datas;

    public List<BillItem> getDatas() {
        return datas;
    }

    public void setDatas(List<BillItem> datas) {
        this.datas = datas;
    }

    /**
     * One bill line; amount is a double, so sums over many entries can carry binary rounding, e.g.
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class BillItem {
        private String content;
        /**
         * Positive for income, negative for spending.
         */
        private double amount;
        /**
         * "yyyy-MM-dd HH:mm:ss"
         */
        private String createdTime;

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCreatedTime() {
            return createdTime == null ? "" : createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
