/*
 * Base fragment that inflates its view from a layout id chosen by the subclass. onCreate calls
 * onCreateInit, where the subclass must call loadLayoutResource. onCreateView then inflates that
 * id and hands the view to onLoadedLayout. Last, onActivityCreated calls initialize.
 */
package com.zalvenex.sdk.ui.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment built from a layout: onCreateInit() names the layout, onLoadedLayout(view) gets it
 * inflated, then initialize() runs once the activity is there.
 */
public abstract class SLayoutFragment extends Fragment {

    private int layoutId;

    public abstract void onCreateInit();

    public abstract void onLoadedLayout(View view);

    public abstract void initialize();

    protected void loadLayoutResource(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateInit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId, container, false);
        onLoadedLayout(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialize();
    }
}
