/*
 * Collects strings per weekday into seven lists, where each setter appends one value instead of
 * replacing the list.
 */
package com.drararen.svc.model;

import java.util.ArrayList;
import java.util.List;

public class AddClassBean {
    /**
     * Each list stays null until the first setter call for that day, so the getter for a day never
     * set returns null, not an empty list. Getters return the stored list itself.
     */
    private List<String> fri;
    private List<String> mon;
    private List<String> sat;
    private List<String> sun;
    private List<String> thu;
    private List<String> tue;
    private List<String> wed;

    public List<String> getSun() {
        return sun;
    }

    /**
     * Example: setSun("a") then setSun("b") makes getSun return [a, b]. Calling setSun("a") again
     * adds a duplicate, because nothing checks for repeats.
     */
    public void setSun(String sun) {
        if (this.sun == null){
            this.sun = new ArrayList<>();
        }
        this.sun.add(sun);
    }

    public List<String> getMon() {
        return mon;
    }

    public void setMon(String mon) {
        if (this.mon == null){
            this.mon = new ArrayList<>();
        }
        this.mon.add(mon);
    }

    public List<String> getTue() {
        return tue;
    }

    public void setTue(String tue) {
        if (this.tue == null){
            this.tue = new ArrayList<>();
        }
        this.tue.add(tue);
    }

    public List<String> getWed() {
        return wed;
    }

    public void setWed(String wed) {
        if (this.wed == null){
            this.wed = new ArrayList<>();
        }
        this.wed.add(wed);
    }

    /**
     * The Thur accessors read and write the field thu.
     */
    public List<String> getThur() {
        return thu;
    }

    public void setThur(String thur) {
        if (this.thu == null){
            this.thu = new ArrayList<>();
        }
        this.thu.add(thur);
    }

    public List<String> getFri() {
        return fri;
    }

    public void setFri(String fri) {
        if (this.fri == null){
            this.fri = new ArrayList<>();
        }
        this.fri.add(fri);
    }

    public List<String> getSat() {
        return sat;
    }

    public void setSat(String sat) {
        if (this.sat == null){
            this.sat = new ArrayList<>();
        }
        this.sat.add(sat);
    }
}
