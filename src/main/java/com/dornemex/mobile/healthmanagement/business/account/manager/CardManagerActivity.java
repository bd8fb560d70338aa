/*
 * Lists the health cards of one member and opens the flow to bind another. The member's id and
 * BindUserInfo come in through the extras. The id goes to CardListPresenter, and both values are
 * passed on to AddCardActivity. The presenter answers through the UserBindCardCallback methods,
 * with either a ready adapter or onReset when there is no card.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.business.account.manager.presenter.CardListPresenter;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.UserBindCardCallback;
import com.dornemex.mobile.healthmanagement.business.hospital.AddCardActivity;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;
import com.dornemex.mobile.healthmanagement.model.response.card.UserBindCard;

/**
 * 健康卡管理：一个就诊人已绑定的健康卡，添加时进入医院列表绑卡。
 * CardListPresenter reloads the member's cards on every resume.
 */
public class CardManagerActivity extends BaseBackToolBarActivity implements UserBindCardCallback {

    @Bind(R.id.recy_card_manager)
    RecyclerView mCardRecy;

    private CardListPresenter presenter;
    private String bindId;
    private BindUserInfo userInfo;

    @Override
    protected String getToolbarTitle() {
        return "健康卡管理";
    }

    @Override
    protected String getClickText() {
        return "添加";
    }

    @Override
    protected View.OnClickListener getClickListener() {
        return new AddCardClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_card_manager;
    }

    @Override
    protected void initData(Bundle extras) {
        // These are the same keys that PatientInfoActivity.cardManage fills in.
        bindId = extras.getString("BUNDLE_KEY_BIND_ID");
        userInfo = (BindUserInfo) extras.getSerializable("BUNDLE_KEY_USER_INFO");
    }

    @Override
    protected void initViews() {
        presenter = new CardListPresenter(this, this);
        // Set here, ahead of the presenter's first load in onResume.
        presenter.setBindingUserId(bindId);
        mCardRecy.setLayoutManager(new LinearLayoutManager(this));
        // The empty state is drawn in place of the list.
        setMsgTargetView(mCardRecy);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the base onResume; on returning from AddCardActivity, this reload brings in a
        // newly bound card.
        presenter.onResume();
    }

    /**
     * Opens the hospital list in card mode; a tapped hospital binds a card for this member.
     */
    void addCard() {
        Bundle bundle = new Bundle();
        // The keys and the member object mirror what this screen received, so AddCardActivity gets
        // the same member.
        bundle.putString("BUNDLE_KEY_FUN", "cardManager");
        bundle.putString("BUNDLE_KEY_VALUE", bindId);
        bundle.putSerializable("BUNDLE_KEY_USER_INFO", userInfo);
        openActivityWithBundle(AddCardActivity.class, bundle);
    }

    @Override
    public void onBindCardLoaded(SimpleRecyclerAdapter<UserBindCard> adapter) {
        // The list replaces any empty state left by onReset before the adapter is set.
        finishView();
        mCardRecy.setAdapter(adapter);
    }

    /**
     * A card was tapped; the list only shows the cards.
     */
    @Override
    public void onError(Object card) {

    }

    /**
     * No card yet: the empty state offers adding one.
     */
    @Override
    public void onReset() {
        // A fresh listener, so the empty state's action runs addCard just like the toolbar text
        // does.
        showAction("还没有绑定健康卡，点击添加", new AddCardClickListener(this));
    }

    @Override
    public void getItem(int position) {

    }

    @Override
    public void showError(int code, String message) {
        // Every error code is shown only as a toast, and the list is left as it was.
        showToast(message);
    }
}
