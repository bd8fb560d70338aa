/*
 * Process-wide entry point that starts the database, push, speech and WeChat SDKs and the two
 * background services, then serves as a static registry for the rest of the app. Session values go
 * through SettingUtils preferences against the instance saved in onCreate. Only the user info is
 * also cached in memory; the token, ticket and flags are read from preferences on every call.
 * Location, weather, the refusal flag and the boolean flags are plain fields, so they reset to
 * null or false whenever the process restarts. The static helpers can run only after onCreate has
 * stored the instance.
 */
package com.dornemex.mobile.healthmanagement;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.dornemex.mobile.healthmanagement.config.SwitchConfig;
import com.dornemex.mobile.healthmanagement.dao.base.BaseGreenDao;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.dto.SearchInfo;
import com.dornemex.mobile.healthmanagement.model.dto.SearchInfoList;
import com.dornemex.mobile.healthmanagement.model.response.function.FunctionConfig;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.model.response.wealther.WeatherData;
import com.dornemex.mobile.healthmanagement.service.AppService;
import com.dornemex.mobile.healthmanagement.service.WhiteService;
import com.dornemex.mobile.healthmanagement.utils.SettingUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.pay.AppConfig;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechUtility;
import com.igexin.sdk.PushManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 应用程序入口
 * The session (user info, token, ticket, member and push state) is kept in the default
 * SharedPreferences so it survives a restart; the app state (location, weather, flags) lives in
 * memory only.
 */
public class HealthMgmtApplication extends Application {

    /**
     * Java system property that points the server addresses at another host, e.g.
     * http://127.0.0.1:8080. Only the scheme and host part of each default address is replaced.
     */
    public static final String SERVER_URL_PROPERTY = "healthmanagement.server.url";

    // 讯飞语音appid
    private static final String SPEECH_APP_ID = "YOUR_IFLYTEK_APP_ID";

    /**
     * These strings are the preference keys of stored values; renaming one leaves the value saved
     * under the old key unreachable.
     */
    private static final String KEY_USER_INFO = "user_info_key";
    private static final String KEY_TOKEN = "token_key";
    private static final String KEY_TICKET = "ticket_key";
    private static final String KEY_HAS_MEMBER = "has_member_key";
    private static final String KEY_PUSH_CLIENT_ID = "push_client_id_key";
    private static final String KEY_CLIENT_BOUND = "client_bound_key";
    private static final String KEY_NOTIFY_CONFIG = "notify_config_key";
    private static final String KEY_SEARCH_HISTORY = "search_history_key";
    private static final String KEY_RED_PREGNANCY_TIP = "red_pregnancy_tip_key";
    private static final String KEY_COUNTER = "alarm_counter_key";
    private static final String KEY_MEMBER_OPENED = "member_opened_key";
    private static final String KEY_MEMBER_EXPIRE_TIME = "member_expire_time_key";

    /**
     * Set in onCreate. Static helpers that pass it to SettingUtils would get a null context if
     * called before then.
     */
    private static HealthMgmtApplication instance;
    /**
     * Built on the first getFunctionConfig call and reused afterwards; the server property is read
     * only that once.
     */
    private static FunctionConfig functionConfig;
    private static IWXAPI wxApi;
    private static UserInfo userInfo;

    // app在后台
    private static boolean verified;
    // 账号在其他设备登录
    private static boolean sdkReady;
    // 模板配置已保存
    private static boolean speechReady;
    private static boolean refreshTask;
    private static boolean testMode;
    private static boolean userLoggedIn;
    private static boolean bindingEnabled;

    /**
     * Memory-only app state: after the process is killed these read null or false until something
     * sets them again.
     */
    private GeoLocation currentLocation;
    private GeoLocation lastLocation;
    private WeatherData weather;
    private boolean locationSwitchRefused;

    public static HealthMgmtApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK or service starts, so code reached from the rest of onCreate can
        // already use the static accessors.
        instance = this;

        //初始化数据库
        BaseGreenDao.init(this);

        //初始化个推
        PushManager.getInstance().initialize(this.getApplicationContext());

        //初始化讯飞语音
        SpeechUtility.createUtility(this, SpeechConstant.APPID + "=" + SPEECH_APP_ID);

