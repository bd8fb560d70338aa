/*
 * Paging callbacks for the message list. Load-more asks the activity's presenter for more messages
 * of the activity's current msgType, while refresh does nothing.
 */
package com.dornemex.mobile.healthmanagement.business.message;

import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.LoadingListener;

class MessageLoadListener implements LoadingListener {
    final MessageActivity activity;

    MessageLoadListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        activity.getPresenter().loadMore(activity.msgType);
    }
}
