package com.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class FragmentHelper {

    /**
     * The fragment of this class already in the activity (tagged with its class name), else a new one.
     */
    public static Fragment findOrCreateFragment(FragmentActivity activity, Class<?> clz) throws Exception {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(clz.getName());
        if (fragment == null) {
            fragment = (Fragment) clz.newInstance();
        }
        return fragment;
    }
}
