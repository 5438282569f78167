/*
 * Builds a PopupWindow around a given content view. The window is sized to its content, has a
 * transparent background and takes focus, and is returned for the caller to show.
 */
package com.drararen.svc.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drararen.svc.common.BaseActivity;

/**
 * popupWindow 工具类
 */
public class PopupWindowUtlis {

    /**
     * The activity is used only as the context. The popup comes back unshown, so the caller
     * chooses the anchor or position.
     */
    public static PopupWindow getPopupWindow(BaseActivity act, View view) {
        PopupWindow popupWindow = new PopupWindow(act);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//Popwindow的宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//Popwindow的高度
        popupWindow.setContentView(view);//设置自定义view
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
        popupWindow.setOutsideTouchable(false);//设置是否能够在外部点击取消Popwindow
        popupWindow.setFocusable(true);//使其获取焦点
        return popupWindow;
    }
}
