/*
 * Fragment counterpart of BaseActivity: onCreateView runs the same hooks in the same order on the
 * inflated root and returns it, without any activity cache registration.
 */
package com.jalvino.msfq;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of all fragments: inflates getlayoutView(), binds the views, then runs initView, initData
 * and clickListener.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected abstract int getlayoutView();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void clickListener(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container only supplies layout params.
        View root = inflater.inflate(getlayoutView(), container, false);
        ButterKnife.bind(this, root);
        initView(root);
        initData();
        clickListener(root);
        return root;
    }

    @Override
    public void onClick(View v) {
    }
}
