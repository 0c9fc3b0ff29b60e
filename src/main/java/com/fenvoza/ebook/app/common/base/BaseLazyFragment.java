/*
 * Defers loadData until both the view exists and the fragment is visible to the user, in whichever
 * order those happen. onCreateView and setUserVisibleHint both call lazyLoad, which checks both
 * flags and loads only once. Destroying the view clears the flags, so a recreated view loads
 * again. It also shows and hides a waiting dialog that is created on first use.
 */
package com.fenvoza.ebook.app.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A fragment that inflates, binds and sets up its views, and loads its data once, the first time
 * it is both created and visible.
 */
public abstract class BaseLazyFragment extends Fragment {
    private View rootView;
    private boolean isPrepared;
    private boolean isLoaded;
    private ProgressDialog waitDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        // Set before lazyLoad, so a fragment that is already visible loads right away.
        isPrepared = true;
        lazyLoad();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before the view exists; lazyLoad then does nothing, and
        // onCreateView loads later.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        // Reset so that the next onCreateView loads data into the new views.
        isLoaded = false;
    }

    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void showWaitingDialog() {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(getActivity());
            waitDialog.setMessage("请稍等...");
        }
        waitDialog.show();
    }

    public void dismissWaitingDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void loadData();
}
