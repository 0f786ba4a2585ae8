/*
 * Copies the given text to the system clipboard as a plain-text clip labelled text.
 */
package com.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    /**
     * Puts the text on the clipboard; false when that failed.
     */
    public static boolean setClipboard(Context context, String text) {
        // Any exception while getting the service or setting the clip is printed and turns into
        // false.
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
