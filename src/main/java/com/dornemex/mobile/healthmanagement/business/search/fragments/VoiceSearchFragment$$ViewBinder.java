/*
 * Connects VoiceSearchFragment's annotated view fields and its click handler to the inflated
 * layout, and releases them again. bind looks up each view by id, casts it to the field's declared
 * type and assigns it on the target. unbind sets the same ten fields back to null. bind therefore
 * has to run before the fragment touches any of these fields.
 */
package com.dornemex.mobile.healthmanagement.business.search.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornemex.mobile.healthmanagement.R;

public class VoiceSearchFragment$$ViewBinder<T extends VoiceSearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails here with the quoted description
   * naming the field instead of leaving the field null. The single view variable is reused for
   * every lookup, and after the last one it holds the iv_voice view that receives the listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_voice_tip, "field 'llVoiceTip'");
    target.llVoiceTip = finder.castView(view, R.id.ll_voice_tip, "field 'llVoiceTip'");
    view = finder.findRequiredView(source, R.id.iv_voice_tip, "field 'tvVoiceTip'");
    target.tvVoiceTip = finder.castView(view, R.id.iv_voice_tip, "field 'tvVoiceTip'");
    view = finder.findRequiredView(source, R.id.ll_voice_result_tip, "field 'llVoiceResultTip'");
    target.llVoiceResultTip = finder.castView(view, R.id.ll_voice_result_tip, "field 'llVoiceResultTip'");
    view = finder.findRequiredView(source, R.id.iv_voice_result_tip, "field 'voiceResultTip1'");
    target.voiceResultTip1 = finder.castView(view, R.id.iv_voice_result_tip, "field 'voiceResultTip1'");
    view = finder.findRequiredView(source, R.id.iv_voice_result_tip2, "field 'voiceResultTip2'");
    target.voiceResultTip2 = finder.castView(view, R.id.iv_voice_result_tip2, "field 'voiceResultTip2'");
    view = finder.findRequiredView(source, R.id.ll_voice_result, "field 'llVoiceResult'");
    target.llVoiceResult = finder.castView(view, R.id.ll_voice_result, "field 'llVoiceResult'");
    view = finder.findRequiredView(source, R.id.iv_voice_result, "field 'tvVoiceResult'");
    target.tvVoiceResult = finder.castView(view, R.id.iv_voice_result, "field 'tvVoiceResult'");
    view = finder.findRequiredView(source, R.id.iv_voice_result_to_search, "field 'tvVoiceResultToSearch'");
    target.tvVoiceResultToSearch = finder.castView(view, R.id.iv_voice_result_to_search, "field 'tvVoiceResultToSearch'");
    view = finder.findRequiredView(source, R.id.spkit_voiceing, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.spkit_voiceing, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'voice'");
    target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    // A debouncing listener filters rapid repeated taps, so quick taps on the microphone icon do
    // not each call voice() and start another listening session.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.voice();
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned. The click listener set on iv_voice is not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.llVoiceTip = null;
    target.tvVoiceTip = null;
    target.llVoiceResultTip = null;
    target.voiceResultTip1 = null;
    target.voiceResultTip2 = null;
    target.llVoiceResult = null;
    target.tvVoiceResult = null;
    target.tvVoiceResultToSearch = null;
    target.progressBar = null;
    target.ivVoice = null;
  }
}
