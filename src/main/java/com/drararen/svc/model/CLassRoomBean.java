/*
 * Holds a palette list, a URL string, an integer state and a TextViewGroupBean, with getters and
 * setters; state is 0 until set.
 */
package com.drararen.svc.model;

import java.util.List;

public class CLassRoomBean {
    private List<PaletteBean> PaletteBeanList;
    private String Url;
    private int state;
    private TextViewGroupBean textViewGroupBean;

    public void setTextViewGroupBean(TextViewGroupBean textViewGroupBean) {
        this.textViewGroupBean = textViewGroupBean;
    }

    public TextViewGroupBean getTextViewGroupBean() {

        return textViewGroupBean;
    }

    public int getState() {
        return state;
    }

    /**
     * Takes and returns a raw List, so any element type is accepted and readers must cast elements
     * themselves.
     */
    public void setPaletteBeanList(List paletteBeanList) {
        PaletteBeanList = paletteBeanList;
    }

    public List getPaletteBeanList() {
        return PaletteBeanList;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getUrl() {
        return Url;
    }

    public void setState(int state) {
        this.state = state;
    }
}
