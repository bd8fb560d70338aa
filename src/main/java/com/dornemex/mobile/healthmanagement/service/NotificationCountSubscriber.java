/*
 * Rx subscriber that takes a response holding sync records and writes the list's size into the
 * txt_notification_out view through WhiteService. Completion and errors are ignored, so a failed
 * request writes nothing.
 */
package com.dornemex.mobile.healthmanagement.service;

import rx.Subscriber;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;

import java.util.List;

class NotificationCountSubscriber extends Subscriber {

    final WhiteService service;

    NotificationCountSubscriber(WhiteService whiteService) {
        super();
        this.service = whiteService;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Object o) {
        showUnreadCount((BaseDataResponse) o);
    }

    public void showUnreadCount(BaseDataResponse<List<SyncRecord>> baseDataResponse) {
        List<SyncRecord> data = baseDataResponse.getData();
        // A null list leaves the text untouched; an empty list writes "0".
        if (data != null) {
            int size = data.size();
            this.service.setRemoteText(R.id.txt_notification_out, "" + size);
        }
    }
}
