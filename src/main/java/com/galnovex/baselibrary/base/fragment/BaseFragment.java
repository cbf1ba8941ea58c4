/*
 * Base fragment that inflates getLayoutId, binds ButterKnife to the created view, then calls
 * initEventAndData. The Context saved in onAttach backs progress dialogs and activity launches.
 * Progress and error display mirror BaseActivity through a per-fragment DisplayHelper. Views are
 * unbound in onDestroyView because the fragment can outlive its view. It creates no presenter
 * itself; RefreshFragment does that.
 */
package com.galnovex.baselibrary.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovex.baselibrary.base.DisplayHelper;
import com.galnovex.baselibrary.base.IBaseDisplay;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载 getLayoutId 布局并绑定 ButterKnife，视图建好后调用 initEventAndData
 */
public abstract class BaseFragment extends RxFragment implements IBaseDisplay {

    /**
     * Set in onAttach; null before the fragment is attached.
     */
    protected Context mContext;

    private Unbinder mUnbinder;
    private final DisplayHelper mDisplayHelper = new DisplayHelper();

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView. A subclass overriding onViewCreated,
        // as RefreshFragment does, can therefore run code before the bind and initEventAndData.
        mUnbinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    /**
     * Overload that takes a target class instead of an Intent.
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Uses mContext, so it must be called while the fragment is attached.
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showProgressDialog() {
        mDisplayHelper.showProgressDialog(mContext);
    }

    @Override
    public void hideProgressDialog() {
        mDisplayHelper.hideProgressDialog();
    }

    /**
     * Empty here; RefreshFragment overrides it to stop the refresh animation.
     */
    @Override
    public void onRequestFinish() {
    }

    @Override
    public void showError(Throwable throwable) {
        DisplayHelper.showError(throwable);
    }

    @Override
    public void onDestroyView() {
        // Hidden before the view goes away, so the dialog does not outlive it.
        hideProgressDialog();
        super.onDestroyView();
        // Clears the bound view references, since the fragment can stay alive without its view.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
