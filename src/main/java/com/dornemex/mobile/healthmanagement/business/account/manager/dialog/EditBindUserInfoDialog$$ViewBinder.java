/*
 * Connects an EditBindUserInfoDialog to its layout. bind finds the title text view, the input
 * field and the right-hand confirm text by id, casts each to its field type and stores it on the
 * target. unbind clears all three.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

public class EditBindUserInfoDialog$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.account.manager.dialog.EditBindUserInfoDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If an id is missing, findRequiredView fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.temp_alter_textview1, "field 'editTitleTv'");
    target.editTitleTv = finder.castView(view, R.id.temp_alter_textview1, "field 'editTitleTv'");
    view = finder.findRequiredView(source, R.id.edt_item_input, "field 'itemInputEdt'");
    target.itemInputEdt = finder.castView(view, R.id.edt_item_input, "field 'itemInputEdt'");
    view = finder.findRequiredView(source, R.id.txt_dialog_right, "field 'confirmTextView'");
    target.confirmTextView = finder.castView(view, R.id.txt_dialog_right, "field 'confirmTextView'");
  }

  @Override
  public void unbind(T target) {
    target.editTitleTv = null;
    target.itemInputEdt = null;
    target.confirmTextView = null;
  }
}
