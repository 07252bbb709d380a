/*
 * Models the list of third-party platforms with a binding flag for each, on top of CommonResult.
 * Each PlatformsBean pairs a PlatformBean with an int status. PlatformBean keeps the platform type
 * as a raw string and turns it into a Platform constant only when it is read.
 */
package com.velrinex.main.entity;

import com.velrinex.main.constant.Platform;

import java.util.List;

/**
 * Third-party platforms and whether the user has bound each.
 */
public class PlatformBindInfo extends CommonResult {
    private List<PlatformsBean> platforms;

    /**
     * May return null when no list was set; lists get no empty default, unlike the string getters.
     */
    public List<PlatformsBean> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<PlatformsBean> platforms) {
        this.platforms = platforms;
    }

    public static class PlatformsBean {
        private PlatformBean platform;
        /**
         * 1 bound, 0 not bound.
         */
        private int bindingStatus;

        public PlatformBean getPlatform() {
            return platform;
        }

        public void setPlatform(PlatformBean platform) {
            this.platform = platform;
        }

        public int getBindingStatus() {
            return bindingStatus;
        }

        public void setBindingStatus(int bindingStatus) {
            this.bindingStatus = bindingStatus;
        }

        public static class PlatformBean {
            private String platformName;
            /**
             * Platform value; see Platform.
             */
            private String platformType;

            public String getPlatformName() {
                return platformName == null ? "" : platformName;
            }

            public void setPlatformName(String platformName) {
                this.platformName = platformName;
            }

            public void setPlatformType(String platformType) {
                this.platformType = platformType;
            }

            /**
             * Null when the value matches no Platform.
             */
            public Platform getPlatformType() {
                // The lookup runs on every call, so the setter stores a string that Platform does
                // not know, and it only shows up here as a null result.
                return Platform.findByValue(platformType);
            }
        }
    }
}
