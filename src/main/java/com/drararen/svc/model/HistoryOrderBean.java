package com.drararen.svc.model;

/**
 * One past order row: start date, score (an integer as text), student name and grade. The
 * constructor takes the row's item type.
 */
public class HistoryOrderBean {
    private int type;
    private String start_date;
    private String score;
    private String realname;
    private String grade;

    public HistoryOrderBean(int type) {
        this.type = type;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getScore() {
        return score;
    }

    public String getRealname() {
        return realname;
    }

    public String getGrade() {
        return grade;
    }
}
