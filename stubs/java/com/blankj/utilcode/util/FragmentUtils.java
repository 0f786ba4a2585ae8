// Plain stand-in for utilcode's FragmentUtils.add (the served utilcode is built on androidx, not on
// the support library these files use).
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtils {

    /**
     * Adds the fragment to the container, tagged with its class name, unless it is already added
     * (as a fragment the activity restored is).
     */
    public static void add(FragmentManager fm, Fragment add, int containerId) {
        if (!add.isAdded()) fm.beginTransaction().add(containerId, add, add.getClass().getName()).commit();
    }
}
