/*
 * Shows the list of chat conversations and keeps the unread total on a navigation badge. The list
 * is reloaded on resume, when the fragment is shown again, on pull-to-refresh, on an IM connect
 * event and on each new-message event. Each reload first shows the cached user info saved in Hawk
 * under "IMUserInfo" plus the target id. It then asks the server for fresh info for every row and
 * updates that row when the reply arrives.
 */
package com.galnovex.cyximextendlib.ui.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnovex.baselibrary.base.RefreshListHelper;
import com.galnovex.baselibrary.base.fragment.BaseFragment;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.MessageListBean;
import com.galnovex.cyximextendlib.core.event.IMConnectedEvent;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.core.event.PointEvent;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.im.adapter.MessageListAdapter;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 首页"消息"标签：与客户的会话列表（IM 平台的单聊会话），聊天对象资料缓存在 Hawk "IMUserInfo" + targetId，
 * 未读总数通过 PointEvent("imMsg") 显示在底部导航角标上
 */
public class MessageListFragment extends BaseFragment {

    /**
     * Argument key that decides whether the title bar is visible.
     */
    private static final String IS_SHOW_TITLE = "isShowTitle";

    private SmartRefreshLayout mRefreshLayout;
    private TextView tvEmpty;
    private MessageListAdapter mAdapter;

    /**
     * Returns the fragment with the title flag stored in its arguments. A fragment created without
     * arguments hides the title.
     */
    public static MessageListFragment newInstance(boolean isShowTitle) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_SHOW_TITLE, isShowTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initEventAndData() {
        // getView() must already return the inflated layout here, or the findViewById calls below
        // throw.
        View view = getView();
        boolean isShowTitle = getArguments() != null && getArguments().getBoolean(IS_SHOW_TITLE);
        view.findViewById(R.id.tv_msg_title).setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        tvEmpty = view.findViewById(R.id.tv_msg_empty);
        mRefreshLayout = view.findViewById(R.id.srl_msg_list);
        RefreshListHelper.initRefreshLayout(mRefreshLayout, this::loadConversationList);
        RecyclerView recyclerView = view.findViewById(R.id.rv_msg_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MessageListAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, v, position) -> openConversation(mAdapter.getItem(position)));
        // EventBus throws if the same subscriber registers twice, so registration is guarded for
        // when this runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment comes to the front, so unread counts changed elsewhere
        // are picked up.
        loadConversationList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadConversationList();
        }
    }

    /**
     * IM 连接后（登录时的 IM 平台已保存）按该平台注册新消息监听并刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onConnected(IMConnectedEvent event) {
        // The event is sticky, so one posted before this fragment registered is still delivered on
        // registration.
        IMManager.registerReceiveListener();
        loadConversationList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageArrivedEvent event) {
        loadConversationList();
    }

    private void loadConversationList() {
        // Runs fully inside the callback. The empty-state view, the end of the refresh and the
        // badge event all wait for the list.
        IMManager.getConversationList(list -> {
            // Skips the update if the list views were never set up.
            if (mAdapter == null) {
                return;
            }
            int unread = 0;
            for (MessageListBean bean : list) {
                unread += bean.getUnreadCount();
                // The cached info is shown straight away, so names appear before the network
                // replies.
                IMUserInfoBean cache = Hawk.get("IMUserInfo" + bean.getTargetId());
                if (!Judge.isEmpty(cache)) {
                    bean.setUserInfo(GsonUtils.fromJson(cache.getUserInfo(), ChatUserInfoDataBean.class));
                }
                // Sends one request per conversation on every reload.
                loadChatUserInfo(bean);
            }
            // Replaces the whole list, which drops any row updates from earlier reloads.
            mAdapter.setNewData(list);
            tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            mRefreshLayout.finishRefresh();
            // Tells the navigation which badge to set, whether any messages are unread, and the
            // total. For example, rows with 2 and 5 unread post 7.
            EventBus.getDefault().post(new PointEvent("imMsg", unread > 0, unread));
        });
    }

    /**
     * 打开与该客户的聊天
     */
    private void openConversation(MessageListBean bean) {
        ChatUserInfoDataBean userInfo = bean.getUserInfo();
        Intent intent = new Intent(mContext, ConversationActivity.class);
        intent.putExtra("targetId", bean.getTargetId());
        // A conversation with no loaded info opens with an empty channel and an empty head URL.
        intent.putExtra("imChanel", userInfo == null ? "" : userInfo.getImChannel());
        intent.putExtra("headImgUrl", userInfo == null || userInfo.getHeadimgurl() == null ? "" : userInfo.getHeadimgurl());
        startActivity(intent);
    }

    /**
     * 取聊天对象资料，存入缓存后刷新该行
     */
    private void loadChatUserInfo(MessageListBean bean) {
        // Only a non-null reply changes anything. Failures leave the cached or empty info in
        // place.
        RetrofitClient.getApiService().getChatUserInfo(bean.getTargetId())
                .compose(bindToLifecycle())
                .compose(new NetworkNoViewTransformer<>())
                .subscribe(new RxCallback<ChatUserInfoDataBean>() {
                    @Override
                    public void onSuccess(@Nullable ChatUserInfoDataBean chatUserInfoDataBean) {
                        if (chatUserInfoDataBean == null) {
                            return;
                        }
                        // The info is stored as JSON under the same key the reload reads, so the
                        // next reload shows it at once.
                        Hawk.put("IMUserInfo" + bean.getTargetId(), new IMUserInfoBean(bean.getTargetId(), GsonUtils.toJson(chatUserInfoDataBean)));
                        bean.setUserInfo(chatUserInfoDataBean);
                        List<MessageListBean> data = mAdapter.getData();
                        // Finds the row again, because the list may have been replaced since the
                        // request began. If the bean is not found, no row is redrawn.
                        int position = data.indexOf(bean);
                        if (position >= 0) {
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration done when the view was set up.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
