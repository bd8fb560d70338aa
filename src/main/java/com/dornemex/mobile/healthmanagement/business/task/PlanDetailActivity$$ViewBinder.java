/*
 * Connects PlanDetailActivity's view fields to its layout and attaches its click listeners. bind
 * runs the parent binder first. It then looks up each required view in source by id, casts it to
 * the field's type and stores it on the target. Three of the views also get listeners built from
 * this binder and the target. unbind runs the parent's unbind, then sets the same fields back to
 * null.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class PlanDetailActivity$$ViewBinder<T extends PlanDetailActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The parent binder runs first, so the base activity's fields are bound before this
        // class's fields.
        super.bind(finder, target, source);
        // findRequiredView throws an exception naming the field when the id is not found in
        // source, and castView throws when the view has the wrong type, so a layout change fails
        // here rather than leaving a null field.
        target.detailBelongTV = finder.castView((View) finder.findRequiredView(source, R.id.txt_detail_belong, "field 'detailBelongTV'"), R.id.txt_detail_belong, "field 'detailBelongTV'");
        target.detailTimeTxt = finder.castView((View) finder.findRequiredView(source, R.id.txt_detail_time, "field 'detailTimeTxt'"), R.id.txt_detail_time, "field 'detailTimeTxt'");
        target.plantaskHandleTv = finder.castView((View) finder.findRequiredView(source, R.id.plan_task_handle_tv, "field 'plantaskHandleTv'"), R.id.plan_task_handle_tv, "field 'plantaskHandleTv'");
        // The button row is looked up once and used both for the field and for its listener, which
        // is why the description names the operatePlanTask method too.
        View handleView = finder.findRequiredView(source, R.id.plan_task_handle_ll, "field 'plan_task_handle_ll' and method 'operatePlanTask'");
        target.plan_task_handle_ll = finder.castView(handleView, R.id.plan_task_handle_ll, "field 'plan_task_handle_ll'");
        // PlanDetailActivity replaces this listener on unlocked UNDONE tasks, because
        // setOnClickListener keeps only the last listener set.
        handleView.setOnClickListener(new PlanDetailOperateClickListener(this, target));
        target.plantaskHandleImg = finder.castView((View) finder.findRequiredView(source, R.id.plan_task_handle_img, "field 'plantaskHandleImg'"), R.id.plan_task_handle_img, "field 'plantaskHandleImg'");
        target.detailNumberTV = finder.castView((View) finder.findRequiredView(source, R.id.txt_detail_number, "field 'detailNumberTV'"), R.id.txt_detail_number, "field 'detailNumberTV'");
        target.detailFreTV = finder.castView((View) finder.findRequiredView(source, R.id.txt_detail_fre, "field 'detailFreTV'"), R.id.txt_detail_fre, "field 'detailFreTV'");
        target.detailNowTV = finder.castView((View) finder.findRequiredView(source, R.id.txt_detail_now, "field 'detailNowTV'"), R.id.txt_detail_now, "field 'detailNowTV'");
        target.detailStyleTV = finder.castView((View) finder.findRequiredView(source, R.id.txt_detail_style, "field 'detailStyleTV'"), R.id.txt_detail_style, "field 'detailStyleTV'");
        target.detailBeforeTV = finder.castView((View) finder.findRequiredView(source, R.id.txt_detail_before, "field 'detailBeforeTV'"), R.id.txt_detail_before, "field 'detailBeforeTV'");
        target.temp_iv_detail = finder.castView((View) finder.findRequiredView(source, R.id.temp_iv_detail, "field 'temp_iv_detail'"), R.id.temp_iv_detail, "field 'temp_iv_detail'");
        target.mTopTip = finder.castView((View) finder.findRequiredView(source, R.id.ll_tips, "field 'mTopTip'"), R.id.ll_tips, "field 'mTopTip'");
        target.mTopTipText = finder.castView((View) finder.findRequiredView(source, R.id.tv_plan_tips, "field 'mTopTipText'"), R.id.tv_plan_tips, "field 'mTopTipText'");
        View maskView = finder.findRequiredView(source, R.id.rl_plan_mask, "field 'rl_plan_mask' and method 'toPlanDExtail'");
        target.rl_plan_mask = finder.castView(maskView, R.id.rl_plan_mask, "field 'rl_plan_mask'");
        // Setting a listener also makes the mask clickable, so it takes the taps that fall on it.
        maskView.setOnClickListener(new PlanDetailDetailClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.rl_belong_project, "method 'planTaskDetail'")).setOnClickListener(new PlanDetailTaskClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared and the view listeners stay attached, so code that runs after
        // unbind must check these fields for null, as operatePlanTask does for rl_plan_mask.
        super.unbind(target);
        target.detailBelongTV = null;
        target.detailTimeTxt = null;
        target.plantaskHandleTv = null;
        target.plan_task_handle_ll = null;
        target.plantaskHandleImg = null;
        target.detailNumberTV = null;
        target.detailFreTV = null;
        target.detailNowTV = null;
        target.detailStyleTV = null;
        target.detailBeforeTV = null;
        target.temp_iv_detail = null;
        target.mTopTip = null;
        target.mTopTipText = null;
        target.rl_plan_mask = null;
    }

}
