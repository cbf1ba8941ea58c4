/*
 * Shows one notification. It reads msgId from the launching intent, marks the message read on the
 * server, loads its detail into the header views, and loads its attachments into a list. Each
 * request runs through Retrofit with the shared scheduler transformer and fills views from a
 * CommonSubscriber onNext. Tapping an attachment turns its URL into a file name, then opens the
 * local copy if it exists or downloads it through DownloadHelper. As the DownloadListener, the
 * activity shows progress in the loading dialog and opens the finished file in QbSdk's reader.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.sdk.QbSdk;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.NoticeAnnexAdapter;
import com.galnovex.dms.cyx.bean.NoticeAnnexBean;
import com.galnovex.dms.cyx.bean.NotificationDetailBean;
import com.galnovex.dms.cyx.ss.download.http.DownloadHelper;
import com.galnovex.dms.cyx.ss.download.http.DownloadListener;
import com.galnovex.dms.cyx.ss.download.utils.DownloadUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.io.File;

/**
 * 消息通知详情页
 */
public class NotificationDetailActivity extends BaseActivity implements View.OnClickListener, DownloadListener {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_type)
    TextView tvTime;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView, which must run before initListener attaches the item click
     * handler to it.
     */
    NoticeAnnexAdapter mAdapter;
    /**
     * getStringExtra returns null when the launching intent lacks the extra; the value is passed
     * as-is to all three requests.
     */
    private String msgId;
    private String htmlStr;

    /**
     * Created with the activity and given this as its listener, so the four download callbacks
     * below come back here; disposed in onDestroy.
     */
    private DownloadHelper mDownloadHelper = new DownloadHelper("http://www.baseurl.com", this);

    private String mFileName;
    private String mFilePath;
    /**
     * Created in initView; the click handler, parseName and the local-file checks all depend on
     * it.
     */
    DownloadUtils mDownloadUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_detail_activity);
        // Must follow setContentView, because binding looks the ids up in the layout set just
        // before.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this, true);
        msgId = getIntent().getStringExtra("msgId");
        initView();
        initRecyclerView();
        doReadAction(msgId); //未读消息标记已读
        // The detail and the attachment requests start together and can finish in either order,
        // because each one fills its own views.
        doAction();
        getAnnexList();
        initListener();
    }

    private void initView() {
        mDownloadUtils = new DownloadUtils(this);
    }

    /**
     * 消息标记已读
     */
    public void doReadAction(String msgid) {
        // The result is ignored (onNext is empty), so marking the message read never changes the
        // screen. Failures go to CommonSubscriber's own handling.
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).readMsg(msgid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject json) {
                    }
                });
    }

    private void initRecyclerView() {
        mAdapter = new NoticeAnnexAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void doAction() {
        // Shown before the detail request; the dialog is handed to the subscriber below along with
        // the activity.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getNotificationDetails(msgId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NotificationDetailBean>(loading, this) {
                    @Override
                    public void onNext(NotificationDetailBean notificationDetailBean) {
                        // When the response is not a success or has no data, setDataToView is
                        // skipped and the views keep their layout text.
                        if (notificationDetailBean.isSuccess()) {
                            if (notificationDetailBean.getData() != null) {
                                setDataToView(notificationDetailBean.getData());
                            }
                        }
                    }
                });
    }

    private void getAnnexList() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getAnnexList(msgId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NoticeAnnexBean>(loading, this) {
                    @Override
                    public void onNext(NoticeAnnexBean noticeAnnexBean) {
                        if (noticeAnnexBean.isSuccess()) {
                            if (noticeAnnexBean.getData() != null) {
                                // replaceData swaps in the full attachment list, so an empty list
                                // from the server clears the rows.
                                mAdapter.replaceData(noticeAnnexBean.getData());
                            }
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void setDataToView(NotificationDetailBean.DataBean dataBean) {
        // Each block writes its view only for a non-empty value; an empty value leaves the view's
        // current text untouched.
        if (!TextUtils.isEmpty(dataBean.getNotificationTitle())) {
            tvNoticeTitle.setText(dataBean.getNotificationTitle());
        }
        if (!TextUtils.isEmpty(dataBean.getNotificationContent())) {//通知内容
            htmlStr = dataBean.getNotificationContent();
            // Html.fromHtml turns the markup into styled text for display, and the raw markup
            // stays in htmlStr.
            tvContent.setText(Html.fromHtml(htmlStr));
        }
        if (!TextUtils.isEmpty(dataBean.getDataType())) {//来源渠道
            // The source code is mapped to its display name by SqlLiteUtil.getTcNameByCode.
            tvSource.setText(SqlLiteUtil.getTcNameByCode(this, dataBean.getDataType()));
        }
        if (!TextUtils.isEmpty(dataBean.getUrgency())) {//通知紧急度
            tvLevel.setText("紧急度" + SqlLiteUtil.getTcNameByCode(this, dataBean.getUrgency()));
            // The urgency code is compared against three literal codes, each choosing a background
            // drawable and text color. Any other code still sets the text but keeps the layout's
            // default styling.
            if (dataBean.getUrgency().equals("25621001")) {
                tvLevel.setBackgroundResource(R.drawable.notification_level_high_bg);
                tvLevel.setTextColor(getResources().getColor(R.color.color_F44452));
            } else if (dataBean.getUrgency().equals("25621002")) {
                tvLevel.setBackgroundResource(R.drawable.notification_level_middle_bg);
                tvLevel.setTextColor(getResources().getColor(R.color.color_2795FA));
            } else if (dataBean.getUrgency().equals("25621003")) {
                tvLevel.setBackgroundResource(R.drawable.notification_level_low_bg);
                tvLevel.setTextColor(getResources().getColor(R.color.globle_msg_next));
            }
        }
        // A date that cannot be parsed makes Long.parseLong throw NumberFormatException inside
        // onNext, and then the line is not set.
        if (!TextUtils.isEmpty(dataBean.getNotificationType())) { //通知类型
            // Shape: "<publish yyyy-MM-dd HH:mm>发布  |  <end yyyy-MM-dd>到期  |  <type name>  |
            // <org>·<person>". Each date arrives as a numeric string read with Long.parseLong; an
            // empty one leaves its place blank.
            tvTime.setText(
                    (TextUtils.isEmpty(dataBean.getPublishDate()) ? "" : DateUtil.longToDateString(Long.parseLong(dataBean.getPublishDate()), "yyyy-MM-dd HH:mm")) + "发布  |  " +
                            (TextUtils.isEmpty(dataBean.getEndTime()) ? "" : DateUtil.longToDateString(Long.parseLong(dataBean.getEndTime()), "yyyy-MM-dd")) + "到期  |  " +
                            SqlLiteUtil.getTcNameByCode(this, dataBean.getNotificationType()) + "  |  " + dataBean.getPublishOrgName()
                            + "·" + dataBean.getPublishPerson());
        }
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        tvReceive.setOnClickListener(this);
        // position is the tapped row; the item is cast to NoticeAnnexBean.DataBean, the type that
        // replaceData filled the list with.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticeAnnexBean.DataBean item = (NoticeAnnexBean.DataBean) adapter.getItem(position);
            // Kept in a field for showFile and downloadFile.
            mFileName = mDownloadUtils.parseName(item.getFileUrl());
            // The existence check goes by file name only, so two URLs that parse to the same name
            // share one local file.
            if (mDownloadUtils.isLocalExist(mFileName)) {
                showFile();
            } else {
                downloadFile(item.getFileUrl());
            }
        });
    }

    private void downloadFile(String fileUrl) {
        // Saves into DownloadUtils' download directory under mFileName; progress, completion or
        // failure then arrive at the listener methods below.
        mDownloadHelper.downloadFile(fileUrl, mDownloadUtils.getDownloadDir(), mFileName);
    }

    private void showFile() {
        // Resolves the local copy from mFileName and remembers its absolute path in mFilePath
        // before handing it to the reader.
        mFilePath = mDownloadUtils.getLocalFile(mFileName).getAbsolutePath();
        QbSdk.openFileReader(this, mFilePath, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the helper created with the field when the activity is destroyed.
        mDownloadHelper.dispose();
    }

    @Override
    public void onStartDownload() {

    }

    @Override
    public void onProgress(int progress) {
        // The progress value is shown as a percentage, e.g. 42 becomes "42%", and show is called
        // again on every update.
        loading.setText(progress + "%");
        loading.show();
    }

    @Override
    public void onFinishDownload(File file) {
        loading.close();
        // Opens the file that this download produced.
        mFilePath = file.getAbsolutePath();
        QbSdk.openFileReader(this, mFilePath, null, null);
    }

    @Override
    public void onFail(Throwable t) {
        loading.close();
        // The throwable's message is shown in a toast after the dialog closes.
        ToastUtil.s(t.getMessage());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back view finishes the activity; tvReceive also has this listener, but no
        // branch here, so its clicks are only tracked.
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        }
        // Reports every click to the Sensors Data tracker, whatever view was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
