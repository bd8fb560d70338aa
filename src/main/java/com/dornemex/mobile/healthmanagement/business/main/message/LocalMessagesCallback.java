/*
 * Handles the result of MessagePresenter's local message query: on success it hands the list to
 * showMessages, and on failure it only logs, so the list on screen stays as it was.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.main.view.MessageView;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.List;

/**
 * Receives the locally stored message rows, one per notify type, and shows them.
 */
class LocalMessagesCallback extends BaseObserver<BaseDataResponse<List<MainMessageItemDto>>, MessageView> {

    final MessagePresenter presenter;

    LocalMessagesCallback(MessagePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<MainMessageItemDto>> response) {
        // The data list goes to showMessages as received; an empty or null list is left to
        // showMessages to handle.
        presenter.showMessages(response.getData());
    }

    @Override
    protected void onFail(int errCode, String errMsg) {
        // The log tag names the load, so failures of this query can be told apart from those of
        // getNewestMessage.
        LogUtils.e("loadMainMessages", errMsg);
    }
}
