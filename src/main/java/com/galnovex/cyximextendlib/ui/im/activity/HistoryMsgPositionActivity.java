/*
 * Shows the saved message history with one customer and narrows it by a keyword. The history comes
 * from one of two IM SDKs, chosen by the saved "platform" value. Messages from either SDK are
 * turned into SendMessageBean so that a single filter and a single adapter serve both. Every
 * search fetches the history again and replaces the list.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.ui.im.adapter.ConversationAdapter;
import com.galnovex.cyximextendlib.ui.im.manager.RongYunManager;
import com.galnovex.cyximextendlib.ui.tim.TIMUtils;
import com.galnovex.cyximextendlib.ui.tim.manager.TencentManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 与一位客户的历史消息：按关键字查找文字消息（为空时列出全部）
 */
public class HistoryMsgPositionActivity extends BaseActivity {

    /**
     * The search only ever sees this many recent messages. A match older than the latest 500 is
     * not found.
     */
    private static final int HISTORY_COUNT = 500;

    private ConversationAdapter mAdapter;
    private String targetId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_msg;
    }

    @Override
    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.common_toolbar_title_tv)).setText(R.string.im_menu_history);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initEventAndData() {
        // Both extras come from the caller's intent. The head image URL is handed to the adapter
        // for the customer's avatar.
        targetId = getIntent().getStringExtra("targetId");
        mAdapter = new ConversationAdapter(getIntent().getStringExtra("headImgUrl"));
        RecyclerView recyclerView = findViewById(R.id.rv_history_msg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        EditText etSearch = findViewById(R.id.et_history_search);
        // Any editor action runs a search, not just the search key.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            search(etSearch.getText().toString().trim());
            // The search runs in every case, but only the search action reports the event as
            // handled.
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        // An empty keyword matches everything, so the screen opens with the full history.
        search("");
    }

    /**
     * The keyword is captured by the callbacks and applied only after the messages arrive. Both
     * error callbacks leave the current list as it is.
     */
    private void search(String keyword) {
        // Only an exact match with "Tencent" picks that SDK. Any other value, including no value,
        // falls through to RongIMClient.
        if ("Tencent".equals(SPUtils.get("platform"))) {
            TIMUtils.getMessage(HISTORY_COUNT, null, targetId, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    List<SendMessageBean> list = new ArrayList<>();
                    for (TIMMessage m : messages) {
                        list.add(TencentManager.getSendMessage(m));
                    }
                    // Runs only after the whole page of messages has been converted.
                    show(list, keyword);
                }
            });
        } else {
            // Asks RongIMClient for up to HISTORY_COUNT private-chat messages with this target,
            // starting from message id -1.
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, HISTORY_COUNT,
                    new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            List<SendMessageBean> list = new ArrayList<>();
                            for (Message m : messages) {
                                list.add(RongYunManager.getSendMessage(m));
                            }
                            show(list, keyword);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                        }
                    });
        }
    }

    /**
     * 最新的在前的消息中取出匹配的，按时间先后显示
     */
    private void show(List<SendMessageBean> newestFirst, String keyword) {
        // A message is kept when the keyword is empty or appears in its content or its title. Null
        // fields are skipped, not matched.
        List<SendMessageBean> result = new ArrayList<>();
        for (SendMessageBean m : newestFirst) {
            if (keyword.isEmpty() || (m.getContent() != null && m.getContent().contains(keyword))
                    || (m.getTitle() != null && m.getTitle().contains(keyword))) {
                result.add(m);
            }
        }
        // Reversing puts the kept messages oldest first. For example, newest-first [c, b, a] with
        // matches c and a becomes [c, a], then [a, c].
        Collections.reverse(result);
        mAdapter.setNewData(result);
    }
}
