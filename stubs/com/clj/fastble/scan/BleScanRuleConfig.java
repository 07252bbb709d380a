// Stand-in for FastBle (com.clj.fastble): which devices a scan reports.
package com.clj.fastble.scan;

import com.clj.fastble.data.BleDevice;

public class BleScanRuleConfig {

    private boolean mFuzzy;
    private String[] mNames;
    private String mMac;
    private long mScanTimeOut;

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    /**
     * A device matches when its address equals the rule's (if set) and its name equals one of the
     * rule's names, or contains one when the name rule is fuzzy (if names are set).
     */
    public boolean matches(BleDevice device) {
        if (mMac != null && !mMac.equalsIgnoreCase(device.getMac())) {
            return false;
        }
        if (mNames == null || mNames.length == 0) {
            return true;
        }
        String name = device.getName();
        if (name == null) {
            return false;
        }
        for (String n : mNames) {
            if (mFuzzy ? name.contains(n) : name.equals(n)) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {

        private final BleScanRuleConfig mConfig = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            mConfig.mFuzzy = fuzzy;
            mConfig.mNames = names;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            mConfig.mMac = mac;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            mConfig.mScanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return mConfig;
        }
    }
}
