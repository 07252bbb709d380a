/*
 * Holds a resource id, a type and a version number, all set once by the constructor with no
 * setters; each getter returns "" in place of null.
 */
package com.velrinex.main.entity;

public class UpgradeRequest {
    private String resourceId;
    private String type;
    private String versionNo;

    public UpgradeRequest(String resourceId, String type, String versionNo) {
        this.resourceId = resourceId;
        this.type = type;
        this.versionNo = versionNo;
    }

    public String getResourceId() {
        return resourceId == null ? "" : resourceId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getVersionNo() {
        return versionNo == null ? "" : versionNo;
    }
}
