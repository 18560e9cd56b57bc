package com.hjq.permissions

/**
 * Stand-in for XXPermissions' callback (com.hjq.permissions, served only by JitPack).
 */
interface OnPermissionCallback {
    /** [permissions] are the granted ones; [allGranted] tells whether they are all that was asked. */
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /** [doNotAskAgain]: at least one of the denied [permissions] may not be asked for again. */
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}
