/*
 * Loads the next page of hospitals when the dialog's list asks for more, while refresh does
 * nothing.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.LoadingListener;

class HospitalLoadMoreListener implements LoadingListener {

    final HospitalListDialog dialog;

    HospitalLoadMoreListener(HospitalListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        dialog.mPresenter.reset();
        // The presenter receives the page before it is advanced, so it lags the request by one:
        // request page 1 gives the presenter page 1, and the request then becomes 2.
        dialog.mPresenter.setPage(dialog.mRequest.getPage());

        dialog.mRequest.setPage(dialog.mRequest.getPage() + 1);
        dialog.mPresenter.setKeyword(dialog.mRequest.getKeyword());
        dialog.mPresenter.loadNextPage();
    }
}
