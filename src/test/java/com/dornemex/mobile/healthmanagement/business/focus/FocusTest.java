/*
 * Drives the followed-doctors screen under Robolectric against the shared test server. Each test
 * signs in a new phone, binds an identity card and installs the resulting profile. It then opens
 * the My tab of the main screen and clicks its focus entry to reach FocusActivity. The doctor test
 * waits for the server-backed rows and reads their fields. The hospital test switches to the
 * second tab, checks that a row opens the web introduction, then drives that page's presenter with
 * a search nothing matches, so the empty text replaces only that page's list.
 */
package com.dornemex.mobile.healthmanagement.business.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.focus.presenter.HospitalListPresenter;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainTab;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * 我的医生: the followed doctors and hospitals the server holds for the user, opened from the My tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusTest {



    /**
     * Runs once before any test, so the AppTestSupport.server() setup exists before openFocus
     * posts anything.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /** Signs in with a complete profile and opens 我的医生 from the My tab. */
    private static FocusActivity openFocus() {
        // The access token from this login authorises the bindIdCard post; the card must be bound
        // before the profile is read from the reply.
        JsonObject login = AppTestSupport.signIn(AppTestSupport.newPhone());
        JsonObject bound = AppTestSupport.post("userInfo/bindIdCard", login.get("access_token").getAsString(),
                "name", "张三", "idcard", "11010519491231002X");
        // The user profile and member flag are set on the application before MainActivity is
        // built, so the activity starts with them already in place.
        HealthMgmtApplication.setUserInfo(new Gson().fromJson(bound.get("data"), UserInfo.class));
        HealthMgmtApplication.setHasMember(true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(new Bundle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((TabHost) main.findViewById(R.id.host_main)).setCurrentTab(MainTab.MY.getIndex());
        // Switching tabs leaves work queued on the main looper; idling it lets the My fragment
        // attach before it is looked up by its tag, which is the tab index turned into a string.
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag(MainTab.MY.getIndex() + "").getView()
                .findViewById(R.id.txt_my_focus).performClick();
        // The click only records the intent, so startNext is given the main activity that fired it
        // and the class expected next.
        return AppTestSupport.startNext(main, FocusActivity.class);
    }

    @Test
    public void followedDoctorsAreListed() {
        FocusActivity focus = openFocus();
        RecyclerView list = (RecyclerView) focus.findViewById(R.id.recy_focus_doctor_list);
        // The rows arrive asynchronously, so the test polls until both doctors are attached before
        // reading any field; row() returns null until then, which keeps the condition false.
        AppTestSupport.waitUntil("the followed doctors", () -> row(list, "陈立") != null && row(list, "周敏") != null);

        View chen = row(list, "陈立");
        assertEquals("主任医师", text(chen, R.id.txt_item_index_doctor_level));
        assertEquals("4.9", text(chen, R.id.txt_item_index_doctor_score));
        assertEquals("越秀区第一人民医院", text(chen, R.id.txt_item_index_hospital_name));
        assertEquals("心血管内科", text(chen, R.id.txt_item_index_hospital_dept_name));
        assertEquals("高血压、冠心病", text(chen, R.id.txt_item_index_doctor_speciality));
        // A doctor without a score shows none.
        assertEquals(View.GONE, row(list, "周敏").findViewById(R.id.txt_item_index_doctor_score).getVisibility());
        // Each row carries its own hospital name, so two doctors show two different hospitals.
        assertEquals("福田区中心医院", text(row(list, "周敏"), R.id.txt_item_index_hospital_name));
    }

    @Test
    public void followedHospitalsAreListedInTheSecondTabARowOpensItsIntroductionAndNoneShowTheEmptyText() {
        FocusActivity focus = openFocus();
        // Tab index 1 is assumed to be the hospital page; the title check fails the test if the
        // tab order changes.
        TabLayout.Tab tab = ((TabLayout) focus.findViewById(R.id.tab_focus)).getTabAt(1);
        assertEquals("我的医院", tab.getText().toString());
        tab.select();
        RecyclerView list = (RecyclerView) focus.findViewById(R.id.recy_focus_hospital_list);
        AppTestSupport.waitUntil("the followed hospitals", () -> AppTestSupport.rowShowing(list, "越秀区第一人民医院") != null
                && AppTestSupport.rowShowing(list, "天河区人民医院") != null && AppTestSupport.rowShowing(list, "福田区中心医院") != null);

        // Robolectric records activity starts instead of running them, so getNextStartedActivity
        // returns the intent this click fired.
        AppTestSupport.rowShowing(list, "天河区人民医院").performClick();
        Intent open = shadowOf(focus).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), open.getComponent().getClassName());
        // The URL is passed as the assertion message, so a failure prints the whole URL.
        assertTrue(open.getStringExtra("BUNDLE_KEY_URL"), open.getStringExtra("BUNDLE_KEY_URL").contains("tenantId=00303&state=introduction"));

        // nothing followed matches: the empty text takes this page's list, the doctor page keeps its own
        HospitalListPresenter presenter = ReflectionHelpers.getField(focus.getSupportFragmentManager().getFragments().get(1), "presenter");
        presenter.search("无此医院");
        // The list losing its parent is how the swap is detected: the page takes the list out and
        // puts the empty view in its place.
        AppTestSupport.waitUntil("the empty text", () -> list.getParent() == null);
        ViewGroup page = (ViewGroup) focus.getSupportFragmentManager().getFragments().get(1).getView();
        // The empty text is expected as the first child of the page's first child, so a change in
        // that layout nesting breaks this lookup.
        assertEquals(focus.getString(R.string.label_common_empty_focus_hospital),
                ((TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getText().toString());
        // The doctor page's list must still be attached, which shows the empty state stayed on the
        // hospital page.
        assertNotNull(focus.findViewById(R.id.recy_focus_doctor_list).getParent());
    }

    /**
     * Scans only the rows currently attached to the RecyclerView and matches on the doctor-name
     * view. It returns null instead of failing, so it can be polled inside waitUntil.
     */
    private static View row(RecyclerView list, String doctorName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.txt_item_index_doctor_name);
            if (name != null && doctorName.equals(((TextView) name).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A missing id or a view that is not a TextView throws here, which fails the test.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
