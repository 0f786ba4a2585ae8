/*
 * Maps resource names to ids of the layout and id types through the app context held in
 * GlobalData.
 */
package com.util;

import android.content.Context;

import com.zalvenex.sdk.global.GlobalData;

/**
 * Resource ids looked up by name in the app's package.
 */
public class IdentifierUtil {

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    /**
     * Resources.getIdentifier gives 0 when no resource has that name and type, and the app context
     * must already be set, as GameApplication does in onCreate.
     */
    private static int getIdentifier(String name, String type) {
        Context context = GlobalData.getInstance().getAppContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
