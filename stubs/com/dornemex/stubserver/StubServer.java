/*
 * Stands in for the app's backend server, which cannot be had: the API behind FunctionConfig.apiUrl
 * (ApiService and UpdateApi at <base>/portal-web/...), the update download (DownloadApi), uploaded
 * files, pictures and the web pages the app opens. In memory, on 127.0.0.1, JDK HttpServer + Gson.
 * Fixed data comes from stubs/com/dornemex/stubserver/server-data.json, read relative to the working
 * directory (the project root). SMS codes are printed on System.out, not sent; lastCode(phone) gives
 * the last one. Settings: stub.server.updateFile = the file served as the update (default: app.file);
 * stub.server.newestVersionCode = the version code apps/newest announces (default: app.versionCode);
 * stub.server.minimumVersionCode = the lowest version code it still accepts (default: app.minimumAppVersionCode).
 * Contract: form-encoded POSTs (GET for logout and myHospital), token in the access_token query
 * parameter, always HTTP 200 with {resultCode, resultDesc, data}; dates yyyy-MM-dd HH:mm:ss.
 */
package com.dornemex.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    static final String DATA_FILE = "stubs/com/dornemex/stubserver/server-data.json", DATE = "yyyy-MM-dd HH:mm:ss";
    static final int OK = 0, TOKEN_INVALID = 410001, WRONG_PASSWORD = 410003, PHONE_EXISTS = 410004,
            WRONG_CODE = 410005, NO_ACCOUNT = 410006, BAD_INPUT = 400001, NOT_FOUND = 404001,
            REFUSED = 409001, NO_AUTO_BIND = 409002, SERVER_ERROR = 500001;
    /** Endpoints answered without a valid token. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("userInfo/login", "userInfo/loginBySMS",
            "userInfo/loginByTP", "userInfo/tpBindUser", "userInfo/sendLoginCode", "userInfo/sendRegistrationCode",
            "userInfo/sendResetPasswordPhoneCode", "userInfo/sendTPBindUserCode", "userInfo/passwordValid",
            "userInfo/registerUser", "userInfo/resetUserPassword", "userInfo/logout", "index/getAdvertisements",
            "hospital/hospitalList", "geo/hotArea", "wealther/getWealtherData", "planTask/getPlanTaskTemplConfig",
            "apps/newest"));
    static final List<String> TASK_STATUSES = Arrays.asList("DONE", "UNDONE", "RUNING_UNDONE", "SKIP", "THUR_UNDONE", "EXPIRED");

    /** One account; members, cards, tasks and messages are maps keyed as the app's models spell them. */
    static class Account {
        String code, phone, salt, passwordHash, nickname, name, idcard, avatar, defaultTenantId, pushClientId, deviceType, tpType, tpUuid;
        int logins;
        final List<Map<String, Object>> members = new ArrayList<>(), cards = new ArrayList<>(), tasks = new ArrayList<>(), messages = new ArrayList<>();
        final List<String> recentHospitals = new ArrayList<>(), focusHospitals = new ArrayList<>(), focusDoctors = new ArrayList<>();
        final Set<String> madeTasks = new HashSet<>();
        final Map<String, Double> dayScores = new TreeMap<>();
    }

    /** A request refused with a result code and the text the app shows. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().setDateFormat(DATE).serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final HttpServer server;
    private long seq = 1000;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    /** phone|purpose -> {code, expiry millis}. */
    private final Map<String, Object[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The request being answered (one at a time): its form/query fields, sender and scheme://host. */
    private Map<String, String> f;
    private Account me;
    private String host;

    private StubServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(DATA_FILE), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("StubServer could not start (run it from the project root)", e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code "sent" to this phone, whatever its purpose, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening on " + s.getBaseUrl() + " (API " + s.getBaseUrl() + "/portal-web/)");
    }

    // ---- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            host = "http://" + ex.getRequestHeaders().getFirst("Host");
            File update = new File(System.getProperty("stub.server.updateFile", str(data.getAsJsonObject("app"), "file")));
            if (path.startsWith("/portal-web/apps/download/") && update.isFile()) {
                send(ex, "application/vnd.android.package-archive", Files.readAllBytes(update.toPath()));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(ex, URLConnection.guessContentTypeFromName(path), files.get(path.substring(7)));
            } else if (path.startsWith("/images/")) {
                send(ex, "image/png", image(path));
            } else if (path.matches("/portal-web/(upload|(userInfo|hospital|index|bindCard|myFocus|wealther|geo|planTask|task|message|apps)/\\w+)")) {
                f = form(ex.getRequestURI().getRawQuery());
                boolean multipart = type != null && type.startsWith("multipart/");
                f.putAll(form(multipart ? null : new String(body, StandardCharsets.UTF_8)));
                me = tokens.get(p("access_token"));
                Object reply;
                try {
                    reply = api(path.substring(12), multipart ? multipart(body, type) : new HashMap<>());
                } catch (Refusal r) {
                    reply = reply(r.code, r.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = reply(e instanceof JsonParseException || e instanceof IllegalStateException
                            || e instanceof NumberFormatException ? BAD_INPUT : SERVER_ERROR, "请求数据有误：" + e, null);
                }
                send(ex, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod()) && !path.contains("/apps/download/")) {
                send(ex, "text/html;charset=UTF-8", page(path, ex.getRequestURI().getQuery()));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** Part name -> {file name or null, bytes}. */
    private static Map<String, Object[]> multipart(byte[] body, String type) {
        Map<String, Object[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        String boundary = b.find() ? "--" + b.group(1) : "\u0000", s = new String(body, StandardCharsets.ISO_8859_1);
        for (int pos = s.indexOf(boundary); pos >= 0 && !s.startsWith("--", pos + boundary.length()); ) {
            int headEnd = s.indexOf("\r\n\r\n", pos), next = s.indexOf("\r\n" + boundary, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            parts.put(attr(head, "name"), new Object[]{attr(head, "filename"), Arrays.copyOfRange(body, headEnd + 4, next)});
            pos = next + 2;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** A plain PNG whose colours follow from the path, for ad, doctor and hospital pictures. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 240; x++) {
                img.setRGB(x, y, (path.hashCode() & 0x7f7f7f) + (y << 16) + (x / 2 << 8) + 64);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One generic page for every web address the app opens (feedback, protocol, health info, ...). */
    private static byte[] page(String path, String query) {
        String text = (path + (query == null ? "" : "?" + query)).replace("&", "&amp;").replace("<", "&lt;");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text + "</title></head><body><h3>"
                + text + "</h3><p>Page of the replacement server.</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- replies and checks

    private static Map<String, Object> reply(int code, String desc, Object data) {
        return map("resultCode", code, "resultDesc", desc, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return reply(OK, "成功", data);
    }

    /** An ordered map from key, value, key, value, ... */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static void check(boolean condition, int code, String desc) {
        if (!condition) throw new Refusal(code, desc);
    }

    /** A form field, trimmed; "" when absent. */
    private String p(String key) {
        return f.get(key) == null ? "" : f.get(key).trim();
    }

    private String phone(String key) {
        check(p(key).matches("1\\d{10}"), BAD_INPUT, "请输入正确的手机号码");
        return p(key);
    }

    private String password(String key) {
        check(f.get(key) != null && f.get(key).matches("\\S{6,20}"), BAD_INPUT, "密码须为6-20位，且不能含空格");
        return f.get(key);
    }

    private Account account(String phone) {
        Account a = byPhone(phone);
        check(a != null, NO_ACCOUNT, "该手机号尚未注册");
        return a;
    }

    // ---- API

    private Object api(String ep, Map<String, Object[]> parts) {
        check(me != null || OPEN.contains(ep), TOKEN_INVALID, "登录已失效，请重新登录");
        switch (ep) {
            // ---- codes and accounts
            case "userInfo/sendRegistrationCode":
                check(byPhone(phone("phone")) == null, PHONE_EXISTS, "该手机号已注册");
                return sendCode(p("phone"), "REGISTER");
            case "userInfo/sendLoginCode":
            case "userInfo/sendResetPasswordPhoneCode":
                return sendCode(account(phone("phone")).phone, ep.endsWith("LoginCode") ? "LOGIN" : "RESET");
            case "userInfo/sendTPBindUserCode":
                return sendCode(phone("username"), "TPBIND");
            case "userInfo/sendEditPasswordPhoneCode":
                check(me.phone != null, REFUSED, "请先绑定手机号");
                return sendCode(me.phone, "EDITPWD");
            case "userInfo/sendPhoneCode":
                check(byPhone(phone("newPhone")) == null, PHONE_EXISTS, "该手机号已注册");
                return sendCode(p("newPhone"), "PHONE");
            case "userInfo/passwordValid":
                password("password");
                return ok(null);
            case "userInfo/registerUser": {
                check(byPhone(phone("phone")) == null, PHONE_EXISTS, "该手机号已注册");
                String password = password("password");
                useCode(p("phone"), "REGISTER", "vcode");
                Account a = newAccount(p("phone"), p("nickname").isEmpty() ? p("phone") : p("nickname"), null);
                setPassword(a, password);
                return session(a, "注册成功");
            }
            case "userInfo/login": {
                Account a = account(p("username"));
                check(a.passwordHash != null && a.passwordHash.equals(hash(a.salt, f.get("password"))), WRONG_PASSWORD, "密码错误");
                return session(a, "登录成功");
            }
            case "userInfo/loginBySMS":
                useCode(account(p("username")).phone, "LOGIN", "SMSVerifyCode");
                return session(byPhone(p("username")), "登录成功");
            case "userInfo/loginByTP": {
                Account a = tpAccount();
                if (a == null) {
                    a = newAccount(null, p("nickname").isEmpty() ? "微信用户" : p("nickname"), f.get("avatar"));
                    a.tpType = p("tpType");
                    a.tpUuid = p("tpUuid");
                }
                return session(a, "登录成功");
            }
            case "userInfo/tpBindUser": {
                Account tp = tpAccount(), a = byPhone(phone("username"));
                useCode(p("username"), "TPBIND", "vcode");
                check(a == null || a.tpUuid == null || a.tpUuid.equals(p("tpUuid")), REFUSED, "该手机号已绑定其他微信账号");
                if (a == null && tp != null) {
                    tp.phone = p("username");
                    a = tp;
                } else if (a == null) {
                    a = newAccount(p("username"), p("username"), null);
                } else if (tp != null && tp != a) {
                    dropAccount(tp);
                }
                a.tpType = p("tpType");
                a.tpUuid = p("tpUuid");
                return session(a, "绑定成功");
            }
            case "userInfo/resetUserPassword": {
                Account a = account(p("username"));
                String password = password("newPassword");
                useCode(a.phone, "RESET", "vcode");
                setPassword(a, password);
                return ok(null);
            }
            case "userInfo/logout":
                tokens.remove(p("access_token"));
                return ok(null);
            case "userInfo/clientBind":
                check(!p("pushClientId").isEmpty(), BAD_INPUT, "缺少推送客户端ID");
                session(me, null);
                return ok(null);
            case "userInfo/editPassword": {
                check(me.phone != null, REFUSED, "请先绑定手机号");
                String password = password("newPassword");
                useCode(me.phone, "EDITPWD", "vcode");
                setPassword(me, password);
                return ok(null);
            }
            case "userInfo/editNickname":
                check(!p("newNickname").isEmpty() && p("newNickname").length() <= 20, BAD_INPUT, "昵称须为1-20个字符");
                me.nickname = p("newNickname");
                return ok(null);
            case "userInfo/editUsername":
                check(byPhone(phone("newPhone")) == null, PHONE_EXISTS, "该手机号已注册");
                useCode(p("newPhone"), "PHONE", "vcode");
                me.phone = p("newPhone");
                for (Map<String, Object> t : me.tasks) {
                    t.put("username", me.phone);
                }
                return ok(null);
            case "userInfo/editUserAvator":
            case "upload": {
                Object[] file = parts.get("file");
                check(file != null && ((byte[]) file[1]).length > 0, BAD_INPUT, "没有收到文件");
                String name = (seq++) + "/" + (file[0] == null ? "file" : ((String) file[0]).replaceAll("[^\\w.-]", "_"));
                files.put(name, (byte[]) file[1]);
                if (ep.startsWith("userInfo")) {
                    me.avatar = host + "/files/" + name;
                }
                return ok(host + "/files/" + name);
            }
            case "userInfo/bindIdCard": {
                String idcard = idcard("idcard");
                check(!p("name").isEmpty(), BAD_INPUT, "请输入姓名");
                Map<String, Object> self = member(me, me.idcard) != null ? member(me, me.idcard) : member(me, idcard);
                if (self == null) {
                    self = addMember(me, p("name"), idcard, me.phone, null, -1, "");
                }
                self.put("name", me.name = p("name"));
                self.put("idcard", me.idcard = idcard);
                return ok(userInfo(me));
            }
            case "userInfo/certification": {
                Map<String, Object> m = member();
                check(!p("idCardImgUrl").isEmpty(), BAD_INPUT, "请上传身份证照片");
                m.put("idCardImgUrl", p("idCardImgUrl"));
                m.put("certificationStatus", "WAIT_CHECK");
                return ok(null);
            }
            case "userInfo/toBindTpUser": {
                Account other = tpAccount();
                check(other == null || other == me || other.phone == null, REFUSED, "该微信已绑定其他账号");
                if (other != null && other != me) {
                    dropAccount(other);
                }
                me.tpType = p("tpType");
                me.tpUuid = p("tpUuid");
                return ok(null);
            }
            case "userInfo/cancelBindTpUser":
                check(me.tpUuid != null, REFUSED, "尚未绑定微信");
                check(me.phone != null, REFUSED, "请先绑定手机号再解除微信绑定");
                me.tpType = me.tpUuid = null;
                return ok(null);
            // ---- family members and health cards
            case "userInfo/getUserList":
                return ok(me.members);
            case "userInfo/addUser": {
                String idcard = idcard("idcard");
                check(!p("name").isEmpty(), BAD_INPUT, "请输入姓名");
                check(p("phone").isEmpty() || p("phone").matches("1\\d{10}"), BAD_INPUT, "请输入正确的手机号码");
                check(member(me, idcard) == null, REFUSED, "该就诊人已添加");
                addMember(me, p("name"), idcard, p("phone"), p("gender"), (int) num("age", -1), p("address"));
                return ok(null);
            }
            case "userInfo/getBindUserDetail": {
                Map<String, Object> d = new LinkedHashMap<>(member());
                d.put("healthcardCount", cards(d).size());
                return ok(d);
            }
            case "userInfo/setDefaultBindUser": {
                Map<String, Object> m = member();
                for (Map<String, Object> o : me.members) {
                    o.put("isDefaultBindUser", o == m);
                }
                return ok(null);
            }
            case "userInfo/deleteBindUser": {
                Map<String, Object> m = member();
                me.members.remove(m);
                me.cards.removeAll(cards(m));
                if (Boolean.TRUE.equals(m.get("isDefaultBindUser")) && !me.members.isEmpty()) {
                    me.members.get(0).put("isDefaultBindUser", true);
                }
                return ok(null);
            }
            case "userInfo/getUserBindCardList":
                return ok(cards(member()));
            case "userInfo/userAutoBindCard":
            case "userInfo/addUserBindCard":
            case "bindCard/bindHealthCard": {
                Map<String, Object> m = member();
                JsonObject h = find("hospitals", "tenantId", p(f.containsKey("tenantId") ? "tenantId" : "subTenantId"));
                check(h != null, NOT_FOUND, "医院不存在");
                if (ep.startsWith("bindCard")) {
                    check(!p("healthCardNo").isEmpty(), BAD_INPUT, "请输入就诊卡号");
                    check(p("idCard").isEmpty() || p("idCard").equalsIgnoreCase((String) m.get("idcard")), REFUSED, "身份证号与就诊人不一致");
                }
                check(!ep.endsWith("AutoBindCard") || h.get("autoBindCard").getAsBoolean(), NO_AUTO_BIND, "该医院不支持自动绑卡，请手动绑定就诊卡");
                for (Map<String, Object> c : cards(m)) {
                    check(!str(h, "tenantId").equals(c.get("tenantId")), REFUSED, "该就诊人在此医院已有就诊卡");
                }
                me.cards.add(map("healthcardNo", p("healthCardNo").isEmpty() ? str(h, "tenantId") + String.format("%08d", seq++) : p("healthCardNo"),
                        "hospitalName", str(h, "hospitalName"), "tenantId", str(h, "tenantId"), "bindingUserId", m.get("bindingUserId")));
                return ok(null);
            }
            // ---- hospitals, areas, doctors
            case "hospital/hospitalList": {
                String county = p(f.containsKey("countyGeoId") ? "countyGeoId" : "countryGeoId");
                boolean located = !p("latitude").isEmpty() && !p("longitude").isEmpty();
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("hospitals")) {
                    JsonObject h = e.getAsJsonObject();
                    if ((p("provinceGeoId").isEmpty() || p("provinceGeoId").equals(str(h, "provinceGeoId")))
                            && (p("cityGeoId").isEmpty() || p("cityGeoId").equals(str(h, "cityGeoId")))
                            && (county.isEmpty() || county.equals(str(h, "countyGeoId")))
                            && has(p("keyword"), str(h, "hospitalName"), str(h, "branchAddress"))) {
                        list.add(hospital(h, located));
                    }
                }
                list.sort(Comparator.comparingDouble(m -> m.containsKey("_metres") ? (Double) m.get("_metres") : 0));
                list.forEach(m -> m.remove("_metres"));
                return ok(page(list, 10));
            }
            case "hospital/myHospital":
            case "myFocus/hospital": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String id : ep.startsWith("hospital") ? me.recentHospitals : me.focusHospitals) {
                    JsonObject h = find("hospitals", "tenantId", id);
                    if (has(p("keyword"), str(h, "hospitalName"), str(h, "branchAddress"))) {
                        list.add(hospital(h, false));
                    }
                }
                return ok(ep.startsWith("hospital") ? list : page(list, 10));
            }
            case "hospital/setDefaultHospital": {
                check(find("hospitals", "tenantId", p("tenantId")) != null, NOT_FOUND, "医院不存在");
                me.defaultTenantId = p("tenantId");
                me.recentHospitals.remove(me.defaultTenantId);
                me.recentHospitals.add(0, me.defaultTenantId);
                return ok(null);
            }
            case "geo/hotArea":
                return ok(data.getAsJsonArray("geo"));
            case "myFocus/doctor": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String id : me.focusDoctors) {
                    JsonObject d = find("doctors", "doctorId", id);
                    String hospitalName = str(find("hospitals", "tenantId", str(d, "tenantId")), "hospitalName");
                    if (has(p("keyword"), str(d, "doctorName"), hospitalName, str(d, "deptName"), str(d, "speciality"))) {
                        list.add(map("doctorId", id, "doctorName", str(d, "doctorName"), "level", str(d, "level"),
                                "evaluateScore", d.get("evaluateScore").getAsDouble(), "hospitalName", hospitalName,
                                "deptName", str(d, "deptName"), "speciality", str(d, "speciality"), "avatar", abs(str(d, "avatar"))));
                    }
                }
                return ok(page(list, 10));
            }
            // ---- weather, ads, app update
            case "wealther/getWealtherData": {
                String city = p("city").replaceAll("市$", "");
                JsonArray days = data.getAsJsonObject("weather").getAsJsonArray(city);
                int day = (int) num("day", 0);
                check(days != null && day >= 0 && day < days.size(), NOT_FOUND, "暂无" + city + "的天气数据");
                JsonObject w = days.get(day).getAsJsonObject().deepCopy();
                w.addProperty("currentCity", city);
                return ok(w);
            }
            case "index/getAdvertisements": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("ads")) {
                    JsonObject ad = e.getAsJsonObject();
                    if ("ALL".equals(str(ad, "deviceType")) || str(ad, "deviceType").equalsIgnoreCase(p("deviceType"))) {
                        list.add(map("adPicUrl", abs(str(ad, "adPicUrl")), "adUrl", abs(str(ad, "adUrl"))));
                    }
                }
                return ok(list);
            }
            case "apps/newest": {
                JsonObject app = data.getAsJsonObject("app").deepCopy();
                if (System.getProperty("stub.server.newestVersionCode") != null) {
                    app.addProperty("versionCode", Integer.parseInt(System.getProperty("stub.server.newestVersionCode")));
                }
                if (System.getProperty("stub.server.minimumVersionCode") != null) {
                    app.addProperty("minimumAppVersionCode", Integer.parseInt(System.getProperty("stub.server.minimumVersionCode")));
                }
                app.addProperty("installUrl", host + "/portal-web/apps/download/" + new File(str(app, "file")).getName());
                app.remove("file");
                return map("results", "android".equalsIgnoreCase(p("osName")) ? Collections.singletonList(app) : new ArrayList<>());
            }
            // ---- plan tasks
            case "planTask/getPlanTasks": {
                makeTasks(me);
                Map<String, Object> last = findTask(p("lastPlanTaskId"));
                long lastDate = p("lastPlanTaskId").isEmpty() ? num("lastPlanTaskCreateDate", Long.MIN_VALUE) : Long.MIN_VALUE;
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> t : me.tasks) {
                    if ((last == null || seqOf(t) > seqOf(last)) && ((Date) t.get("createDate")).getTime() > lastDate) {
                        list.add(t);
                    }
                }
                return ok(list);
            }
            case "planTask/getPlanTaskDetail":
                return ok(task(p("planTaskId")));
            case "task/signTaskStatus": {
                Map<String, Object> t = task(p("taskId"));
                t.put("status", "DONE");
                t.put("execTime", now());
                return ok(null);
            }
            case "planTask/signPlanTasksStatus": {
                JsonObject req = JsonParser.parseString(p("planTasks")).getAsJsonObject();
                List<String> skipped = new ArrayList<>();
                for (JsonElement e : array(req, "signPlanTaskItems")) {
                    JsonObject item = e.getAsJsonObject();
                    Map<String, Object> t = findTask(str(item, "planTaskId"));
                    if (t == null || !TASK_STATUSES.contains(str(item, "status"))) {
                        skipped.add(str(item, "planTaskId"));
                        continue;
                    }
                    long exec = item.has("execTime") ? item.get("execTime").getAsLong() : 0;
                    t.put("status", str(item, "status"));
                    t.put("execTime", exec > 0 ? new Date(exec) : now());
                    t.put("execResult", str(item, "execResult"));
                }
                for (JsonElement e : array(req, "planTaskStatics")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.has("currentSore") && !s.get("currentSore").isJsonNull() && s.has("date") && s.get("date").getAsLong() > 0) {
                        me.dayScores.put(day(new Date(s.get("date").getAsLong())), s.get("currentSore").getAsDouble());
                    }
                }
                int signed = array(req, "signPlanTaskItems").size() - skipped.size();
                return reply(OK, skipped.isEmpty() ? "成功" : "已签到" + signed + "项，" + skipped.size() + "项无效",
                        map("signedCount", signed, "skippedPlanTaskIds", skipped, "dayScores", me.dayScores));
            }
            case "planTask/updateDrugPlanTasks": {
                JsonObject req = JsonParser.parseString(p("drugPlanTaskData")).getAsJsonObject();
                Map<String, Object> t = task(str(req, "planTaskId"));
                JsonElement old = t.get("associateData") == null ? null : JsonParser.parseString((String) t.get("associateData"));
                JsonArray drugs = old != null && old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                for (JsonElement e : array(req, "prescriptionDrugUsages")) {
                    JsonObject usage = e.getAsJsonObject(), drug = null;
                    for (JsonElement d : drugs) {
                        drug = str(d.getAsJsonObject(), "preScriptionDrugId").equals(str(usage, "preScriptionDrugId")) ? d.getAsJsonObject() : drug;
                    }
                    if (drug == null) {
                        drugs.add(drug = new JsonObject());
                    }
                    for (Map.Entry<String, JsonElement> u : usage.entrySet()) {
                        drug.add(u.getKey(), u.getValue());
                    }
                }
                t.put("associateData", drugs.toString());
                return ok(null);
            }
            case "planTask/getPlanTaskTemplConfig": {
                JsonArray items = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("planTaskTempls")) {
                    JsonObject tp = e.getAsJsonObject();
                    for (JsonElement time : tp.getAsJsonArray("tipTimes")) {
                        items.add(gson.toJsonTree(map("planTaskTemplTipCycleItemId", str(tp, "planTaskTemplId") + "@" + time.getAsString(),
                                "planTaskTipCycleItemId", str(tp, "tipCycleType"), "planTaskTemplId", str(tp, "planTaskTemplId"),
                                "title", str(tp, "title"), "subTitle", str(tp, "subTitle"), "description", str(tp, "description"),
                                "tipTempl", str(tp, "commomTipTempl"), "tipTime", time.getAsString(), "createDate", str(tp, "createDate"))));
                    }
                }
                return ok(map("planTaskTempls", data.get("planTaskTempls"), "planTaskTemplTipCycleItems", items,
                        "planTaskTipCycleItems", data.get("planTaskTipCycleItems"), "planTaskTypes", data.get("planTaskTypes")));
            }
            // ---- messages
            case "message/getNewestMessage":
            case "message/getMessagesByPage": {
                boolean newest = ep.endsWith("NewestMessage"), cursor = !p("lastMessageId").isEmpty(), known = false;
                long last = num("lastMessageId", 0);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> m : me.messages) {
                    known |= m.get("msgId").equals(p("lastMessageId"));
                }
                for (Map<String, Object> m : me.messages) {
                    // an id this server never gave (a message the app made itself, e.g. its welcome) asks for all of them
                    if (newest && (!known || seqOf(m) > last)) {
                        list.add(m);
                    } else if (!newest && (!cursor || seqOf(m) < last) && (p("msgType").isEmpty() || p("msgType").equals(m.get("notifyType")))) {
                        list.add(0, m);
                    }
                }
                // the app keeps the cursor at its oldest stored message and counts the pages from it
                return ok(newest ? list : page(list, 10));
            }
            case "message/getMessageDetail":
                for (Map<String, Object> m : me.messages) {
                    if (m.get("msgId").equals(p("messageId"))) return ok(m);
                }
                throw new Refusal(NOT_FOUND, "消息不存在");
            default:
                throw new Refusal(NOT_FOUND, "未知接口：" + ep);
        }
    }

    // ---- accounts and codes

    private Account newAccount(String phone, String nickname, String avatar) {
        Account a = new Account();
        a.code = "U" + (seq++);
        a.phone = phone;
        a.nickname = nickname;
        a.avatar = avatar;
        data.getAsJsonObject("defaultFocus").getAsJsonArray("hospitals").forEach(e -> a.focusHospitals.add(e.getAsString()));
        data.getAsJsonObject("defaultFocus").getAsJsonArray("doctors").forEach(e -> a.focusDoctors.add(e.getAsString()));
        accounts.add(a);
        JsonObject welcome = data.getAsJsonObject("welcomeMessage");
        addMessage(a, "SYSTEM", str(welcome, "title"), str(welcome, "content"), null, null, null);
        makeTasks(a);
        return a;
    }

    private void dropAccount(Account a) {
        accounts.remove(a);
        tokens.values().removeIf(x -> x == a);
    }

    /** Notes the sender's push client and device; with a text, also logs in: a new token and ticket. */
    private Map<String, Object> session(Account a, String desc) {
        a.pushClientId = p("pushClientId").isEmpty() ? a.pushClientId : p("pushClientId");
        a.deviceType = p("deviceType").isEmpty() ? a.deviceType : p("deviceType");
        if (desc == null) return null;
        String token = hex(16);
        tokens.put(token, a);
        a.logins++;
        Map<String, Object> r = reply(OK, desc, userInfo(a));
        r.put("access_token", token);
        r.put("ticket", hex(16));
        return r;
    }

    private Map<String, Object> userInfo(Account a) {
        Map<String, Object> self = member(a, a.idcard);
        return map("code", a.code, "username", a.phone, "phone", a.phone, "nickname", a.nickname, "name", a.name,
                "avatar", a.avatar, "defaultTenantId", a.defaultTenantId,
                "certificationStatus", self == null ? "WAIT_SUBMIT" : self.get("certificationStatus"),
                "userLabels", data.get("userLabels").toString(), "isBindWeixin", a.tpUuid != null,
                "isHadBindUser", a.idcard != null, "isUserInfoPerfect", a.idcard != null,
                "isTPLoginBindUsername", a.phone != null, "isFirstLogin", a.logins <= 1);
    }

    private Account byPhone(String phone) {
        for (Account a : accounts) {
            if (phone.equals(a.phone)) return a;
        }
        return null;
    }

    private Account tpAccount() {
        check(!p("tpUuid").isEmpty() && !p("tpType").isEmpty(), BAD_INPUT, "缺少第三方账号信息");
        for (Account a : accounts) {
            if (p("tpUuid").equals(a.tpUuid) && p("tpType").equals(a.tpType)) return a;
        }
        return null;
    }

    private void setPassword(Account a, String password) {
        a.salt = hex(8);
        a.passwordHash = hash(a.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            return String.format("%064x", new java.math.BigInteger(1,
                    MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        return String.format("%0" + bytes * 2 + "x", new java.math.BigInteger(bytes * 8, random));
    }

    private Map<String, Object> sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + purpose, new Object[]{code, System.currentTimeMillis() + data.get("codeValidMinutes").getAsLong() * 60000L});
        lastCodes.put(phone, code);
        System.out.println("[StubServer SMS] to " + phone + " (" + purpose + "): code " + code);
        return reply(OK, "验证码已发送", null);
    }

    /** Accepts the right, unexpired code once; it is then used up. */
    private void useCode(String phone, String purpose, String key) {
        Object[] c = codes.get(phone + "|" + purpose);
        check(c != null && c[0].equals(p(key)) && (Long) c[1] >= System.currentTimeMillis(), WRONG_CODE, "验证码错误或已失效");
        codes.remove(phone + "|" + purpose);
    }

    // ---- members and cards

    /** A mainland ID card: 17 digits + check character, a real past birth date, the ISO 7064 check. */
    private String idcard(String key) {
        String id = p(key).toUpperCase();
        boolean valid = id.matches("\\d{17}[\\dX]");
        try {
            SimpleDateFormat born = new SimpleDateFormat("yyyyMMdd");
            born.setLenient(false);
            valid = valid && born.parse(id.substring(6, 14)).before(new Date());
        } catch (ParseException e) {
            valid = false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; valid && i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        check(valid && "10X98765432".charAt(sum % 11) == id.charAt(17), BAD_INPUT, "身份证号码无效");
        return id;
    }

    private Map<String, Object> addMember(Account a, String name, String idcard, String phone, String gender, int age, String address) {
        Calendar now = Calendar.getInstance();
        int born = Integer.parseInt(idcard.substring(6, 14));
        int years = now.get(Calendar.YEAR) - born / 10000 - ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < born % 10000 ? 1 : 0);
        Map<String, Object> m = map("bindingUserId", "B" + (seq++), "name", name, "idcard", idcard, "phone", phone,
                "gender", "M".equals(gender) || "F".equals(gender) ? gender : (idcard.charAt(16) - '0') % 2 == 1 ? "M" : "F",
                "age", age >= 0 ? age : years, "location", address, "certificationStatus", "WAIT_SUBMIT",
                "isDefaultBindUser", a.members.isEmpty());
        a.members.add(m);
        return m;
    }

    private static Map<String, Object> member(Account a, String idcard) {
        for (Map<String, Object> m : a.members) {
            if (m.get("idcard").equals(idcard)) return m;
        }
        return null;
    }

    /** The sender's member named by bindingUserId. */
    private Map<String, Object> member() {
        for (Map<String, Object> m : me.members) {
            if (m.get("bindingUserId").equals(p("bindingUserId"))) return m;
        }
        throw new Refusal(NOT_FOUND, "就诊人不存在");
    }

    private List<Map<String, Object>> cards(Map<String, Object> member) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : me.cards) {
            if (c.get("bindingUserId").equals(member.get("bindingUserId"))) {
                list.add(c);
            }
        }
        return list;
    }

    // ---- hospitals and lists

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** TenantRelativeInfo; located: with the distance from the sent coordinates (and _metres to sort by). */
    private Map<String, Object> hospital(JsonObject h, boolean located) {
        Map<String, Object> v = map("tenantId", str(h, "tenantId"), "hospitalName", str(h, "hospitalName"),
                "branchAddress", str(h, "branchAddress"), "level", str(h, "level"));
        if (located) {
            double lat1 = Math.toRadians(Double.parseDouble(p("latitude"))), lat2 = Math.toRadians(h.get("latitude").getAsDouble());
            double dLng = Math.toRadians(h.get("longitude").getAsDouble() - Double.parseDouble(p("longitude")));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            double metres = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            v.put("distance", metres < 1000 ? String.format("%.0fm", metres) : String.format("%.1fkm", metres / 1000));
            v.put("_metres", metres);
        }
        return v;
    }

    private static boolean has(String keyword, String... texts) {
        for (String t : texts) {
            if (t.contains(keyword)) return true;
        }
        return false;
    }

    /** The page asked for by page (from 1) and pageSize. */
    private <T> List<T> page(List<T> all, int defaultSize) {
        int size = (int) Math.max(1, num("pageSize", defaultSize)), from = (int) Math.max(0, (num("page", 1) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)));
    }

    // ---- plan tasks and messages

    /**
     * Makes the user's tasks from the templates for today and the next planDays-1 days, each once;
     * a template with pastDays (at most 7) also makes them, after those, for that many days before today.
     */
    private void makeTasks(Account a) {
        Date created = now();
        int planDays = data.get("planDays").getAsInt();
        for (int i = 0; i < planDays + 7; i++) {
            int d = i < planDays ? i : planDays - 1 - i;
            String day = day(new Date(System.currentTimeMillis() + d * 86400000L));
            for (JsonElement e : data.getAsJsonArray("planTaskTempls")) {
                JsonObject tp = e.getAsJsonObject();
                for (JsonElement time : tp.getAsJsonArray("tipTimes")) {
                    if (!"ENABLED".equals(str(tp, "status")) || d < -(tp.has("pastDays") ? tp.get("pastDays").getAsInt() : 0)
                            || !a.madeTasks.add(str(tp, "planTaskTemplId") + "@" + day + " " + time.getAsString())) continue;
                    Date tip = parse(day + " " + time.getAsString() + ":00"), end = parse(day + " 23:59:59");
                    boolean allDay = tp.get("isAllDayTask").getAsBoolean();
                    String id = String.valueOf(seq++);
                    a.tasks.add(map("planTaskId", id, "username", a.phone, "planType", str(tp, "planTaskTypeId"),
                            "parentPlanTaskId", str(tp, "planTaskTemplId"), "title", str(tp, "title"),
                            "subTitle", str(tp, "subTitle"), "description", str(tp, "description"), "tipTime", tip,
                            "thurTime", allDay ? end : plus(tip, tp, "thurTime"), "timeoutTime", allDay ? end : plus(tip, tp, "timeout"),
                            "execTime", null, "cycleType", str(tp, "cycleType"), "status", "UNDONE", "createDate", created,
                            "associateData", tp.has("associateData") ? tp.get("associateData").toString() : null,
                            "execResult", null, "isAllDayTask", allDay, "renderType", str(tp, "renderType")));
                    addMessage(a, "PLAN_TASK", "新的健康计划：" + str(tp, "title"),
                            new SimpleDateFormat("MM-dd HH:mm").format(tip) + " " + str(tp, "subTitle"), "openActivity",
                            gson.toJson(map("pageName", "PlanDetailActivity", "params", map("PlanTaskId", id))),
                            gson.toJson(map("BUNDLE_KEY_PLAN_DETAIL_ID", id)));
                }
            }
        }
    }

    private static Date plus(Date tip, JsonObject tp, String what) {
        String unit = str(tp, what + "Unit");
        long ms = "DAY".equals(unit) ? 86400000L : "HOUR".equals(unit) ? 3600000L : 60000L;
        return new Date(tip.getTime() + tp.get(what + "Duration").getAsLong() * ms);
    }

    private Map<String, Object> findTask(String id) {
        for (Map<String, Object> t : me.tasks) {
            if (t.get("planTaskId").equals(id)) return t;
        }
        return null;
    }

    private Map<String, Object> task(String id) {
        Map<String, Object> t = findTask(id);
        check(t != null, NOT_FOUND, "计划任务不存在");
        return t;
    }

    /** Keeps a message as MessageDetail / PushMessage (the Message under the key "messgae", as the models spell it). */
    private void addMessage(Account a, String notifyType, String title, String mark, String key, String value, String associateData) {
        Date now = now();
        String id = String.valueOf(seq++);
        a.messages.add(map("msgId", id, "uid", a.code, "notifyType", notifyType, "msgAll", false, "messgae",
                map("msgId", id, "title", title, "mark", mark, "msgDate", new SimpleDateFormat(DATE).format(now),
                        "msgTime", new SimpleDateFormat("HH:mm").format(now), "notifyTypeKey", key, "notifyTypeValue", value,
                        "associateData", associateData, "msgTestDataList", Collections.singletonList(map("type", "text", "content", mark)))));
    }

    // ---- small helpers

    private static long seqOf(Map<String, Object> m) {
        return Long.parseLong((String) (m.containsKey("planTaskId") ? m.get("planTaskId") : m.get("msgId")));
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private String abs(String url) {
        return url.startsWith("/") ? host + url : url;
    }

    private long num(String key, long otherwise) {
        return p(key).isEmpty() ? otherwise : Long.parseLong(p(key));
    }

    private static Date now() {
        return new Date(System.currentTimeMillis() / 1000 * 1000);
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static Date parse(String s) {
        try {
            return new SimpleDateFormat(DATE).parse(s);
        } catch (ParseException e) {
            throw new IllegalStateException(s, e);
        }
    }
}
