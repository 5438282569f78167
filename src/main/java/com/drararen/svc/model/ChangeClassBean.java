/*
 * Holds one cell of a weekly timetable grid, filled once through the constructor; afterwards only
 * the touch flag can change, through setTouch, and every other field is read-only.
 */
package com.drararen.svc.model;

/**
 * One cell of the move-lesson week grid. status -1 is a free cell; check marks a lesson of the
 * chosen student, touch the lesson picked by a long press.
 */
public class ChangeClassBean {
    private String course_date;
    private String courseId;
    /**
     * Compared as an int, so -1 for a free cell can be told apart from any lesson state without
     * parsing text.
     */
    private int status;
    private String name;
    private String startTime;
    private String endTime;
    private String week;
    private boolean check;
    /**
     * touch is left out of the constructor, so each new cell starts untouched (false) until
     * setTouch marks it.
     */
    private boolean touch;

    public ChangeClassBean(String course_date, String courseId, int status, String name, String startTime,
                           String endTime, String week, boolean check) {
        this.course_date = course_date;
        this.courseId = courseId;
        this.status = status;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.week = week;
        this.check = check;
    }

    public String getCourse_date() {
        return course_date;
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

    public boolean isTouch() {
        return touch;
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }
}
