/*
 * A holder for one cell. The constructor sets all nine fields; afterwards only checked can change,
 * through setChecked, so ticking and unticking is the only change a cell takes. courseDate has no
 * getter.
 */
package com.drararen.svc.model;

/**
 * One cell of the cancel-lesson week grid. status -1 is a free cell; check marks a lesson of the
 * chosen student, checked a lesson ticked for cancelling.
 */
public class CancelClassBean {
    private String courseDate;
    private String courseId;
    private int status;
    private String name;
    private String startTime;
    private String endTime;
    private String week;
    /**
     * Fixed when the cell is built; unlike checked, it has no setter.
     */
    private boolean check;
    private boolean checked;

    public CancelClassBean(String courseDate, String courseId, int status, String name, String startTime,
                           String endTime, String week, boolean check, boolean checked) {
        this.courseDate = courseDate;
        this.courseId = courseId;
        this.status = status;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.week = week;
        this.check = check;
        this.checked = checked;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getWeek() {
        return week;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
