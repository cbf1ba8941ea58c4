/*
 * Base activity that registers itself with ActivityManager, builds its presenter from its generic
 * type, and routes progress and errors through its own DisplayHelper. On destroy it hides the
 * dialog, unbinds views and unregisters, so the manager lists only activities not yet destroyed.
 * bindToLifecycle for IBaseDisplay comes from RxAppCompatActivity.
 */
package com.galnovex.baselibrary.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.galnovex.baselibrary.base.DisplayHelper;
import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.utils.ActivityManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类。onCreate 依次：设置布局 getLayoutId 并绑定 ButterKnife，创建泛型参数 P 指定的 Presenter，
 * 然后调用 onViewCreated、initToolbar、initEventAndData。
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements IBaseDisplay {

    /**
     * getClass is resolved at runtime, so this is the subclass's simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Refers to this same activity.
     */
    protected AppCompatActivity mActivity;

    private P mPresenter;
    private Unbinder mUnbinder;
    private final DisplayHelper mDisplayHelper = new DisplayHelper();

    protected abstract int getLayoutId();

    protected abstract void initToolbar();

    protected abstract void initEventAndData();

    /**
     * 布局与 Presenter 就绪后、initToolbar 之前调用，多用来读取 Intent 参数
     */
    protected void onViewCreated() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActivityManager.getInstance().add(this);
        setContentView(getLayoutId());
        // Binding has to follow setContentView so the bound views exist.
        mUnbinder = ButterKnife.bind(this);
        // Null when no concrete presenter class appears in the class's generic superclasses;
        // getPresenter then returns null.
        mPresenter = BasePresenter.create(this);
        onViewCreated();
        initToolbar();
        initEventAndData();
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * The bundle may be null; extras are added only when one is given.
     */
    public void startToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showProgressDialog() {
        mDisplayHelper.showProgressDialog(this);
    }

    @Override
    public void hideProgressDialog() {
        mDisplayHelper.hideProgressDialog();
    }

    /**
     * Empty here; RefreshActivity overrides it to stop the refresh animation.
     */
    @Override
    public void onRequestFinish() {
    }

    @Override
    public void showError(Throwable throwable) {
        DisplayHelper.showError(throwable);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        hideProgressDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ActivityManager.getInstance().remove(this);
        super.onDestroy();
    }
}
