/*
 * Binds the search screen's views to SearchActivity fields and wires their click handlers, then
 * clears those fields again in unbind. bind looks up each id in the source through the ButterKnife
 * finder; findRequiredView fails when an id is absent, and the quoted text names the field or
 * method in that error. Seven views are stored in fields, and five views get debounced listeners
 * that call back into the target activity.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call applies to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.ll_empty_content, "field 'mEmptyContent'");
    target.mEmptyContent = finder.castView(view, R.id.ll_empty_content, "field 'mEmptyContent'");
    view = finder.findRequiredView(source, R.id.recy_history_search_key_list, "field 'mHistorySearchPtrrv'");
    target.mHistorySearchPtrrv = finder.castView(view, R.id.recy_history_search_key_list, "field 'mHistorySearchPtrrv'");
    view = finder.findRequiredView(source, R.id.recy_hospital_list, "field 'mPtrrv'");
    target.mPtrrv = finder.castView(view, R.id.recy_hospital_list, "field 'mPtrrv'");
    view = finder.findRequiredView(source, R.id.edt_common_search, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.edt_common_search, "field 'searchEdt'");
    // This row, the clear button and the voice button are both stored as fields and given click
    // listeners, so the same looked-up view serves both.
    view = finder.findRequiredView(source, R.id.ll_action, "field 'llAction' and method 'llAction'");
    target.llAction = finder.castView(view, R.id.ll_action, "field 'llAction'");
    view.setOnClickListener(new LlActionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ib_clear, "field 'iBClear' and method 'clearSearchText'");
    target.iBClear = finder.castView(view, R.id.ib_clear, "field 'iBClear'");
    view.setOnClickListener(new ClearTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ib_voice_search, "field 'iBVoiceSearch' and method 'voiceSearch'");
    target.iBVoiceSearch = finder.castView(view, R.id.ib_voice_search, "field 'iBVoiceSearch'");
    view.setOnClickListener(new VoiceSearchClickListener(this, target));
    // The back button and the clear-history text only get listeners; no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'finishActivity'");
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_clear_history, "method 'clearHistoryKeyword'");
    view.setOnClickListener(new ClearHistoryClickListener(this, target));
  }

  /**
   * Sets to null exactly the seven fields that bind filled, so the activity no longer holds those
   * views; the listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mEmptyContent = null;
    target.mHistorySearchPtrrv = null;
    target.mPtrrv = null;
    target.searchEdt = null;
    target.llAction = null;
    target.iBClear = null;
    target.iBVoiceSearch = null;
  }
}
