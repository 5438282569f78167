/*
 * Receives permission request results through OnPermission; both handlers have empty bodies, so no
 * result causes any action.
 */
package com.drararen.svc.mode;

import com.hjq.permissions.OnPermission;

import java.util.List;

public class xxPermissions implements OnPermission {
    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
    }
}
