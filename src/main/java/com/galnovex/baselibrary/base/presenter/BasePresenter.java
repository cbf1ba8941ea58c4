/*
 * Presenter base that holds the page it serves. create walks the page's class hierarchy, reads the
 * generic arguments of each superclass, and instantiates the first concrete presenter class it
 * finds. It attaches the page before returning, so mView is set before the page can use the
 * presenter.
 */
package com.galnovex.baselibrary.base.presenter;

import android.content.Context;

import com.galnovex.baselibrary.base.IBaseDisplay;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 页面按自己的泛型参数创建 Presenter（create），再 attachView 把自己交给它
 */
public abstract class BasePresenter<V extends IBaseDisplay> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public Context getContext() {
        // Throws NullPointerException if called before attachView.
        return mView.getContext();
    }

    /**
     * 沿 view 的父类找第一个是具体 BasePresenter 子类的泛型参数并创建；页面没写泛型参数时为 null
     */
    @SuppressWarnings("unchecked")
    public static <P extends BasePresenter> P create(IBaseDisplay view) {
        Class<?> cls = view.getClass();
        // Starts at the page's own class and climbs one superclass per loop. For LoginActivity
        // extends BaseActivity<LoginPresenter>, the first step reads BaseActivity<LoginPresenter>
        // and finds LoginPresenter.
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // A type variable, such as the P in RefreshActivity<P>, is not a Class and is
                    // skipped, as are abstract presenter classes. The search then moves on to the
                    // next superclass.
                    if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)
                            && !Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
                        try {
                            // newInstance needs an accessible no-argument constructor; failures
                            // are rethrown as unchecked exceptions.
                            P presenter = (P) ((Class<?>) arg).newInstance();
                            presenter.attachView(view);
                            return presenter;
                        } catch (InstantiationException | IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
