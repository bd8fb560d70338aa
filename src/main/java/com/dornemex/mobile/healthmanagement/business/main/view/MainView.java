/*
 * MainMessagePresenter calls one method of each show/hide pair whenever it recomputes that tab's
 * badge.
 */
package com.dornemex.mobile.healthmanagement.business.main.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

/**
 * View for the main screen: the badges on the message, index and find tabs.
 */
public interface MainView extends BaseView {
    void showMessageBadge();

    void hideMessageBadge();

    void showIndexBadge();

    void hideIndexBadge();

    void showFindBadge();

    void hideFindBadge();
}
