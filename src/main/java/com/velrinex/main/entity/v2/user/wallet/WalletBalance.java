/*
 * Holds the balance as a string, returned as "" when absent, and the password flag, whose int
 * default of 0 is never the value 1 that marks a set password.
 */
package com.velrinex.main.entity.v2.user.wallet;

import com.velrinex.main.entity.CommonResult;

/**
 * Wallet balance.
 */
public class WalletBalance extends CommonResult {
    private String balance;
    /**
     * 1 when a payment password is set.
     */
    private int passwordStatus;

    public String getBalance() {
        return balance == null ? "" : balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getPasswordStatus() {
        return passwordStatus;
    }

    public void setPasswordStatus(int passwordStatus) {
        this.passwordStatus = passwordStatus;
    }
}
