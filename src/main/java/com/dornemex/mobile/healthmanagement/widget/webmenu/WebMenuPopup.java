/*
 * A popup window that lists web menu entries in a vertical RecyclerView with dividers. setMenuData
 * creates the adapter and its click listener on the first call, and on later calls it refills that
 * same adapter. WebMenuItemClickListener reads the package-private adapter and listener fields to
 * forward clicks. On dismiss the popup shrinks away, and no show animation is supplied.
 */
package com.dornemex.mobile.healthmanagement.widget.webmenu;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.jsreq.WebMenu;
import com.dornemex.mobile.healthmanagement.widget.popup.BasePopupWindow;
import com.dornemex.mobile.healthmanagement.widget.divider.DividerItemDecoration2;

import java.util.List;

public class WebMenuPopup extends BasePopupWindow {

    private Activity activity;
    private RecyclerView menuRecycler;
    /**
     * Null until the first setMenuData call; it is package-private so the click listener can look
     * up the clicked item.
     */
    SimpleRecyclerAdapter<WebMenu> adapter;
    /**
     * May stay null; a click then only dismisses the popup.
     */
    OnWebMenuClickListener listener;

    public WebMenuPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        setupRecycler(activity);
    }

    private void setupRecycler(Activity activity) {
        // contentView must already be inflated by the BasePopupWindow constructor, since this runs
        // right after super().
        menuRecycler = (RecyclerView) contentView.findViewById(R.id.recy_popup_web_menu);
        menuRecycler.setLayoutManager(new LinearLayoutManager(activity));
        menuRecycler.addItemDecoration(new DividerItemDecoration2(activity, LinearLayoutManager.VERTICAL));
    }

    public void setMenuData(List<WebMenu> data) {
        // On the first call this creates the adapter from the given list and attaches the click
        // listener. Later calls clear and refill the same adapter, so the listener and the
        // RecyclerView binding stay in place.
        SimpleRecyclerAdapter<WebMenu> adapter = this.adapter;
        if (adapter == null) {
            this.adapter = new WebMenuAdapter(this, activity, R.layout.item_recy_web_menu, data);
            this.adapter.setOnItemClickListener(new WebMenuItemClickListener(this));
            menuRecycler.setAdapter(this.adapter);
        } else {
            adapter.clear();
            adapter.addItems(data);
        }
    }

    public void setOnMenuClickListener(OnWebMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Animation createShowAnimation() {
        return null;
    }

    @Override
    protected View createCloseView() {
        return contentView.findViewById(R.id.rllt_popup_web_menu);
    }

    @Override
    public View getContentView() {
        // Inflates a new view from popup_web_menu on every call.
        return inflate(R.layout.popup_web_menu);
    }

    @Override
    public View getAnchorView() {
        // The inner content block, looked up in the already inflated content view, serves as the
        // anchor.
        return contentView.findViewById(R.id.llyt_popup_web_content);
    }


    @Override
    public Animation createDismissAnimation() {
        // Scales from full size to zero on both axes; the pivot values 1 and 0 are fractions of
        // the popup's own size.
        Animation scale = createScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        return scale;
    }
}
