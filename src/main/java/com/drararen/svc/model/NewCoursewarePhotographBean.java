package com.drararen.svc.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One tile of a photo grid: a photo (PIC), the "more" tile (MORE) or the "add" tile (ADD).
 */
public class NewCoursewarePhotographBean implements MultiItemEntity {
    public static final int PIC = 1;
    public static final int MORE = 2;
    public static final int ADD = 3;
    private int type;
    /**
     * "" while the tile shows no photo.
     */
    private String url = "";
    private boolean isDelete;

    public NewCoursewarePhotographBean(int type) {
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }
}
