package com.base.consult.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * A dialog that tells the user why a permission that was refused is needed.
     */
    public static Dialog generatePermissionDialog(Context context, @StringRes int message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
