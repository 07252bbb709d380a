package com.velrinex.main.entity;

/**
 * A text description, such as the points rules.
 */
public class Description extends CommonResult {
    private String content;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
