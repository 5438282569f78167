/*
 * Stores a drawing as a list of points. Each point has a current and a previous coordinate plus an
 * integer state.
 */
package com.drararen.svc.model;

import java.util.ArrayList;
import java.util.List;

public class PaletteBean {
    /**
     * Starts as an empty list, so getList is never null unless setList(null) is called. The getter
     * returns this same list, so callers can append to it directly.
     */
    private List<PalettePathBean> list = new ArrayList<>();


    public List<PalettePathBean> getList() {
        return list;
    }

    public void setList(List<PalettePathBean> list) {
        this.list = list;
    }

    public static class PalettePathBean {
        private int state;
        private float mX, mY;
        private float mLastX, mLastY;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public float getmLastX() {
            return mLastX;
        }

        public void setmLastX(float mLastX) {
            this.mLastX = mLastX;
        }

        public float getmLastY() {
            return mLastY;
        }

        public void setmLastY(float mLastY) {
            this.mLastY = mLastY;
        }

        /**
         * Sets only the current point; mLastX, mLastY and state start at 0 until their setters
         * run.
         */
        public PalettePathBean(float mX, float mY) {
            this.mX = mX;
            this.mY = mY;
        }

        public float getmX() {
            return mX;
        }

        public void setmX(float mX) {
            this.mX = mX;
        }

        public float getmY() {
            return mY;
        }

        public void setmY(float mY) {
            this.mY = mY;
        }
    }
}
