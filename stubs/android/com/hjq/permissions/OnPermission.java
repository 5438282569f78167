// Stand-in for XXPermissions' OnPermission (com.hjq.permissions), written from the app's callers.
package com.hjq.permissions;

import java.util.List;

/** The answer to XXPermissions.request: what was granted, and what was denied. */
public interface OnPermission {
    /** Some were granted; all is true when every asked permission was. */
    void hasPermission(List<String> granted, boolean all);

    /** Some were denied; never is true when one of them was denied for good. */
    void noPermission(List<String> denied, boolean never);
}
