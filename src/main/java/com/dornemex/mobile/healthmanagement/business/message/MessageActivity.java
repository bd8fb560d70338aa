/*
 * Lists messages of one notification category, chosen by the BUNDLE_KEY_MSG_TYPE extra. The type
 * string, read at start-up or from a later intent delivered to the running activity, selects the
 * toolbar title and is passed to the message presenter. The presenter loads the list, supplies the
 * adapter through setAdapter, and calls back to open web pages or app screens. The list offers
 * only load-more paging, which MessageLoadListener forwards to the presenter with the same type.
 * The presenter must be created before the list is configured, because configuring the list
 * triggers the first load.
 */
package com.dornemex.mobile.healthmanagement.business.message;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.business.message.presenter.MessageListPresenter;
import com.dornemex.mobile.healthmanagement.business.message.view.MessageListView;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.utils.EnumParser;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

/**
 * 各类消息列表页
 *
 */
public class MessageActivity extends
        BaseBackToolBarActivity implements MessageListView {

    @Bind(R.id.recy_message_view)
    XRecyclerView msgListView;

    /**
     * Raw category string from the extras. It may be null, and loading then falls back to an empty
     * string.
     */
    String msgType;
    MessageListPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Reads the launch extras; getString returns null when the key is absent.
        msgType = bundle.getString("BUNDLE_KEY_MSG_TYPE");
    }

    @Override
    protected String getToolbarTitle() {
        // Stays empty when getNotifyType returns null or gives a type the switch does not list.
        String title = "";
        NotifyType notifyType = getNotifyType();
        if (notifyType != null) {
            switch (notifyType) {
                case SYSTEM:
                    title = getString(R.string.label_message_system);
                    break;
                case HEALTHMANAGER:
                    title = getString(R.string.label_message_healthmanager);
                    break;
                case REGISTER:
                    title = getString(R.string.label_message_register);
                    break;
                case INPATIENT:
                    title = getString(R.string.label_message_inpatient);
                    break;
                case CIRCLE:
                    title = getString(R.string.label_message_circle);
                    break;
                case CONSULT:
                    title = activity.getString(R.string.label_message_consult);
                    break;
                case PAY:
                    title = activity.getString(R.string.label_message_pay);
                    break;
                case HOSPITALIZE:
                    title = activity.getString(R.string.label_message_situation);
                    break;
                case PLAN_TASK:
                    title = activity.getString(R.string.label_message_healthplan);
                    break;
            }
        }
        return title;
    }

    @Override
    protected void initViews() {
        // Created before setupListView, because that method immediately calls
        // presenter.loadMessages.
        presenter = new MessageListPresenter(this, this);
        setupListView();
        msgListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the new extras. The list is
        // then reconfigured and reloaded for the possibly new type.
        setIntent(intent);
        loadMsgTypeFromIntent(getIntent());
    }

    private void loadMsgTypeFromIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Without extras the previous type is kept and loaded again.
        if (bundle != null) {
            msgType = bundle.getString("BUNDLE_KEY_MSG_TYPE");
        }
        setupListView();
    }

    /**
     * 列表样式相关设置
     */
    private void setupListView() {
        msgListView.setLayoutManager(new LinearLayoutManager(this));
        msgListView.setRefreshProgressStyle(22);
        msgListView.setLoadingMoreEnabled(true);
        // Only bottom paging is offered. Pull refresh is off, and MessageLoadListener's onRefresh
        // body is empty.
        msgListView.setPullRefreshEnabled(false);
        msgListView.setLoadingMoreProgressStyle(22);
        msgListView.setLoadingListener(new MessageLoadListener(this));
        // A null type becomes an empty string, so the presenter always receives a non-null value.
        presenter.loadMessages(msgType != null ? msgType : "");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getItem(int position) {
    }

    @Override
    public void setAdapter(SimpleRecyclerAdapter<Message> adapter) {
        msgListView.setAdapter(adapter);
    }

    @Override
    public void onReset() {
        // Ends the load-more indicator when the presenter reports that paging state is reset.
        msgListView.loadMoreComplete();
    }

    @Override
    public void showError(int errorCode, String toast) {

    }

    @Override
    public void showEmpty() {
        // Keeps pull refresh turned off when the presenter reports an empty list.
        msgListView.setPullRefreshEnabled(false);
    }

    @Override
    public void openUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_URL", url);
        openActivityWithBundle(CommonWebActivity.class, bundle);
    }

    @Override
    public void openPage(String page, Bundle bundle) {
        try {
            // If starting the page throws ActivityNotFoundException, the error is logged and this
            // screen stays open.
            openActionIfLoggedIn(page, bundle);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
            LogUtils.error("not found activity " + page);
        }
    }

    /**
     * 获取消息类型
     */
    public NotifyType getNotifyType() {
        // Parsed from msgType on each call, so the result follows any type delivered through
        // onNewIntent.
        return EnumParser.toNotifyType(msgType);
    }

    public MessageListPresenter getPresenter() {
        // Exposed for MessageLoadListener, which calls loadMore through it.
        return presenter;
    }
}
