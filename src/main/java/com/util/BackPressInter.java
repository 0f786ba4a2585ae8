package com.util;

/**
 * A screen whose back press can be turned off.
 */
public interface BackPressInter {
    boolean isCanBackPress();

    void setCanBackPress(boolean isCanBackPress);
}
