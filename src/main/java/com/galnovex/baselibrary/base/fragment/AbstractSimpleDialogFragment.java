/*
 * Base dialog fragment that builds its content from the layout id a subclass returns. onCreateView
 * drops the dialog title, inflates that layout and binds ButterKnife fields to it. onDestroyView
 * releases that binding, and onDestroy hands the fragment to the application's leak watcher. show
 * first removes this instance in its own transaction, then shows it.
 */
package com.galnovex.baselibrary.base.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;
import com.galnovex.baselibrary.BaseApplication;

public abstract class AbstractSimpleDialogFragment extends RxAppCompatDialogFragment {

    /**
     * Set in onCreateView to the inflated, unattached layout root.
     */
    public View mRootView;
    private Unbinder unBinder;

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化相关
     */
    protected abstract void initEventAndData();

    /**
     * Delegates to getView(), so it works only between onCreateView and onDestroyView. Outside
     * that window getView() is null and this call throws.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return getView().findViewById(id);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this comes before the
        // layout is returned to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToRoot is false because the dialog fragment installs the returned view itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife returns Unbinder.EMPTY when there is nothing to unbind. Clearing the field
        // makes a repeated destroy a no-op.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this fragment first lets an instance that is already added be shown again.
            // Any exception, such as a commit after state was saved, is printed and the dialog is
            // not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        }catch (Exception e){
             e.printStackTrace();
        }


    }

}
