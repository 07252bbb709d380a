/*
 * Carries a mark list as one string over CommonResult, and reads a missing value back as empty.
 */
package com.velrinex.main.entity.v2.coach;

import com.velrinex.main.entity.CommonResult;

public class CoachMark extends CommonResult {
    private String markList;

    public String getMarkList() {
        return markList == null ? "" : markList;
    }

    public void setMarkList(String markList) {
        this.markList = markList;
    }
}
