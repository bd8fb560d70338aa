/*
 * Receives the message-ID list that MessagePresenter.loadAllIds subscribes for. A non-empty list
 * makes the presenter load messages after the first ID. A null or empty list, or an error, sets
 * loading so that finishLoading can hide the spinner, provided the stored messages were already
 * marked loaded.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.List;

import rx.Subscriber;

class MessageSubscriber extends Subscriber {

        final MessagePresenter presenter;
        MessageSubscriber(MessagePresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onNext(Object messageIds) {
            // The emitted item is cast without a check, so the ID observable is expected to emit
            // List<String>.
            this.onIdsLoaded((List<String>)messageIds);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogUtils.i("getAllId", "onError");

            // Setting loading lets finishLoading close the spinner even though no server load
            // happened.
            presenter.loading = true;

            presenter.finishLoading();

        }

        public void onIdsLoaded(List<String> messageIds){
            LogUtils.i("getAllId", "success");
            if(messageIds != null && messageIds.size() > 0){
                presenter.loadMessagesAfter(messageIds.get(0), messageIds);
            }else {
                presenter.loading = true;
                presenter.finishLoading();
            }
        }

    }
