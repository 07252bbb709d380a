package com.velrinex.main.entity;

/**
 * The challenge created by challenging a friend.
 */
public class ChallengeResult extends CommonResult {
    private String id;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
