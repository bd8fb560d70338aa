/*
 * Screen contract the message list presenter drives: it installs the adapter, opens a native page
 * with extras or a web address, and ends a load with onReset or showEmpty.
 */
package com.dornemex.mobile.healthmanagement.business.message.view;

import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;

public interface MessageListView extends BaseView {
    void setAdapter(SimpleRecyclerAdapter<Message> paramSimpleRecyclerAdapter);

    void openPage(String paramString, Bundle paramBundle);

    void openUrl(String paramString);

    void onReset();
    void showEmpty();
}
