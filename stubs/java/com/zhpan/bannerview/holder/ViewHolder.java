// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview), written from the project's calls: binds one
// page of the banner.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
