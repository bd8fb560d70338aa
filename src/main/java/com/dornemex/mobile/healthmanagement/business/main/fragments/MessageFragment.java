/*
 * Shows the message tab as a list. initViews creates the MessagePresenter, sets the title and
 * prepares the RecyclerView with a divider. It then registers the list with MainActivity as the
 * target of its empty view. The list is refreshed on resume, but only while MainActivity reports
 * tab 1, and again whenever the fragment is unhidden. The adapter arrives through showMessages,
 * and getUnreadCount and handleNotify work on that adapter's items and notify types.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.ui.BaseFragment;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.main.message.MessagePresenter;
import com.dornemex.mobile.healthmanagement.business.main.view.MessageView;
import com.dornemex.mobile.healthmanagement.business.message.MessageActivity;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.widget.divider.DividerItemDecoration;

import java.util.List;

public class MessageFragment extends BaseFragment implements MessageView {

    // region variables
    public static final String TAG = MessageFragment.class.getName();

    private MessagePresenter presenter;
    private LinearLayoutManager layoutManager;

    @Bind(R.id.toolbar_common_fragment)
    Toolbar toolbar;
    @Bind(R.id.rl_common_toolbar)
    RelativeLayout rlCommonToolbar;
    @Bind(R.id.txt_common_fragment_toolbar_title)
    TextView mToolbarTitleTxt;

    @Bind(R.id.recy_main_message_list)
    RecyclerView mainListRecy;

    @Bind(R.id.progress_index)
    ProgressBar mProgress;
    // endregion

    // region methods of LifeCycle
    public MessageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews() {
        // The presenter must exist before onResume or onHiddenChanged run, since both call refresh
        // on it without a null check.
        presenter = new MessagePresenter(this, context);
        mToolbarTitleTxt.setText(getString(R.string.label_message_title));
        initRecyclerView();
        setupEmptyView();
    }

    //初始化recycleView
    private void initRecyclerView() {
        mainListRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        layoutManager = (LinearLayoutManager) mainListRecy.getLayoutManager();
        mainListRecy.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar colour is reapplied on each resume while this tab is current, before the
        // refresh.
        if (((MainActivity) getActivity()).getCurrentTabIndex() == 1) {
            applyToolbarColor();
            presenter.refresh();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Unhiding refreshes without the tab check and without reapplying the toolbar colour.
            presenter.refresh();
        }
    }
    // endregion

    // region action
    public MessagePresenter getPresenter() {
        return presenter;
    }
    // endregion

    // region methods of implementing interface
    @Override
    public void showMessages(SimpleRecyclerAdapter<MainMessageItemDto> adapter) {
        mainListRecy.setAdapter(adapter);
    }

    @Override
    public void handleNotify(NotifyType type) {
        Bundle bundle = new Bundle();
        // The notify type travels as its toString() value under this key, and the activity is
        // opened through BaseFragment's navigateToWithBundle.
        bundle.putString("BUNDLE_KEY_MSG_TYPE", type.toString());
        navigateToWithBundle(MessageActivity.class, bundle);
    }

    /**
     * 获取当前消息list中，notifyType为description的消息所处的position，没有则返回-1
     */
    @Override
    public int getUnreadCount(String description) {
        // Returns the index of the first item whose notify type string equals description; for
        // types [A, B, B] and "B" it returns 1. It assumes showMessages has already set a
        // SimpleRecyclerAdapter.
        int pos = -1;
        // The adapter's items, drawn or not.
        List<MainMessageItemDto> items = ((SimpleRecyclerAdapter<MainMessageItemDto>) mainListRecy.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getNotifyType().toString().equals(description)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    @Override
    public void showError(int errorMsg, String errorMessage) {

    }

    @Override
    public void getItem(int pos) {

    }
    // endregion
    // region method assembly
    private void setupEmptyView() {
        ((MainActivity) getActivity()).setEmptyView(mainListRecy);
    }

    public void applyToolbarColor() {
        // Both bars are null-checked because this public method can run while the views are
        // unbound. Alpha 255 makes the colorPrimary background fully opaque.
        if (rlCommonToolbar != null) {
            LogUtils.debug(TAG, "设定消息栏的颜色：colorPrimary");
            rlCommonToolbar.setBackgroundResource(R.color.colorPrimary);
            rlCommonToolbar.getBackground().setAlpha(255);
        }
        if (toolbar != null) {
            LogUtils.debug(TAG, "设定消息栏的颜色：colorPrimary");
            toolbar.setBackgroundResource(R.color.colorPrimary);
            toolbar.getBackground().setAlpha(255);
        }
    }

    // region method of loading view
    @Override
    public void showLoading() {
        // Visibility is changed only when it differs, so repeated calls do nothing; hideLoading
        // below follows the same rule for GONE.
        if (mProgress != null && mProgress.getVisibility() != View.VISIBLE) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mProgress != null && mProgress.getVisibility() != View.GONE) {
            mProgress.setVisibility(View.GONE);
        }
    }
    // endregion
}
