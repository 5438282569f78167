package com.drararen.svc.view;

import com.drararen.svc.model.PaletteBean;

/**
 * 用于回调涂鸦数据
 */
public interface PathSendListener {

    /**
     * 将绘画编辑界面的数据协议发送出去
     *
     * @param paletteBean 绘画编辑界面的数据
     */
    void send(PaletteBean paletteBean);
}
