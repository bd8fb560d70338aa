/*
 * Computes the three tab badges of the main screen and starts two background loads.
 * updateUnreadBadge sums unread counts from the message store. updateLoginState checks the login
 * state, today's plan tasks and the user's labels. Both end by calling show or hide on the
 * MainView. loadCities fills cities on a separate thread through CitiesLoadRunnable, and
 * loadWeather sends a request whose reply MainWeatherCallback caches in the application. Apart
 * from cities nothing is kept; each badge call recomputes from the stores.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.main.view.MainView;
import com.dornemex.mobile.healthmanagement.constant.MessageFlag;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.dao.message.MessageService;
import com.dornemex.mobile.healthmanagement.dao.message.MessageServiceImpl;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.request.wealther.WealtherRequest;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the main screen: the tab badges from the local message and plan-task stores, the region
 * table and the weather of the located city.
 */
public class MainMessagePresenter extends BasePresenter<MainView> {

    private MessageService messageService = new MessageServiceImpl();
    private PlanTaskManager planTaskManager = new PlanTaskManager();
    /**
     * Set during construction, after the BasePresenter constructor has run, and read by every
     * badge method.
     */
    MainView mainView = getView();

    /**
     * Provinces with their cities, read once from the region table.
     */
    List<BaseGeo> cities;
    /**
     * The flag is set once and never reset, so the region table is read at most once per
     * presenter, even if the load fails or loadCities is called again.
     */
    private boolean citiesLoading = false;

    public MainMessagePresenter(MainView view, Context context) {
        super(view, context);
    }

    public List<BaseGeo> getCities() {
        return cities;
    }

    /**
     * Reads the region table on a background thread, once, so the geo lookups of the first
     * location fix do not parse it on the main thread.
     */
    public void loadCities() {
        if (!citiesLoading) {
            citiesLoading = true;
            new Thread(new CitiesLoadRunnable(this)).start();
        }
    }

    /**
     * The message tab shows its badge while any message type other than BUSINESS has unread
     * messages of the logged-in user.
     */
    public void updateUnreadBadge() {
        // unread stays 0 when logged out, so the badge is hidden without querying the store.
        long unread = 0;
        if (HealthMgmtApplication.isLoggedIn()) {
            for (NotifyType notifyType : NotifyType.values()) {
                if (notifyType != NotifyType.BUSINESS) {
                    // For example, SYSTEM with 2 unread and PAY with 1 give 3, which shows the
                    // badge. Unread BUSINESS messages never add to the sum.
                    unread += messageService.countUnread(notifyType, MessageFlag.UNREAD);
                }
            }
        }
        if (unread > 0) {
            mainView.showMessageBadge();
        } else {
            mainView.hideMessageBadge();
        }
    }

    /**
     * Logged out, the index and find badges are hidden. Logged in, the index tab shows its badge
     * while today has undone plan tasks, and the find tab while the pregnancy entry of the user's
     * labels has not been opened yet (the same rule as FindFragment.updateBadge).
     */
    public void updateLoginState() {
        if (!HealthMgmtApplication.isLoggedIn()) {
            mainView.hideIndexBadge();
            mainView.hideFindBadge();
            return;
        }
        // The count is taken for the current date on each call, so the badge follows the day on
        // which the call is made.
        if (planTaskManager.countUndonePlanTasksByDate(new Date()) > 0) {
            mainView.showIndexBadge();
        } else {
            mainView.hideIndexBadge();
        }
        // The JSON parse of the labels comes last, so it runs only when both application flags
        // already allow the badge.
        if (HealthMgmtApplication.isHasMember() && !HealthMgmtApplication.hasRedPregnancyTip() && hasPregnancyLabel()) {
            mainView.showFindBadge();
        } else {
            mainView.hideFindBadge();
        }
    }

    private boolean hasPregnancyLabel() {
        UserInfo userInfo = HealthMgmtApplication.getUserInfo();
        if (userInfo == null || StringUtils.isEmpty(userInfo.getUserLabels())) {
            return false;
        }
        // The labels are parsed as a raw map, and only the presence of the key matters, whatever
        // its value. A parse that gives null counts as having no label.
        Map labels = JsonUtils.fromJson(userInfo.getUserLabels(), HashMap.class);
        return labels != null && labels.containsKey("PREGNACY");
    }

    /**
     * Fetches today's weather of the city and keeps it in the application, where the feeling
     * dialog reads it. An empty city sends nothing.
     */
    public void loadWeather(String city) {
        if (StringUtils.isEmpty(city)) {
            return;
        }
        // Drops every "市" from the name, so "广州市" is sent as "广州".
        WealtherRequest wealtherRequest = new WealtherRequest();
        // Day 0 is what makes the request ask for today's weather.
        wealtherRequest.setDay(0);
        wealtherRequest.setCity(city.replace("市", ""));
        // Nothing is returned here; the result reaches the application only through
        // MainWeatherCallback's onSuccess.
        request(getDataManager().getWeatherData(toParams(wealtherRequest)), new MainWeatherCallback(this));
    }
}
