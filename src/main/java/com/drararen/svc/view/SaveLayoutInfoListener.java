/*
 * Single callback that hands a TextViewGroupBean to the implementer to save.
 */
package com.drararen.svc.view;

import com.drararen.svc.model.TextViewGroupBean;

/**
 * 保存当前编辑文本对象
 */
public interface SaveLayoutInfoListener {

    public void saveLayoutInfo(TextViewGroupBean layoutBean);
}
