/*
 * Holds text strings, TextViewGroup.Mode values and PaletteViewLyout entries as separate lists,
 * plus a URL string.
 */
package com.drararen.svc.model;

import com.drararen.svc.view.TextViewGroup;

import java.util.ArrayList;

public class TextViewGroupBean {
    private ArrayList<String> texts;
    private ArrayList<TextViewGroup.Mode> styte;
    private ArrayList<TextViewGroup.PaletteViewLyout> paletteViewLyout;
    private String Url;

    /**
     * Each list is null until its setter runs. Setters store the passed list itself, so later
     * changes to that list show through the bean.
     */
    public ArrayList<String> getTexts() {
        return texts;
    }

    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }

    public ArrayList<TextViewGroup.Mode> getStyte() {
        return styte;
    }

    public void setStyte(ArrayList<TextViewGroup.Mode> styte) {
        this.styte = styte;
    }

    public ArrayList<TextViewGroup.PaletteViewLyout> getPaletteViewLyout() {
        return paletteViewLyout;
    }

    public void setPaletteViewLyout(ArrayList<TextViewGroup.PaletteViewLyout> paletteViewLyout) {
        this.paletteViewLyout = paletteViewLyout;
    }
}
