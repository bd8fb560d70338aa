/*
 * Drives the prescription (PREDRUG) tasks under Robolectric against the test server, using the
 * same service, sign-in and home-tab route as the health plan tests. openTaskDetail opens the
 * detail of a task by title, and its handle starts DrugListActivity. Confirming a complete drug
 * list starts ConfirmDrugPlanActivity and finishes the list with RESULT_OK, but the task is signed
 * only after the detail receives that result. A drug with missing usage is marked and blocks
 * confirming until it is edited in AlterDrugActivity through picker dialogs; the edit is written
 * into the task's note as a JSON drug array.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.signIn;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.PrescriptionDrug;
import com.dornemex.mobile.healthmanagement.service.AppService;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.NumberPickerView;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

/**
 * Prescription tasks (PREDRUG) from the health plan: the drug list, confirming it, and editing one drug, on the
 * server's two prescriptions for a new user (one complete, one with a drug lacking its usage).
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {



    /** The app's background service, started as the app starts it, so that signed tasks are uploaded. */
    private ServiceController<AppService> service;

    @BeforeClass
    public static void startServer() {
        // Started once for the class; both tests sync tasks with it.
        AppTestSupport.server();
    }

    @After
    public void stopServiceAndSignOut() {
        // Set by openTaskDetail; destroyed after each test before logging out.
        if (service != null) {
            service.destroy();
        }
        HealthMgmtApplication.logout();
    }

    @Test
    public void confirmedPrescriptionIsSentThenTheTaskIsSigned() {
        PlanDetailActivity detail = openTaskDetail("确认处方用药");
        String id = detail.getIntent().getStringExtra("BUNDLE_KEY_PLAN_DETAIL_ID");
        detail.plan_task_handle_ll.performClick();
        Intent toDrugs = shadowOf(detail).getNextStartedActivity();
        DrugListActivity drugs = Robolectric.buildActivity(DrugListActivity.class, toDrugs).setup().get();
        // Rows follow the prescription's drug order: index 0 and index 1 as the server sent them.
        assertEquals("苯磺酸氨氯地平片", drugText(drugs.recy_drug_list, 0, R.id.txt_item_drug_list_medicine));
        assertEquals("阿司匹林肠溶片", drugText(drugs.recy_drug_list, 1, R.id.txt_item_drug_list_medicine));
        // Every drug in this prescription is complete, so confirming is enabled from the start.
        assertTrue(drugs.drug_list_handle_tv.isEnabled());

        drugs.drug_list_handle_tv.performClick();
        // Confirming finishes the drug list asynchronously, after the confirmation page is
        // started.
        waitUntil("the confirmation page", drugs::isFinishing);
        assertEquals(ConfirmDrugPlanActivity.class.getName(),
                shadowOf(drugs).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(drugs).getResultCode());
        // The drug list does not sign the task itself; it stays UNDONE until the detail receives
        // the list's result.
        assertEquals("UNDONE", new PlanTaskManager().getPlanTaskById(id).getCategory());
        // Robolectric does not pass results between activities, so the list's OK result is handed
        // to the detail by hand, and that signs the task.
        shadowOf(detail).receiveResult(toDrugs, Activity.RESULT_OK, shadowOf(drugs).getResultIntent());
        assertEquals("已完成", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals("DONE", new PlanTaskManager().getPlanTaskById(id).getCategory());
        waitUntil("the sign uploaded", () -> Boolean.TRUE.equals(new PlanTaskManager().getPlanTaskById(id).getEnabled()));
        assertEquals("DONE", post("planTask/getPlanTaskDetail", HealthMgmtApplication.getToken(), "planTaskId", id)
                .getAsJsonObject("data").get("status").getAsString());
    }

    @Test
    public void editedDrugIsStoredInTheTaskAndEnablesConfirm() {
        PlanDetailActivity detail = openTaskDetail("完善处方用法");
        String id = detail.getIntent().getStringExtra("BUNDLE_KEY_PLAN_DETAIL_ID");
        detail.plan_task_handle_ll.performClick();
        // The controller is kept so the list can be paused while the edit screen is open and
        // resumed after it returns, as a real activity would be.
        ActivityController<DrugListActivity> drugsController =
                Robolectric.buildActivity(DrugListActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        DrugListActivity drugs = drugsController.get();
        // Index 1 is the drug without usage; its failure mark shows, and it keeps confirm disabled
        // below.
        assertEquals(View.VISIBLE, drugRow(drugs.recy_drug_list, 1).findViewById(R.id.txt_item_drug_list_fail).getVisibility());
        assertFalse(drugs.drug_list_handle_tv.isEnabled());

        drugRow(drugs.recy_drug_list, 1).performClick();
        Intent toEdit = shadowOf(drugs).getNextStartedActivity();
        drugsController.pause();
        AlterDrugActivity edit = Robolectric.buildActivity(AlterDrugActivity.class, toEdit).setup().get();
        assertEquals("盐酸二甲双胍片", edit.txt_alterdrug_name.getText().toString());
        // Per the asserts below, these picker values end up as a 2.5片 dosage, 3 times a day, 7
        // days and the first entry of the usage array.
        pick(edit, R.id.rl_drug_dosage, R.id.picker_hour, 2, R.id.picker_minute, 2, R.id.picker_unit, 0);
        pick(edit, R.id.rl_drug_freq, R.id.picker_freq, 2);
        pick(edit, R.id.rl_drug_days, R.id.picker_days, 6);
        pick(edit, R.id.rl_drug_usage, R.id.piker_usage, 0);
        ((EditText) edit.findViewById(R.id.edt_drug_test)).setText("饭后服用");
        // The toolbar action saves the edit and finishes the screen with a result, which is handed
        // to the list below.
        edit.findViewById(R.id.txt_toolbar_click).performClick();
        assertTrue(edit.isFinishing());

        shadowOf(drugs).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Resumed only after the result is in, so whatever the list does on resume sees the edited
        // drug before its rows are read.
        drugsController.resume();
        // Value 0 on the usage picker corresponds to element 0 of this array.
        String usage = drugs.getResources().getStringArray(R.array.usage)[0];
        assertEquals("2.5片/次", drugText(drugs.recy_drug_list, 1, R.id.txt_item_drug_list_dosage));
        assertEquals("3次/日", drugText(drugs.recy_drug_list, 1, R.id.txt_item_drug_list_freq));
        assertEquals(usage, drugText(drugs.recy_drug_list, 1, R.id.txt_item_drug_list_useway));
        assertTrue(drugs.drug_list_handle_tv.isEnabled());
        // The task's note holds the whole drug list as JSON, and the edit is written back into it.
        List<PrescriptionDrug> stored = JsonUtils.parseJsonArray(new PlanTaskManager().getPlanTaskById(id).getNote(), PrescriptionDrug.class);
        PrescriptionDrug edited = stored.get(1);
        // The edited drug keeps its prescription drug id; only its usage fields change.
        assertEquals("RX002-2", edited.getPreScriptionDrugId());
        assertEquals("2.5片 3 7 " + usage + " 饭后服用", edited.getRecipeDosage() + " " + edited.getTimesOfDay() + " "
                + edited.getUseDay() + " " + edited.getUsage() + " " + edited.getMark());
        // The other drug is left as it was.
        assertEquals("1片", stored.get(0).getRecipeDosage());
    }

    /** Signs in, opens the home tab's health plan and taps the task with this title; returns its detail. */
    private PlanDetailActivity openTaskDetail(String title) {
        signIn(newPhone());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service = Robolectric.buildService(AppService.class, started).create().startCommand(0, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the server's eight tasks for today and the home tab's guide task
        waitUntil("today's tasks stored", () -> new PlanTaskManager().countUndonePlanTasksByDate(new Date()) == 9);
        main.findViewById(R.id.rl_index_solution).performClick();
        HealthPlanActivity plan = AppTestSupport.startNext(main, HealthPlanActivity.class);
        waitUntil("the list", () -> plan.mRecyView.getAdapter() != null);
        layout(plan.mRecyView);
        // No break: every row with this title is tapped, which here is one row, since only today
        // is loaded.
        for (int i = 0; i < plan.mRecyView.getChildCount(); i++) {
            TextView shown = plan.mRecyView.getChildAt(i).findViewById(R.id.img_item_index_medecine);
            if (shown != null && title.contentEquals(shown.getText())) {
                plan.mRecyView.getChildAt(i).performClick();
            }
        }
        return AppTestSupport.startNext(plan, PlanDetailActivity.class);
    }

    /** Opens a picker dialog by its row, turns its pickers to the given values (id, value, ...) and taps done. */
    private static void pick(AlterDrugActivity edit, int row, int... pickerValues) {
        edit.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // pickerValues must come in id, value pairs; an odd count would throw
        // ArrayIndexOutOfBoundsException on the last id.
        for (int i = 0; i < pickerValues.length; i += 2) {
            ((NumberPickerView) dialog.findViewById(pickerValues[i])).setValue(pickerValues[i + 1]);
        }
        dialog.findViewById(R.id.txt_plan_finish).performClick();
        // Lets the done tap's dismissal run before checking that the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static View drugRow(XRecyclerView list, int index) {
        // Lays the list out first, so that index counts the laid-out children, which the asserts
        // treat as drug rows in list order.
        layout(list);
        return list.getChildAt(index);
    }

    private static String drugText(XRecyclerView list, int index, int id) {
        return ((TextView) drugRow(list, index).findViewById(id)).getText().toString();
    }

    private static void layout(XRecyclerView list) {
        // Fixed 720 × 6000 size, so Robolectric lays out child views for every row before they are
        // read by index.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
    }
}
