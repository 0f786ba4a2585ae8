/*
 * Hosts a single fragment in a "root_container" view. The fragment's class is named by the fully
 * qualified class name passed in the FIRST_FRAGMENT intent extra. onCreate sets the layout and
 * then loads that fragment, so the container exists before anything is added. A flag, exposed
 * through BackPressInter, lets a fragment switch the back key off.
 */
package com.zalvenex.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.blankj.utilcode.util.FragmentUtils;
import com.util.BackPressInter;
import com.util.FragmentHelper;
import com.util.IdentifierUtil;

public class CommonActivity extends FragmentActivity implements BackPressInter {


    /**
     * Intent extra key; its value must be a fully qualified class name that Class.forName can
     * resolve.
     */
    public static final String FIRST_FRAGMENT = "first_fragment";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        setClick();
        loadFirstFragment();
    }

    /**
     * 首页布局
     */
    private void initLayout() {
        setContentView(IdentifierUtil.getLayoutId("robust_foreign_root"));
    }


    private void setClick() {

    }

    /**
     * If the extra is missing or the class cannot be loaded, the exception is only printed and the
     * activity stays open with an empty container.
     */
    private void loadFirstFragment() {
        try {
            Intent it = getIntent();
            String fStr = it.getStringExtra(FIRST_FRAGMENT);
            Class<?> clz = Class.forName(fStr);
            addFragment(FragmentHelper.findOrCreateFragment(this, clz));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id is resolved by name at runtime through IdentifierUtil rather than through R.
     */
    public int getRootContainerId() {
        return IdentifierUtil.getId("root_container");
    }

    public void addFragment(Fragment fgt) {
        FragmentUtils.add(getSupportFragmentManager(), fgt, getRootContainerId());
    }

    /**
     * Starts as true, so back behaves normally until a fragment calls setCanBackPress(false).
     */
    private boolean isCanBackPress = true;

    @Override
    public boolean isCanBackPress() {
        return isCanBackPress;
    }

    @Override
    public void setCanBackPress(boolean isCanBackPress) {
        this.isCanBackPress = isCanBackPress;
    }

    @Override
    public void onBackPressed() {
        // When the flag is false, the back key does nothing at all: the activity neither finishes
        // nor pops fragments.
        if (isCanBackPress) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
