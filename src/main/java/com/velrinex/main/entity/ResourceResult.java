/*
 * Holds the server's answer to an upgrade check as a list of ResourcesBean entries, one per
 * resource, on top of CommonResult. Type and both yes/no flags are kept as strings, so callers
 * compare them with text such as "1" rather than ints, and every string getter turns null into an
 * empty string.
 */
package com.velrinex.main.entity;

import java.util.List;

/**
 * Latest versions of the resources asked for in an upgrade check.
 */
public class ResourceResult extends CommonResult {
    private List<ResourcesBean> resources;

    /**
     * Null when the list was never set.
     */
    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {
        /**
         * Resource kind; "3" is the app package.
         */
        private String type;
        /**
         * "1" when the server has the resource.
         */
        private String isExist;
        /**
         * "1" when the server version differs from the one sent.
         */
        private String isNotEqual;
        /**
         * Version text as sent; nothing here compares or parses it.
         */
        private String version;
        /**
         * Where the resource is fetched from; the getter gives an empty string when none was sent.
         */
        private String resourceUrl;

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsExist() {
            return isExist == null ? "" : isExist;
        }

        public void setIsExist(String isExist) {
            this.isExist = isExist;
        }

        public String getIsNotEqual() {
            return isNotEqual == null ? "" : isNotEqual;
        }

        public void setIsNotEqual(String isNotEqual) {
            this.isNotEqual = isNotEqual;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getResourceUrl() {
            return resourceUrl == null ? "" : resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }
    }
}
