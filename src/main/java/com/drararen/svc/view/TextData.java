package com.drararen.svc.view;

/**
 * One series of SpiderDiagramView: its colour ("#RRGGBB") and its values on the four axes (top,
 * right, bottom, left), each against the view's base of 120.
 */
public class TextData {
    private String colorString;
    private float time1;
    private float time2;
    private float time3;
    private float time4;

    public TextData(String colorString, float time1, float time2, float time3, float time4) {
        this.colorString = colorString;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.time4 = time4;
    }

    public String getColorString() {
        return colorString;
    }

    public float getTime1() {
        return time1;
    }

    public float getTime2() {
        return time2;
    }

    public float getTime3() {
        return time3;
    }

    public float getTime4() {
        return time4;
    }
}