        //注册到微信
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.appId);
        // Registers with the same app id the API object was created with.
        wxApi.registerApp(AppConfig.appId);

        //启动核心服务
        startService(new Intent(this, AppService.class));
        // Both services are started every time the process starts, not only after a login.
        startService(new Intent(this, WhiteService.class));
    }

    /**
     * The defaults of FunctionConfig, with the scheme and host of each address replaced by the
     * healthmanagement.server.url setting when it is set.
     */
    public static FunctionConfig getFunctionConfig() {
        // The lazy init is unsynchronized. Two threads racing here can each build a config, and
        // the last assignment wins; both configs are built the same way.
        if (functionConfig == null) {
            FunctionConfig config = new FunctionConfig();
            String server = System.getProperty(SERVER_URL_PROPERTY);
            // With the property unset or empty, the four addresses keep the defaults of
            // FunctionConfig.
            if (StringUtils.isNotEmpty(server)) {
                config.setApiUrl(replaceServer(config.getApiUrl(), server));
                config.setWebUrl(replaceServer(config.getWebUrl(), server));
                config.setRegionUrl(replaceServer(config.getRegionUrl(), server));
                config.setResourceUrl(replaceServer(config.getResourceUrl(), server));
            }
            functionConfig = config;
        }
        return functionConfig;
    }

    private static String replaceServer(String url, String server) {
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // The anchored pattern matches the scheme, "://" and everything up to the first slash, so
        // host and port are replaced and the path is kept. The trailing slash is dropped above
        // because the kept path starts with its own slash, and a setting ending in port 8080 plus
        // "/" would otherwise give "8080//path". An address with no scheme does not match and is
        // returned unchanged.
        return url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", server);
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    // ---------- 登录会话 ----------

    public static UserInfo getUserInfo() {
        // The stored JSON is parsed only when the cache is empty. When nothing is stored, the
        // result is null and the preference is read again on each call.
        if (userInfo == null) {
            String json = SettingUtils.getStringPreference(instance, KEY_USER_INFO, null);
            if (json != null) {
                userInfo = new Gson().fromJson(json, UserInfo.class);
            }
        }
        return userInfo;
    }

    /**
     * Keeps the memory cache and the stored copy in step; null removes the stored copy, so a later
     * getUserInfo does not revive it.
     */
    public static void setUserInfo(UserInfo info) {
        userInfo = info;
        if (info == null) {
            SettingUtils.removePreference(instance, KEY_USER_INFO);
        } else {
            SettingUtils.savePreference(instance, KEY_USER_INFO, new Gson().toJson(info));
        }
    }

    public static String getToken() {
        return SettingUtils.getStringPreference(instance, KEY_TOKEN, null);
    }

    public static void setToken(String token) {
        SettingUtils.savePreference(instance, KEY_TOKEN, token);
    }

    public static String getTicket() {
        return SettingUtils.getStringPreference(instance, KEY_TICKET, null);
    }

    public static void setTicket(String ticket) {
        SettingUtils.savePreference(instance, KEY_TICKET, ticket);
    }

    public static boolean isHasMember() {
        return SettingUtils.getBooleanPreference(instance, KEY_HAS_MEMBER, false);
    }

    public static void setHasMember(boolean hasMember) {
        SettingUtils.savePreference(instance, KEY_HAS_MEMBER, hasMember);
    }

    /**
     * 是否已登录: a stored token and user info make a session.
     */
    public static boolean isLoggedIn() {
        // Both parts are required: a token with no user info, or user info with a null or empty
        // token, counts as logged out.
        return StringUtils.isNotEmpty(getToken()) && getUserInfo() != null;
    }

    /**
     * 退出登录: clears the stored session, the client binding included, so the next login binds
     * the push client again.
     */
    public static void logout() {
        // The cache is cleared first so getUserInfo cannot return the old object from memory. The
        // push client id, notify config, search history, alarm counter and membership keys are
        // kept.
        userInfo = null;
        SettingUtils.removePreference(instance, KEY_USER_INFO);
        SettingUtils.removePreference(instance, KEY_TOKEN);
        SettingUtils.removePreference(instance, KEY_TICKET);
        SettingUtils.removePreference(instance, KEY_HAS_MEMBER);
        SettingUtils.removePreference(instance, KEY_CLIENT_BOUND);
        userLoggedIn = false;
        bindingEnabled = false;
    }

    /**
     * This is a memory flag set by callers, separate from the stored session. After a restart it
     * is false even when isLoggedIn() is true, until setUserLoggedIn(true) is called.
     */
    public static boolean isUserLoggedIn() {
        return userLoggedIn;
    }

    public static void setUserLoggedIn(boolean loggedIn) {
        userLoggedIn = loggedIn;
    }

    public static void setBindingEnabled(boolean enabled) {
        bindingEnabled = enabled;
    }

    // ---------- 推送 ----------

    public static String getPushClientId() {
        return SettingUtils.getStringPreference(instance, KEY_PUSH_CLIENT_ID, null);
    }

    public static void setPushClientId(String clientId) {
        SettingUtils.savePreference(instance, KEY_PUSH_CLIENT_ID, clientId);
    }

    public static boolean isClientBound() {
        return SettingUtils.getBooleanPreference(instance, KEY_CLIENT_BOUND, false);
    }

    public static void setClientBound(boolean bound) {
        SettingUtils.savePreference(instance, KEY_CLIENT_BOUND, bound);
    }

    // ---------- 应用状态 ----------

    public static boolean isVerified() {
        return verified;
    }

    public static void setVerified(boolean isVerified) {
        verified = isVerified;
    }

    public static boolean isSdkReady() {
        return sdkReady;
    }

    public static void setSdkReady(boolean ready) {
        sdkReady = ready;
    }

    public static boolean isSpeechReady() {
        return speechReady;
    }

    public static void setSpeechReady(boolean ready) {
        speechReady = ready;
    }

    public static void setRefreshTask(boolean refresh) {
        refreshTask = refresh;
    }

    public static void setTestMode(boolean mode) {
        testMode = mode;
    }

    // ---------- 提示与会员 ----------

    public static void markRedPregnancyTip() {
        SettingUtils.savePreference(instance, KEY_RED_PREGNANCY_TIP, true);
    }

    public static boolean hasRedPregnancyTip() {
        return SettingUtils.getBooleanPreference(instance, KEY_RED_PREGNANCY_TIP, false);
    }

    /**
     * 是否已开通会员; nothing in the app opens a membership, so this stays false until one is
     * stored.
     */
    public static boolean isMemberOpened() {
        return SettingUtils.getBooleanPreference(instance, KEY_MEMBER_OPENED, false);
    }

    /**
     * 会员是否过期: a stored expiry time that has passed.
     */
    public static boolean isMemberExpired() {
        String expireTime = SettingUtils.getStringPreference(instance, KEY_MEMBER_EXPIRE_TIME, null);
        // The expiry is stored as milliseconds in a string. Null or empty reads as not expired,
        // and a non-numeric value makes Long.parseLong throw NumberFormatException. Example: a
        // stored "1000" is earlier than the current time, so this returns true.
        return StringUtils.isNotEmpty(expireTime) && Long.parseLong(expireTime) < System.currentTimeMillis();
    }

    /**
     * Removes both the opened flag and the expiry, so afterwards isMemberOpened() is false and
     * isMemberExpired() is false.
     */
    public static void resetOpenMember() {
        SettingUtils.removePreference(instance, KEY_MEMBER_OPENED);
        SettingUtils.removePreference(instance, KEY_MEMBER_EXPIRE_TIME);
    }

    public static void setNotifyConfig(SwitchConfig config) {
        // Static, and written through the saved instance; getNotifyConfig below reads through this
        // on the same Application, so both use the same stored value.
        SettingUtils.saveObject(instance, KEY_NOTIFY_CONFIG, config);
    }

    /**
     * Until the user changes a switch, the default SwitchConfig stands.
     */
    public SwitchConfig getNotifyConfig() {
        return SettingUtils.getObjectPreference(this, KEY_NOTIFY_CONFIG, SwitchConfig.class, "{}");
    }

    // ---------- 位置、天气、搜索 ----------

    public GeoLocation getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(GeoLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    public GeoLocation getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(GeoLocation lastLocation) {
        this.lastLocation = lastLocation;
    }

    public void setLocationSwitchRefused(boolean refused) {
        this.locationSwitchRefused = refused;
    }

    /**
     * True once the user has refused the "switch city?" prompt, so the hospital screens stop asking.
     */
    public boolean isSearchChanged() {
        return locationSwitchRefused;
    }

    public WeatherData getWeather() {
        return weather;
    }

    public void setWeather(WeatherData weather) {
        this.weather = weather;
    }

    public SearchInfoList getSearchHistory() {
        // Returns null when no history was ever saved; otherwise each call parses the JSON again
        // and returns a new object.
        String json = SettingUtils.getStringPreference(this, KEY_SEARCH_HISTORY, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, SearchInfoList.class);
    }

    public void saveSearchHistory(List<SearchInfo> searchInfos) {
        // The whole stored list is replaced by the given one; nothing is merged, deduplicated or
        // capped here.
        SearchInfoList searchInfoList = new SearchInfoList();
        searchInfoList.setSearchInfoList(searchInfos);
        SettingUtils.savePreference(this, KEY_SEARCH_HISTORY, new Gson().toJson(searchInfoList));
    }

    // ---------- 闹钟请求码 ----------

    /**
     * Alarm request codes start at 1; AppService cancels codes 1 to counter - 1, so the counter is
     * stored to reach alarms set before a restart.
     */
    public int getCounter() {
        // The counter is stored as a string, and an absent key gives the default "1". A stored
        // value that is not an integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(SettingUtils.getStringPreference(this, KEY_COUNTER, "1"));
    }

    public void incrementCounter() {
        // Example: with nothing stored, getCounter() gives 1 and this stores "2". The read and the
        // write are separate preference calls.
        SettingUtils.savePreference(this, KEY_COUNTER, String.valueOf(getCounter() + 1));
    }
}
