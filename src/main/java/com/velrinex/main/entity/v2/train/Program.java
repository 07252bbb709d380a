/*
 * Holds a version-2 plan's display fields and counters. String getters map null to "", while
 * setters store null as given. Int fields start at 0, so an unset addCount reads 0 rather than -1.
 */
package com.velrinex.main.entity.v2.train;

/**
 * A version-2 plan.
 */
public class Program {
    private String id;
    private String name;
    private String imageUrl;
    private String comment;
    private String level;
    /**
     * Kept as a string, not a number; getLastTimeMinutes returns "" when unset, so parsing it
     * needs that case handled.
     */
    private String lastTimeMinutes;
    private int days;
    private int consumeEnergy;
    private int traineeCount;
    /**
     * Seconds of rest between actions.
     */
    private int restTime;
    /**
     * How often the user has joined the plan; -1 when never.
     */
    private int addCount;

    /**
     * As with the other String getters, a field set to null reads back as "" rather than null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLastTimeMinutes() {
        return lastTimeMinutes == null ? "" : lastTimeMinutes;
    }

    public void setLastTimeMinutes(String lastTimeMinutes) {
        this.lastTimeMinutes = lastTimeMinutes;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getConsumeEnergy() {
        return consumeEnergy;
    }

    public void setConsumeEnergy(int consumeEnergy) {
        this.consumeEnergy = consumeEnergy;
    }

    public int getTraineeCount() {
        return traineeCount;
    }

    public void setTraineeCount(int traineeCount) {
        this.traineeCount = traineeCount;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    /**
     * Returned as stored; a test for "never joined" must compare with -1, since 0 is also what an
     * unset field holds.
     */
    public int getAddCount() {
        return addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }
}
