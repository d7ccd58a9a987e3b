/*
 * Static helpers for the clipboard, for dialing, and for identity-hash text.
 */
package com.jalrator.textile.common.tools;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalrator.android.framework.util.StringUtil;

public class Utils {
    /**
     * Replaces the clipboard contents with the given text.
     */
    public static void copyToClipboard(String CharSequence, Context context) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(CharSequence);

    }

    /**
     * Empty input does nothing, and a value without "tel:" gets it prefixed, so "12345" becomes
     * "tel:12345"; a failure to start the activity is only printed.
     */
    public static void dial(Context context, String phone) {
        if (StringUtil.isEmpty(phone)) {
            return;
        }
        if (!phone.contains("tel:")) {
            phone = "tel:" + phone;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(phone)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the identity hash as decimal text, or "" when it is -1 or the call throws; a null
     * argument gives "0".
     */
    public static String identityHashString(Object o) {
        try {
            int identity = System.identityHashCode(o);
            return (identity == -1 ? "" : String.valueOf(identity));
        } catch (Throwable e) {
            return "";
        }
    }
}
