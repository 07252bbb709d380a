/*
 * Common result extended only with the Page of paging counts that list responses carry.
 */
package com.velrinex.main.entity;

public class CommonPageResult extends CommonResult {

    /**
     * pages : {"total":0,"size":10,"pages":0,"current":1}
     */

    private Page pages;

    public Page getPages() {
        return pages;
    }

    public void setPages(Page pages) {
        this.pages = pages;
    }
}
