/*
 * ButterKnife binder for the message screen. bind first lets the parent binder bind its fields,
 * then looks up the required recycler view and stores it in msgListView. unbind clears the
 * parent's fields, then nulls that reference.
 */
package com.dornemex.mobile.healthmanagement.business.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class MessageActivity$$ViewBinder<T extends MessageActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.recy_message_view, "field 'msgListView'");
        target.msgListView = finder.castView(view, R.id.recy_message_view, "field 'msgListView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.msgListView = null;
  }
}
