/*
 * Tags a list entry with an item type for a multi-type adapter; DATE (0) and DATA (1) are the two
 * type values, set at construction.
 */
package com.drararen.svc.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryCoursewareBean implements MultiItemEntity {
    public static int DATE = 0;
    public static int DATA = 1;
    private int itemType;

    public HistoryCoursewareBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
