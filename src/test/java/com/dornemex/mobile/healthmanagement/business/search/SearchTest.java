/*
 * Drives the hospital keyword search screen end to end under Robolectric, against the test server
 * the class setup starts once. Each test reaches the screen through openSearch, which signs in a
 * fresh phone number and taps the hospital picker's search box. The tests then work the screen
 * through its widgets and read the outcome back with the static helpers shows, names, keywords and
 * row, which walk the laid-out child views rather than any adapter data. The voice test hands the
 * spoken text to the app through the system property stub.speech.text, and the @After method
 * clears that property so it cannot reach later tests.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.hospital.HospitalListActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dornemex.mobile.healthmanagement.business.search.fragments.VoiceSearchFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Hospital keyword search, opened from the hospital picker's search box as the Find tab's appointment entry opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test in the class, because every test signs in and searches against
        // this server.
        AppTestSupport.server();
    }

    @After
    public void clearSpeech() {
        // Runs after every test, including those that never set the property; clearing an absent
        // property does nothing.
        System.clearProperty("stub.speech.text");
    }

    /** Signs in and opens the search screen from the hospital picker, as the Find tab's appointment entry leads there. */
    private static SearchActivity openSearch() {
        // A new phone number on each call, so no test reuses another test's signed-in account.
        AppTestSupport.signIn(AppTestSupport.newPhone());
        HealthMgmtApplication.setHasMember(true);
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("appointment", false));
        bundle.putString("BUNDLE_KEY_FUN", "state");
        bundle.putString("BUNDLE_KEY_VALUE", "appointment");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalListActivity.class).putExtras(bundle);
        // setup() takes the picker through create, start and resume, so its views exist before the
        // search box is looked up.
        HospitalListActivity hospitals = Robolectric.buildActivity(HospitalListActivity.class, intent).setup().get();
        // The tap on the search box starts SearchActivity instead of editing in place; startNext
        // picks up that started activity and returns it.
        hospitals.findViewById(R.id.edt_common_search).performClick();
        return AppTestSupport.startNext(hospitals, SearchActivity.class);
    }

    @Test
    public void keywordSearchListsMatchingHospitalsAndOpensTheTappedOnesPage() {
        SearchActivity search = openSearch();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recy_hospital_list);
        EditText box = (EditText) search.findViewById(R.id.edt_common_search);
        // The first keyword is expected to match nothing, so the empty-result text is seen before
        // a real search fills the list.
        box.setText("儿童");
        // Sends the keyboard's search action to the box, which is what runs a search here; setting
        // the text alone does not.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitUntil("the empty result", () -> shows(search.getWindow().getDecorView(), "暂无数据，换个关键字试试"));
        box.setText("天河");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results arrive asynchronously, so the test waits for two laid-out rows before comparing
        // them.
        AppTestSupport.waitUntil("the search results", () -> names(results).size() == 2);
        // List equality also checks order, so the rows must come back in the server's order.
        assertEquals(List.of("天河区人民医院", "天河区妇幼保健院"), names(results));

        row(results, "天河区妇幼保健院").performClick();
        // Tapping a result starts the web page instead of returning a value to the caller, and the
        // search screen finishes itself (checked below).
        Intent web = shadowOf(search).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("BUNDLE_KEY_URL");
        // The URL is passed as the failure message, so a mismatch prints the whole URL.
        assertTrue(url, url.contains("00304") && url.contains("appointment"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void historyKeepsNewestFirstAndCanBeDeletedOrCleared() {
        SearchActivity search = openSearch();
        EditText box = (EditText) search.findViewById(R.id.edt_common_search);
        RecyclerView history = (RecyclerView) search.findViewById(R.id.recy_history_search_key_list);
        // A search with nothing typed only shows a toast; the history count of two below shows it
        // adds no entry.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入医院关键字", ShadowToast.getTextOfLatestToast());
        // The duplicate third search moves that keyword back to the front instead of adding a
        // second entry: after the sequence 天河, 越秀, 天河 the history reads [天河, 越秀].
        for (String keyword : new String[] {"天河", "越秀", "天河"}) {
            box.setText(keyword);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        box.setText("");
        AppTestSupport.waitUntil("the history", () -> keywords(history).size() == 2);
        assertEquals(List.of("天河", "越秀"), keywords(history));

        // Child 0 is the newest keyword (天河); its own delete control removes just that entry and
        // leaves 越秀.
        history.getChildAt(0).findViewById(R.id.ll_history_clear).performClick();
        AppTestSupport.waitUntil("one keyword left", () -> keywords(history).equals(List.of("越秀")));
        // Clear-all must empty the stored history held by the application, not only the visible
        // list.
        search.findViewById(R.id.tv_clear_history).performClick();
        AppTestSupport.waitUntil("an empty history", () -> keywords(history).isEmpty());
        assertTrue(HealthMgmtApplication.getInstance().getSearchHistory().getSearchInfoList().isEmpty());
    }

    @Test
    public void spokenKeywordIsSearchedAndSilenceAsksAgain() {
        SearchActivity search = openSearch();
        search.findViewById(R.id.ib_voice_search).performClick();
        // The voice dialog is a fragment tagged VOICE_SEARCH and is added asynchronously, so the
        // test waits for it before casting.
        AppTestSupport.waitUntil("the voice dialog", () -> search.getSupportFragmentManager().findFragmentByTag("VOICE_SEARCH") != null);
        VoiceSearchFragment voice = (VoiceSearchFragment) search.getSupportFragmentManager().findFragmentByTag("VOICE_SEARCH");
        // Nothing heard: the dialog says so and the microphone listens again on a tap.
        AppTestSupport.waitUntil("the nothing-heard tip", () -> shows(voice.getDialog().getWindow().getDecorView(),
                search.getString(R.string.label_vioce_search_unrecognition1)));
        // Set before the microphone tap, so the next listen hears this text instead of nothing.
        System.setProperty("stub.speech.text", "越秀");
        voice.getDialog().findViewById(R.id.iv_voice).performClick();
        AppTestSupport.waitUntil("the heard text", () -> "越秀".equals(((TextView) voice.getDialog().findViewById(R.id.iv_voice_result)).getText().toString()));
        // Moves the main looper's clock on by a second, so work the dialog posted with a delay can
        // run; the asserts below expect the dialog gone and the search done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView results = (RecyclerView) search.findViewById(R.id.recy_hospital_list);
        AppTestSupport.waitUntil("the search results", () -> names(results).size() == 2);
        assertEquals(List.of("越秀区第一人民医院", "越秀区中医院"), names(results));
        // The heard text must also be copied into the search box.
        assertEquals("越秀", ((EditText) search.findViewById(R.id.edt_common_search)).getText().toString());
        assertNull(search.getSupportFragmentManager().findFragmentByTag("VOICE_SEARCH"));
    }

    /** Whether a shown text view under root reads text. */
    static boolean shows(View root, String text) {
        // isShown also requires every ancestor to be visible, so text inside a hidden container
        // does not count.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        // Depth-first search that stops at the first match; a non-TextView leaf reports no match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts only rows attached as children right now, so the callers wait for the expected count
     * before reading.
     */
    static List<String> names(RecyclerView list) {
        return texts(list, R.id.txt_item_index_hospital_name);
    }

    static List<String> keywords(RecyclerView list) {
        return texts(list, R.id.item_keyword);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without this id are skipped; a view with this id that is not a TextView would
            // throw ClassCastException.
            View text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    static View row(RecyclerView list, String hospitalName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.txt_item_index_hospital_name);
            if (name != null && hospitalName.equals(((TextView) name).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails with the missing name, not with a NullPointerException on a null row when it is
        // clicked.
        throw new AssertionError("no row " + hospitalName);
    }
}
