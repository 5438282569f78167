/*
 * A mutable holder for one rule cell. The constructor sets every field except touch. Each field
 * has a plain getter and setter, so a cell in the grid can be rewritten in place instead of being
 * replaced.
 */
package com.drararen.svc.model;

/**
 * One cell of the weekly rule grid. status: -1 free, 0/1/2 lesson kinds; week is "sun".."sat";
 * readonly "1" marks a rule the teacher may not edit; touch marks the long-pressed cell.
 */
public class ArrangeClassBean {
    private String realName;
    private int status;
    private String startTime;
    private String endTime;
    private String week;
    private String readonly;
    /**
     * Starts false, since the constructor does not set it; it changes only through setTouch.
     */
    private boolean touch;

    public ArrangeClassBean(String realName, int status, String startTime, String endTime, String week, String readonly) {
        this.realName = realName;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.week = week;
        this.readonly = readonly;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getReadonly() {
        return readonly;
    }

    public void setReadonly(String readonly) {
        this.readonly = readonly;
    }

    public boolean isTouch() {
        return touch;
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }
}
