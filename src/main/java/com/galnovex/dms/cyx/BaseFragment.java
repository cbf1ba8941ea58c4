package com.galnovex.dms.cyx;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galnovex.dms.cyx.views.DialogCenterLoading;

/**
 * Base of the app's tab and page fragments: the user preferences "userinfo" (sp), a loading dialog
 * for the requests, and lazy visibility callbacks. onFragmentFirstVisible runs the first time the
 * fragment shows; onFragmentVisibleChange runs each time it shows or hides, whether a ViewPager
 * switches pages (setUserVisibleHint) or a transaction shows or hides it (onHiddenChanged).
 */
public abstract class BaseFragment extends Fragment {
    protected SharedPreferences sp;
    protected DialogCenterLoading loading;
    private View rootView;
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = getActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        loading = new DialogCenterLoading(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint() && !isHidden()) {
                changeVisibility(true);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView != null) {
            changeVisibility(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (rootView != null) {
            changeVisibility(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        isFirstVisible = true;
        isFragmentVisible = false;
    }

    private void changeVisibility(boolean visible) {
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * The fragment shows for the first time; the place for its first load.
     */
    protected abstract void onFragmentFirstVisible();

    /**
     * The fragment was shown (true) or hidden (false).
     */
    protected abstract void onFragmentVisibleChange(boolean isVisible);

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit 3-9.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
