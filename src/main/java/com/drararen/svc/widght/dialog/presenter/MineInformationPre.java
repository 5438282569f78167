package com.drararen.svc.widght.dialog.presenter;

import com.othershe.nicedialog.ViewHolder;

public interface MineInformationPre {
    void updateAge(ViewHolder holder);//修改年份

    /**
     * Sends the edited profile fields, all passed as plain strings.
     */
    void postMineInformation(String id, String birth, String name, String sex, String imageFilePath);
}
