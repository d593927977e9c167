package com.lv.imanara.core.base.logic;

/**
 * Answer to a permission request made through MAActivity. Exactly one of the two methods is
 * called for each queued request.
 */
public abstract class PermissionsCallback {

    /**
     * 権限が許可されている、または許可された時
     */
    public abstract void onPermitted();

    /**
     * 権限が拒否された時
     */
    public abstract void onDenied();
}
