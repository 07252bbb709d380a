/*
 * Holds a coach's homepage on a CommonResult: profile text, a follow flag, message and follow
 * counts, the cost of a question and the coach's programs. The programs reuse
 * PlanList.ProgramsBean and so share that type with plan lists. String getters turn null into an
 * empty string; ints default to 0 and the program list may be null.
 */
package com.velrinex.main.entity.v2.train;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

/**
 * A coach's homepage data.
 */
public class CoachDetail extends CommonResult {
    private String id;
    private String nickname;
    private String headPhotoUrl;
    private String comments;
    /**
     * 1 when the caller follows the coach.
     */
    private int isConcerned;
    /**
     * Count as sent; not derived from any loaded message list.
     */
    private int messageCount;
    private int concernedNum;
    private int fansNum;
    /**
     * Coins per paid question; empty or "0" when questions are free.
     */
    private String counselCost;
    private List<PlanList.ProgramsBean> programs;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl == null ? "" : headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public String getComments() {
        return comments == null ? "" : comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Any value other than 1, including the default 0, reads as not following.
     */
    public int getIsConcerned() {
        return isConcerned;
    }

    public void setIsConcerned(int isConcerned) {
        this.isConcerned = isConcerned;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getConcernedNum() {
        return concernedNum;
    }

    public void setConcernedNum(int concernedNum) {
        this.concernedNum = concernedNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    /**
     * Check both free forms before parsing, since the empty default is not a number; e.g. "5"
     * parses to 5 coins per question.
     */
    public String getCounselCost() {
        return counselCost == null ? "" : counselCost;
    }

    public void setCounselCost(String counselCost) {
        this.counselCost = counselCost;
    }

    /**
     * Null when no programs were sent.
     */
    public List<PlanList.ProgramsBean> getPrograms() {
        return programs;
    }

    public void setPrograms(List<PlanList.ProgramsBean> programs) {
        this.programs = programs;
    }
}
