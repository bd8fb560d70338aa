package com.dornemex.mobile.healthmanagement.business.focus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainTab;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 我的医生: the followed doctors the server holds for the user, opened from the My tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusTest {



    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void followedDoctorsAreListed() {
        JsonObject login = AppTestSupport.signIn(AppTestSupport.newPhone());
        JsonObject bound = AppTestSupport.post("userInfo/bindIdCard", login.get("access_token").getAsString(),
                "name", "张三", "idcard", "11010519491231002X");
        HealthMgmtApplication.setUserInfo(new Gson().fromJson(bound.get("data"), UserInfo.class));
        HealthMgmtApplication.setHasMember(true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(new Bundle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((TabHost) main.findViewById(R.id.host_main)).setCurrentTab(MainTab.MY.getIndex());
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag(MainTab.MY.getIndex() + "").getView()
                .findViewById(R.id.txt_my_focus).performClick();
        FocusActivity focus = AppTestSupport.startNext(main, FocusActivity.class);
        RecyclerView list = (RecyclerView) focus.findViewById(R.id.recy_focus_doctor_list);
        AppTestSupport.waitUntil("the followed doctors", () -> row(list, "陈立") != null && row(list, "周敏") != null);

        View chen = row(list, "陈立");
        assertEquals("主任医师", text(chen, R.id.txt_item_index_doctor_level));
        assertEquals("4.9", text(chen, R.id.txt_item_index_doctor_score));
        assertEquals("越秀区第一人民医院", text(chen, R.id.txt_item_index_hospital_name));
        assertEquals("心血管内科", text(chen, R.id.txt_item_index_hospital_dept_name));
        assertEquals("高血压、冠心病", text(chen, R.id.txt_item_index_doctor_speciality));
        // A doctor without a score shows none.
        assertEquals(View.GONE, row(list, "周敏").findViewById(R.id.txt_item_index_doctor_score).getVisibility());
        assertEquals("福田区中心医院", text(row(list, "周敏"), R.id.txt_item_index_hospital_name));
    }

    private static View row(RecyclerView list, String doctorName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.txt_item_index_doctor_name);
            if (name != null && doctorName.equals(((TextView) name).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
