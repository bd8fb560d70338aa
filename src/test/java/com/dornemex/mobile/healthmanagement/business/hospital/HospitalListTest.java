/*
 * Exercises the hospital-choosing flows under Robolectric against the shared test server: the Find
 * tab's appointment picker with its recent and located-city sections, the area dialog and the
 * later prompt to return to the located city, the chooser a web page opens, and the add-card
 * screen with automatic and manual binding. Each test signs in a new phone with a bound identity
 * card and keeps the token and the first member's bindingUserId in fields that later server
 * queries reuse. The phone's location comes from the stub.location system property. Helpers read
 * the UI back by scanning the attached rows of a RecyclerView by view id and text.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainTab;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.service.AppService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Hospital picker, area picker, the web page's hospital chooser and adding a health card.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalListTest {



    /**
     * The identity number bound at sign-in; the manual card form must show it back unchanged.
     */
    private static final String ID = "11010519491231002X";

    /**
     * Per-test state that signInWithMember fills; cards() and the add-card bundle read it, so a
     * sign-in must come first.
     */
    private String token;
    private String bindingUserId;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void clearLocation() {
        // Tests that set the location rely on this clearing it, so a test that never sets it
        // starts without a leftover location.
        System.clearProperty("stub.location");
    }

    /** Signs in with a family member (the account's own), as a login with a real-name binding leaves it. */
    private String signInWithMember() {
        String phone = AppTestSupport.newPhone();
        // Sign-in, card binding and the member query run in this order, because each later post
        // needs the token and the binding.
        token = AppTestSupport.signIn(phone).get("access_token").getAsString();
        JsonObject bound = AppTestSupport.post("userInfo/bindIdCard", token, "name", "张三", "idcard", ID);
        HealthMgmtApplication.setUserInfo(new Gson().fromJson(bound.get("data"), UserInfo.class));
        HealthMgmtApplication.setHasMember(true);
        // The member is taken from index 0 of getUserList's data; an empty list would throw here.
        bindingUserId = AppTestSupport.post("userInfo/getUserList", token).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("bindingUserId").getAsString();
        return phone;
    }

    /** Runs the background service the Application starts, which sets the default hospital on the server. */
    private static void startAppService() {
        // Robolectric queues startService calls without running them, so the intent the
        // Application queued is taken and only the service's create step runs.
        Robolectric.buildService(AppService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
    }

    /** The app's main screen, which locates the phone, on its Find tab. */
    private static MainActivity startMainOnFindTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(new Bundle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((TabHost) main.findViewById(R.id.host_main)).setCurrentTab(MainTab.FIND.getIndex());
        // Lets the tab switch finish on the main looper before the Find fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The Find tab's 预约挂号 entry. */
    private static HospitalListActivity openPicker(MainActivity main) {
        main.getSupportFragmentManager().findFragmentByTag(MainTab.FIND.getIndex() + "").getView()
                .findViewById(R.id.appointment_service).performClick();
        return AppTestSupport.startNext(main, HospitalListActivity.class);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void pickerListsRecentThenLocatedCityHospitalsAndOpensTheTappedOnesPage() {
        // Places the phone in Guangzhou for the picker's located-city section and the toolbar
        // city.
        System.setProperty("stub.location", "广东省,广州市,天河区,中国,23.1291,113.2644");
        startAppService();
        signInWithMember();
        // Four defaults are set one after another, while the picker keeps at most three recent
        // hospitals, so one of them is expected to drop out.
        for (String tenantId : new String[] {"00307", "00306", "00305", "00304"}) {
            AppTestSupport.post("hospital/setDefaultHospital", token, "tenantId", tenantId);
        }
        HospitalListActivity picker = openPicker(startMainOnFindTab());
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recy_hospital_list);
        // Seven names are three recent entries plus four city hospitals; header rows have no name
        // view, so names() skips them and the count stays seven.
        AppTestSupport.waitUntil("the hospitals", () -> names(list).size() == 7);
        // At most 3 recent hospitals, then every hospital of the located city, nearest first.
        assertEquals(List.of("天河区妇幼保健院", "福田区中心医院", "南山区人民医院",
                "越秀区中医院", "越秀区第一人民医院", "天河区人民医院", "天河区妇幼保健院"), names(list));
        // Each section contributes exactly one bare-text header, in this order.
        assertEquals(List.of("最近就医", "全部医院"), headers(list));
        // The toolbar shows the located city, and the expected text is "广州".
        assertEquals("广州", ((TextView) picker.findViewById(R.id.txt_toolbar_click)).getText().toString());

        // This hospital appears once in the list, so row() finds the city-section row.
        row(list, R.id.txt_item_index_hospital_name, "天河区人民医院").performClick();
        Intent web = shadowOf(picker).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("BUNDLE_KEY_URL");
        // The URL carries the tapped hospital's tenant id, 00303, together with the appointment
        // page.
        assertTrue(url, url.contains("00303") && url.contains("appointment"));
        // The server is polled because the new default is not there yet when the click returns;
        // entry 0 of myHospital must become 00303.
        AppTestSupport.waitUntil("the default hospital", () -> "00303".equals(AppTestSupport.post("hospital/myHospital", token)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("tenantId").getAsString()));
    }

    @Test
    public void areaPickReloadsThatCityAndTheNextVisitOffersTheLocatedCity() {
        System.setProperty("stub.location", "广东省,广州市,天河区,中国,23.1291,113.2644");
        signInWithMember();
        MainActivity main = startMainOnFindTab();
        HospitalListActivity picker = openPicker(main);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recy_hospital_list);
        AppTestSupport.waitUntil("the hospitals", () -> names(list).contains("越秀区中医院"));
        // The toolbar city opens the area dialog, which is shown as a fragment under the tag
        // AREA_SELECT.
        picker.findViewById(R.id.txt_toolbar_click).performClick();
        View area = dialogView(picker, "AREA_SELECT");
        // The dialog's auto-location label repeats the located city.
        assertEquals("广州", ((TextView) area.findViewById(R.id.tv_auto_location)).getText().toString());
        RecyclerView provinces = (RecyclerView) area.findViewById(R.id.recy_area_privice);
        RecyclerView cities = (RecyclerView) area.findViewById(R.id.recy_area_city);
        // Provinces load asynchronously; three rows are a hot-areas entry and two provinces.
        AppTestSupport.waitUntil("the provinces", () -> texts(provinces, R.id.item_province_title).size() == 3);
        assertEquals(List.of("热门地区", "广东", "北京"), texts(provinces, R.id.item_province_title));
        row(provinces, R.id.item_province_title, "广东").performClick();
        // Picking a province fills the city list with an unrestricted entry first, then the
        // cities.
        AppTestSupport.waitUntil("the cities", () -> texts(cities, R.id.item_city_title).equals(List.of("不限", "广州", "深圳")));
        row(cities, R.id.item_city_title, "深圳").performClick();
        // Picking a city reloads the picker's own list; two rows mean the Guangzhou hospitals were
        // replaced.
        AppTestSupport.waitUntil("the Shenzhen hospitals", () -> names(list).size() == 2);
        // Nearest to the phone first.
        assertEquals(List.of("南山区人民医院", "福田区中心医院"), names(list));
        assertEquals("深圳", ((TextView) picker.findViewById(R.id.txt_toolbar_click)).getText().toString());
        // Finishing the picker leaves the main activity alive, so the next click opens a new
        // picker that still has Shenzhen chosen.
        picker.finish();

        // Back on the picker with Shenzhen chosen while the phone is in Guangzhou.
        HospitalListActivity again = openPicker(main);
        // The switch prompt is a plain AlertDialog, not a dialog fragment, so it is found through
        // ShadowDialog rather than dialogView.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(prompt.getWindow().getDecorView(), "定位到您当前所在的城市在『广州』，是否切换？"));
        // Accepting the prompt switches back to the located city and reloads the list.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView switched = (RecyclerView) again.findViewById(R.id.recy_hospital_list);
        AppTestSupport.waitUntil("the Guangzhou hospitals", () -> names(switched).contains("越秀区中医院"));
        // A Shenzhen hospital being gone shows the list was replaced, not added to.
        assertFalse(names(switched).contains("福田区中心医院"));
        assertEquals("广州", ((TextView) again.findViewById(R.id.txt_toolbar_click)).getText().toString());
    }

    @Test
    public void webPageChooserSearchesAsTypedAndReturnsTheTappedHospital() {
        // The service is run before sign-in, in the same order as the picker test.
        startAppService();
        signInWithMember();
        // A default hospital is set so the chooser's recent list has an entry; the wait below
        // looks for 福田区中心医院 there.
        AppTestSupport.post("hospital/setDefaultHospital", token, "tenantId", "00305");
        // The Find tab's 报告解读 entry: a page that needs a member and a default hospital.
        MainActivity main = startMainOnFindTab();
        // The report-reading entry opens a CommonWebActivity, which the member and the default
        // hospital let through to the chooser.
        main.getSupportFragmentManager().findFragmentByTag(MainTab.FIND.getIndex() + "").getView()
                .findViewById(R.id.ll_service_report_reading).performClick();
        CommonWebActivity web = AppTestSupport.startNext(main, CommonWebActivity.class);

        // The chooser is a dialog fragment tagged ADD_USER; it has one list for recent hospitals
        // and one for search results.
        View chooser = dialogView(web, "ADD_USER");
        RecyclerView recent = (RecyclerView) chooser.findViewById(R.id.recy_hospital_most_list);
        RecyclerView found = (RecyclerView) chooser.findViewById(R.id.recy_hospital_list);
        AppTestSupport.waitUntil("the recent hospitals", () -> names(recent).contains("福田区中心医院"));
        ((EditText) chooser.findViewById(R.id.edt_common_search)).setText("天河");
        AppTestSupport.waitUntil("the found hospitals", () -> names(found).size() == 2);
        // Both hospitals containing the typed text come back, in this order.
        assertEquals(List.of("天河区人民医院", "天河区妇幼保健院"), names(found));

        // Tapping a result makes it the default on the server, polled below until entry 0 is
        // 00303.
        row(found, R.id.txt_item_index_hospital_name, "天河区人民医院").performClick();
        AppTestSupport.waitUntil("the default hospital", () -> "00303".equals(AppTestSupport.post("hospital/myHospital", token)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("tenantId").getAsString()));
        // The web view is reloaded with the chosen tenant as its subTenantId parameter.
        assertTrue(shadowOf(web.getWebView()).getLastLoadedUrl().contains("subTenantId=00303"));
    }

    /** The web page's bindCard call (BindCardHandler) opens the card screen for the family member. */
    private AddCardActivity openAddCard() {
        // Builds the extras the web page's bindCard call would send: the member object, its
        // bindingUserId, the from-web flag and the cardManager function name.
        String phone = signInWithMember();
        BindUserInfo info = new BindUserInfo();
        info.setBindingUserId(bindingUserId);
        info.setName("张三");
        info.setPhone(phone);
        info.setIdcard(ID);
        Bundle bs = new Bundle();
        bs.putSerializable("BUNDLE_KEY_USER_INFO", info);
        bs.putString("BUNDLE_KEY_VALUE", info.getBindingUserId());
        bs.putBoolean("BUNDLE_KEY_FROM_WEB", true);
        bs.putString("BUNDLE_KEY_FUN", "cardManager");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCardActivity.class).putExtras(bs);
        // setup() takes the activity through create, start and resume, and the hospital list loads
        // after that.
        AddCardActivity activity = Robolectric.buildActivity(AddCardActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recy_hospital_list);
        AppTestSupport.waitUntil("the hospitals", () -> names(list).contains("越秀区中医院"));
        return activity;
    }

    private JsonArray cards() {
        // Reads the member's bound cards back from the server, using the token and bindingUserId
        // from the last sign-in.
        return AppTestSupport.post("userInfo/getUserBindCardList", token, "bindingUserId", bindingUserId).getAsJsonArray("data");
    }

    @Test
    public void tappedHospitalBindsACardAutomatically() {
        AddCardActivity activity = openAddCard();
        row((RecyclerView) activity.findViewById(R.id.recy_hospital_list), R.id.txt_item_index_hospital_name, "越秀区第一人民医院").performClick();
        // The screen finishes itself after a successful bind, so isFinishing is the wait
        // condition.
        AppTestSupport.waitUntil("the bind", activity::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        // With no card before this test, index 0 is the new card, for tenant 00301.
        assertEquals("00301", cards().get(0).getAsJsonObject().get("tenantId").getAsString());
    }

    @Test
    public void hospitalWithoutAutomaticBindAsksForTheCardNumber() {
        AddCardActivity activity = openAddCard();
        row((RecyclerView) activity.findViewById(R.id.recy_hospital_list), R.id.txt_item_index_hospital_name, "越秀区中医院").performClick();
        // This hospital does not bind by itself; it opens a form fragment tagged AUTO_BIND_CARD,
        // filled with the hospital, the name and the identity number.
        View form = dialogView(activity, "AUTO_BIND_CARD");
        assertEquals("越秀区中医院", text(form, R.id.txt_dialog_add_hospital));
        assertEquals("张三", text(form, R.id.txt_dialog_add_name));
        assertEquals(ID, text(form, R.id.txt_dialog_add_id));

        form.findViewById(R.id.txt_dialog_add_sub).performClick();
        // Submitting with an empty card number only shows the invalid-input toast and leaves the
        // screen open.
        assertEquals(activity.getString(R.string.toast_error_invalid_none), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_dialog_add_id)).setText("HC0001");
        form.findViewById(R.id.txt_dialog_add_sub).performClick();
        // With a card number entered, the bind goes through and the screen finishes.
        AppTestSupport.waitUntil("the bind", activity::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = cards().get(0).getAsJsonObject();
        assertEquals("00302", card.get("tenantId").getAsString());
        // The typed card number is saved on the server as healthcardNo.
        assertEquals("HC0001", card.get("healthcardNo").getAsString());
    }

    /** The window of the dialog fragment shown under this tag, once it is up. */
    private static View dialogView(AppCompatActivity activity, String tag) {
        // Waits only for the fragment to be attached, then returns its dialog window's decor view
        // so content views can be found by id.
        AppTestSupport.waitUntil("the dialog " + tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    static List<String> names(RecyclerView list) {
        // Names of attached, shown hospital rows in screen order; header rows add nothing because
        // they lack the name view.
        return texts(list, R.id.txt_item_index_hospital_name);
    }

    /** The section headers: rows that are a bare text view. */
    private static List<String> headers(RecyclerView list) {
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A header row is itself a TextView, while hospital rows are layouts, so instanceof
            // tells them apart.
            if (list.getChildAt(i) instanceof TextView) {
                headers.add(((TextView) list.getChildAt(i)).getText().toString());
            }
        }
        return headers;
    }

    /** Whether a shown text view under root reads text. */
    private static boolean shows(View root, String text) {
        // isShown is true only when the view and all its ancestors are visible, so hidden text
        // never matches.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        // Depth-first search through the children, stopping at the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            // Rows without the id, or with it hidden, are skipped; a hidden name view drops out of
            // the list.
            if (text != null && text.isShown()) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Unlike texts(), this ignores visibility and fails at once when nothing matches, so it is
     * called only after a wait has shown the row.
     */
    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(((TextView) view).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
