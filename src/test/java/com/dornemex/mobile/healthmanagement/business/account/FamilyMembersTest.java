/*
 * Tests the family member and patient screens end to end. Each test signs in a fresh number, and
 * signInWithMember binds the holder's real name on the server. The test then uses
 * AccountSettingsTest's helpers to reach the member list, a patient's detail, card management or
 * certification. Checks cover the screen, the toasts and the server's getUserList reply, where
 * position 0 is the account holder and later entries follow in the order members were added.
 * RecyclerView rows exist only after the list is measured and laid out, so row() forces a layout
 * before taking a child by position.
 */
package com.dornemex.mobile.healthmanagement.business.account;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.signIn;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.startNext;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static com.dornemex.mobile.healthmanagement.business.account.AccountSettingsTest.confirm;
import static com.dornemex.mobile.healthmanagement.business.account.AccountSettingsTest.fromMyTab;
import static com.dornemex.mobile.healthmanagement.business.account.AccountSettingsTest.pickPicture;
import static com.dornemex.mobile.healthmanagement.business.account.AccountSettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.account.bind.BindCardActivity;
import com.dornemex.mobile.healthmanagement.business.account.manager.CardManagerActivity;
import com.dornemex.mobile.healthmanagement.business.account.manager.MemberManagerActivity;
import com.dornemex.mobile.healthmanagement.business.account.manager.PatientInfoActivity;
import com.dornemex.mobile.healthmanagement.business.hospital.AddCardActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * Family members and patients, reached from the My tab (and from a web page's member picker): the list, adding,
 * a patient's detail, default, deletion, health cards and real-name certification.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMembersTest {
    /**
     * The account holder's ID number. signInWithMember binds it, and it is expected back in the
     * certification form and the web page's answer.
     */
    private static final String SELF_ID = "11010519491231002X";

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void membersAreListedAndAdded() {
        String phone = newPhone();
        // The token is kept for checking the server's member list directly.
        String token = signInWithMember(phone);
        MemberManagerActivity members = fromMyTab(R.id.txt_my_family, MemberManagerActivity.class);
        RecyclerView list = (RecyclerView) members.findViewById(R.id.recy_member_manager);
        waitUntil("members", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The tip counts members against a cap of five. With only the holder it reads 1 added and
        // 4 still possible.
        assertEquals("你已经添加1人，还能添加4人", text(members, R.id.txt_member_manager_tip));
        // Phones are masked, keeping the first three characters and everything from index 7, so
        // 13912345678 shows as 139****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), rowText(list, 0, R.id.txt_item_member_tel));

        // The toolbar action adds a DialogFragment tagged ADD_MEMBER_DIALOG. Idling runs the
        // fragment transaction so the tag lookup finds it.
        members.findViewById(R.id.txt_toolbar_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog add = ((DialogFragment) members.getSupportFragmentManager()
                .findFragmentByTag("ADD_MEMBER_DIALOG")).getDialog();
        ((EditText) add.findViewById(R.id.edt_manager_dialog_name)).setText("李四");
        add.findViewById(R.id.btn_manager_confirm).performClick();
        // A name alone is refused with the empty-field toast; phone and ID card are required too.
        assertEquals(members.getString(R.string.toast_error_invalid_none), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_manager_dialog_phone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.edt_manager_dialog_card)).setText("11010119900307002X");
        add.findViewById(R.id.btn_manager_confirm).performClick();
        waitUntil("member added", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("添加就诊人成功", ShadowToast.getTextOfLatestToast());
        assertEquals("你已经添加2人，还能添加3人", text(members, R.id.txt_member_manager_tip));
        // The new member is the server's second entry, recorded with gender F for this ID card.
        JsonObject added = post("userInfo/getUserList", token).getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals("F", added.get("gender").getAsString());
        assertEquals("139****5678", rowText(list, 1, R.id.txt_item_member_tel));

        row(list, 1).performClick();
        PatientInfoActivity patient = startNext(members, PatientInfoActivity.class);
        // A normal row tap opens the patient screen with the member's bindingUserId under
        // BUNDLE_KEY_BIND_ID.
        assertEquals(added.get("bindingUserId").getAsString(), patient.getIntent().getStringExtra("BUNDLE_KEY_BIND_ID"));
    }

    @Test
    public void fiveMembersHideTheAddAction() {
        String token = signInWithMember(newPhone());
        // Four members are added through the server. With the holder that makes five, the cap.
        for (String id : new String[]{"110105198001010016", "440304198506120043", "110105200001010032", "320106197511110050"}) {
            post("userInfo/addUser", token, "name", "成员", "idcard", id, "phone", "13912345678");
        }
        MemberManagerActivity members = fromMyTab(R.id.txt_my_family, MemberManagerActivity.class);
        RecyclerView list = (RecyclerView) members.findViewById(R.id.recy_member_manager);
        waitUntil("members", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertEquals("已添加满5人", text(members, R.id.txt_member_manager_tip));
        // At five members the toolbar add action is gone, and the first row shows the default
        // marker.
        assertEquals(View.GONE, members.findViewById(R.id.txt_toolbar_click).getVisibility());
        assertEquals(View.VISIBLE, rowView(list, 0, R.id.txt_item_member_default).getVisibility());
    }

    @Test
    public void webPageGetsThePickedMember() {
        String token = signInWithMember(newPhone());
        // The hospitalize row opens a web screen. No page script runs here, so the bridge traffic
        // is fed to its WebViewClient by hand.
        CommonWebActivity web = fromMyTab(R.id.hospitalize, CommonWebActivity.class);
        WebView page = web.getWebView();
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(page, "yy://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(page, "yy://return/_fetchQueue/[{\"handlerName\":\"startActivity\",\"callbackId\":\"cb_7\",\"data\":\"\"}]");
        MemberManagerActivity members = startNext(web, MemberManagerActivity.class);
        RecyclerView list = (RecyclerView) members.findViewById(R.id.recy_member_manager);
        waitUntil("members", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // In this picking mode a row tap finishes the member list at once instead of opening the
        // patient screen.
        assertTrue(members.isFinishing());
        // The member list's result is routed back to the web screen by hand. The web screen then
        // answers the page by loading a javascript: URL.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent,
                shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        String sent = shadowOf(page).getLastLoadedUrl();
        String self = post("userInfo/getUserList", token).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("bindingUserId").getAsString();
        // That answer must call the bridge's _handleMessageFromNative with callback cb_7, the
        // holder's bindingUserId and the holder's ID number.
        assertTrue(sent, sent.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative(")
                && sent.contains("cb_7") && sent.contains(self) && sent.contains(SELF_ID));
    }

    @Test
    public void patientIsShownMadeDefaultAndDeleted() {
        String token = signInWithMember(newPhone());
        // A second member is added with address 深圳, so it sits at position 1.
        post("userInfo/addUser", token, "name", "李四", "idcard", "110105198001010016", "phone", "13912345678",
                "address", "深圳");
        PatientInfoActivity patient = openPatient(1).get();
        waitUntil("detail", () -> "李四".equals(text(patient, R.id.txt_patient_name)));
        // The detail shows gender 男 for this ID card, the address as the city, zero cards and
        // certification pending.
        assertEquals("男", text(patient, R.id.txt_patient_gender));
        assertEquals("110105198001010016", text(patient, R.id.txt_patient_id_card));
        assertEquals("深圳", text(patient, R.id.txt_patient_city));
        assertEquals("0", text(patient, R.id.txt_patient_card_count));
        assertEquals("待认证", text(patient, R.id.txt_patient_certification));

        patient.findViewById(R.id.btn_patient_set_default).performClick();
        waitUntil("default", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the member is made default, the set-default button hides and the server marks that
        // member as default.
        assertEquals(View.GONE, patient.findViewById(R.id.btn_patient_set_default).getVisibility());
        assertTrue(member(token, 1).get("isDefaultBindUser").getAsBoolean());

        patient.findViewById(R.id.btn_patient_delete).performClick();
        // Deletion asks first. After confirm the screen finishes and only the holder remains on
        // the server.
        confirm();
        waitUntil("deleted", patient::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, post("userInfo/getUserList", token).getAsJsonArray("data").size());
    }

    @Test
    public void patientCardsAreListedAndAdded() {
        String token = signInWithMember(newPhone());
        PatientInfoActivity patient = openPatient(0).get();
        patient.findViewById(R.id.rllt_patient_card_manage).performClick();
        // The card screen is built from the patient screen's started intent and kept as a
        // controller, so it can be paused and resumed later.
        ActivityController<CardManagerActivity> screen =
                Robolectric.buildActivity(CardManagerActivity.class, shadowOf(patient).getNextStartedActivity()).setup();
        CardManagerActivity cards = screen.get();
        // With no cards the screen shows an empty-state text; its parent view takes the tap that
        // adds a card.
        waitUntil("empty state", () -> shownText(cards, "还没有绑定健康卡，点击添加") != null);
        ((View) shownText(cards, "还没有绑定健康卡，点击添加").getParent()).performClick();
        AddCardActivity hospitals = startNext(cards, AddCardActivity.class);
        RecyclerView list = (RecyclerView) hospitals.findViewById(R.id.recy_hospital_list);
        waitUntil("hospitals", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // The hospital list is laid out 4000 tall, twice what row() uses, so the named hospital's
        // row is attached; rowWithText sees only attached rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        rowWithText(list, "越秀区第一人民医院").performClick();
        // Picking a hospital binds the card and finishes the hospital list.
        waitUntil("card bound", hospitals::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the card screen load again, after which its card list
        // replaces the empty state.
        screen.pause().resume();
        waitUntil("cards", () -> cards.findViewById(R.id.recy_card_manager) != null);
        RecyclerView cardList = (RecyclerView) cards.findViewById(R.id.recy_card_manager);
        assertEquals(1, cardList.getAdapter().getItemCount());
        assertEquals("越秀区第一人民医院", rowText(cardList, 0, R.id.txt_item_patient_hostipalname));
        String self = member(token, 0).get("bindingUserId").getAsString();
        // The server agrees: exactly one card is bound for the holder's bindingUserId.
        assertEquals(1, post("userInfo/getUserBindCardList", token, "bindingUserId", self).getAsJsonArray("data").size());
    }

    @Test
    public void memberIsCertifiedWithAnIdPhoto() throws IOException {
        String token = signInWithMember(newPhone());
        // The controller is kept so the detail can be paused and resumed after certification.
        ActivityController<PatientInfoActivity> screen = openPatient(0);
        PatientInfoActivity patient = screen.get();
        waitUntil("detail", () -> "待认证".equals(text(patient, R.id.txt_patient_certification)));
        patient.findViewById(R.id.rllt_patient_certification).performClick();
        BindCardActivity certify = startNext(patient, BindCardActivity.class);
        // The certification form opens with the holder's ID number already filled in.
        assertEquals(SELF_ID, text(certify, R.id.edt_bind_id_card));
        certify.findViewById(R.id.btn_bind_submit).performClick();
        // Submitting without an ID photo is refused with the upload-required toast.
        assertEquals(certify.getString(R.string.toast_error_necessary_upload_idcard), ShadowToast.getTextOfLatestToast());

        certify.findViewById(R.id.img_real_name_photo).performClick();
        pickPicture(certify, "idcard.png");
        // The picked photo is uploaded at once, and "上传成功" marks its end before submit is pressed.
        waitUntil("photo uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        certify.findViewById(R.id.btn_bind_submit).performClick();
        waitUntil("certification sent", certify::isFinishing);
        JsonObject self = member(token, 0);
        // After submit the server holds status WAIT_CHECK and a photo URL under /files/.
        assertEquals("WAIT_CHECK", self.get("certificationStatus").getAsString());
        assertTrue(self.get("idCardImgUrl").getAsString().contains("/files/"));

        screen.pause().resume();
        // On reload the detail maps that status to "审核中".
        waitUntil("status reloaded", () -> "审核中".equals(text(patient, R.id.txt_patient_certification)));
        patient.findViewById(R.id.rllt_patient_certification).performClick();
        BindCardActivity status = startNext(patient, BindCardActivity.class);
        // Opening certification again shows a status view: the submit area is gone and the tip
        // shows the wait-check label.
        assertEquals(View.GONE, status.findViewById(R.id.llyt_bind_card_no_submit).getVisibility());
        assertEquals(status.getString(R.string.label_bind_card_valid_wait_check), text(status, R.id.txt_bind_card_tip));
    }

    /** Signs in and binds the account holder's real name on the server, as the app's bind screen does. */
    private static String signInWithMember(String phone) {
        // The real name is bound through the server rather than the bind screen. The returned user
        // and its bound-user flag are then stored in HealthMgmtApplication, so the screens start
        // from the state the server holds.
        String token = signIn(phone).get("access_token").getAsString();
        JsonObject bound = post("userInfo/bindIdCard", token, "name", "张三", "idcard", SELF_ID);
        UserInfo userInfo = new Gson().fromJson(bound.get("data"), UserInfo.class);
        HealthMgmtApplication.setUserInfo(userInfo);
        HealthMgmtApplication.setHasMember(userInfo.getIsHadBindUser());
        return token;
    }

    /** From the My tab's family row, taps the member at the given place of the list. */
    private static ActivityController<PatientInfoActivity> openPatient(int position) {
        // Waits until the list has more than position rows, so row(position) finds a child. It
        // returns a controller set up from the intent the tap started.
        MemberManagerActivity members = fromMyTab(R.id.txt_my_family, MemberManagerActivity.class);
        RecyclerView list = (RecyclerView) members.findViewById(R.id.recy_member_manager);
        waitUntil("members", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        row(list, position).performClick();
        return Robolectric.buildActivity(PatientInfoActivity.class, shadowOf(members).getNextStartedActivity()).setup();
    }

    /**
     * Fetches the server's member list and returns the entry at position. Position 0 is the
     * holder; a missing position makes get throw.
     */
    private static JsonObject member(String token, int position) {
        JsonArray members = post("userInfo/getUserList", token).getAsJsonArray("data");
        return members.get(position).getAsJsonObject();
    }

    /**
     * Searches the activity's whole window. It returns null when no TextView shows exactly that
     * text.
     */
    private static TextView shownText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first, in child order, with an exact match on the full text; the first hit wins.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the whole row that contains the text, not the TextView itself. Only attached
     * children are searched, so the list must already be laid out, and the result is null when no
     * row matches.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Measuring and laying out in a 1000 by 2000 frame makes the adapter bind rows. A child's
     * index equals its adapter position here only because a new layout starts at the top, so later
     * rows may be missing.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    private static View rowView(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    /**
     * The view at id inside that row must be a TextView, or the cast fails.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) rowView(list, position, id)).getText().toString();
    }
}
