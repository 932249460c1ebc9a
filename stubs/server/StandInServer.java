// Stand-in for the app's server (http/ApiServer, reached at HttpManager.BaseURL): a small HTTP
// server on loopback with the endpoints the app calls. Accounts, records, media, devices, reports,
// feedback and uploads are kept in memory; lists, pages and texts come from stubs/server/data/.
// Sign-in is a plain stand-in: it sends no mail or SMS and prints the code it would send.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {
    static final int OK = 200, FAIL = 400, EXPIRED = 502, NO_MORE = 503;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final AtomicInteger ids = new AtomicInteger(100);

    /** Accounts by user id; sign-in keys (email, "phone:..", "wx:..") point at them. */
    private final Map<Integer, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> logins = new ConcurrentHashMap<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> emailCodes = new ConcurrentHashMap<>();

    /** Records, devices, reports and feedback by their id; each holds its user_id. */
    private final Map<Integer, JsonObject> records = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> devices = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> reports = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> feedbacks = new ConcurrentHashMap<>();
    /** Uploaded and made files by their path under this server, e.g. /Public/Uploads/101_a.png. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** File lists behind a share QR code. */
    private final Map<Integer, JsonArray> shares = new ConcurrentHashMap<>();

    static class Account {
        int userId;
        String name = "", email = "", password = "", company = "", position = "";
        int nationId, provinceCode;
        final List<String> keys = new ArrayList<>();
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts on the given loopback port; 0 takes a free one. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in cannot start", e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api.php/")) {
                Form form = Form.read(ex);
                JsonObject answer;
                try {
                    answer = api(path.substring("/api.php/".length()), form);
                } catch (RuntimeException e) { // e.g. a list field that is not JSON
                    answer = fail(String.valueOf(e.getMessage()));
                }
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/Public/Report/")) {
                byte[] pdf = reportPdf(path);
                if (pdf == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, "application/pdf", pdf);
            } else if (path.startsWith("/Public/Firmware/")) {
                byte[] bin = resource(path.substring("/Public/Firmware/".length()));
                if (bin == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, "application/octet-stream", bin);
            } else if (path.equals("/index.php/Index/agreement")) {
                String query = ex.getRequestURI().getQuery();
                JsonObject config = data("config.json").getAsJsonObject();
                String body = str(config, query != null && query.contains("lang=en") ? "user_info_e" : "user_info");
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/web/")) {
                byte[] page = webPage(path.substring("/web/".length()));
                if (page == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, "text/html; charset=utf-8", page);
            } else if (files.containsKey(path)) {
                send(ex, 200, contentType(path), files.get(path));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".csv")) return "text/csv; charset=utf-8";
        if (p.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    /** Form fields of a request: multipart parts, url-encoded body and query string. */
    static class Form {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> fileData = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        int getInt(String name, int dflt) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        boolean has(String name) {
            return fields.containsKey(name);
        }

        static Form read(HttpExchange ex) throws IOException {
            Form form = new Form();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) form.urlEncoded(query);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                int b = type.indexOf("boundary=");
                String boundary = type.substring(b + 9).replace("\"", "");
                int semi = boundary.indexOf(';');
                if (semi >= 0) boundary = boundary.substring(0, semi);
                form.multipart(body, boundary.trim());
            } else if (body.length > 0) {
                form.urlEncoded(new String(body, StandardCharsets.UTF_8));
            }
            return form;
        }

        private void urlEncoded(String s) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int end = next - 2; // CRLF before the next delimiter
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > end) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                String name = param(head, "name");
                String fileName = param(head, "filename");
                if (name != null) {
                    if (fileName != null) {
                        fileData.put(name, data);
                        fileNames.put(name, fileName);
                    } else {
                        fields.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String param(String head, String key) {
            for (String line : head.split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
                for (String piece : line.split(";")) {
                    piece = piece.trim();
                    if (piece.startsWith(key + "=")) {
                        return piece.substring(key.length() + 1).replace("\"", "");
                    }
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ answers and data files

    private static JsonObject result(int status, String message, JsonElement content) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (content != null) o.add("content", content); // an explicit null breaks the app's JsonObject reads
        return o;
    }

    private static JsonObject ok(String message, JsonElement content) {
        return result(OK, message, content);
    }

    private static JsonObject fail(String message) {
        return result(FAIL, message, null);
    }

    /** Text in the request's language: "cn" gets the Chinese text, anything else the English. */
    private static String t(Form f, String cn, String en) {
        return "cn".equals(f.get("lan")) ? cn : en;
    }

    private byte[] resource(String name) {
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/data/" + name)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** A data file with "{base}" replaced by this server's address. */
    private JsonElement data(String name) {
        byte[] raw = resource(name);
        if (raw == null) throw new IllegalStateException("missing data file " + name);
        return JsonParser.parseString(new String(raw, StandardCharsets.UTF_8).replace("{base}", baseUrl));
    }

    /** The "cn" or "en" half of a data file. */
    private JsonElement dataLang(String name, String lang) {
        JsonObject all = data(name).getAsJsonObject();
        return all.get("cn".equals(lang) ? "cn" : "en");
    }

    /** Type 1 means Chinese and anything else English, as the app sends it. */
    private static String typeLang(Form f, String field) {
        return f.getInt(field, 2) == 1 ? "cn" : "en";
    }

    private byte[] webPage(String name) {
        if (name.startsWith("share/")) return sharePage(name.substring(6));
        if (name.startsWith("record/")) return recordPage(name.substring(7));
        if (name.contains("..") || name.contains("/")) return null;
        byte[] page = resource("web/" + name);
        return page == null ? null : new String(page, StandardCharsets.UTF_8).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    /** Seconds since 1970 from "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or a plain number; -1 if empty. */
    private static long seconds(String value) {
        if (value == null || value.isEmpty()) return -1;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException ignored) {
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.ROOT).parse(value).getTime() / 1000;
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ------------------------------------------------------------------ dispatch

    private JsonObject api(String action, Form f) {
        switch (action) {
            // start-up lists and pages
            case "Common/getConfigInfo": return ok("", data("config.json"));
            case "Common/getNationList": return ok("", dataLang("nations.json", f.get("lan")));
            case "Common/getProvinceList": return ok("", dataLang("provinces.json", f.get("lan")));
            case "Common/getAndroid": return ok("", data("app_version.json"));
            case "Common/getFirmware": return firmware();
            case "Common/selectHomeDevice": return homeDevices(f);
            case "Tabbar/getTabbarList": return ok("", dataLang("tabbar.json", typeLang(f, "lan_type")));
            case "User/getHelpList": return ok("", dataLang("help.json", typeLang(f, "type")));
            case "Feedback/getFeedbackType": return ok("", dataLang("feedback_types.json", typeLang(f, "type")));
            case "Resources/getResourcesList": return resourceList(f);
            case "Resources/getResourcesDetail": return resourceDetail(f);
            case "Login/getUT": return meterId(f, "idbarcode");
            case "Login/idUT": return meterId(f, "macaddress");
            case "Common/uploadFile": return upload(f);
            // sign-in
            case "Login/getCodeAction": return smsCode(f);
            case "Login/phoneLoginAction": return phoneLogin(f);
            case "Login/loginAction": return login(f);
            case "Login/registerAction": return register(f);
            case "Login/sendEmail": return emailCode(f);
            case "Login/emailPassword": return resetPassword(f);
            case "Login/wxLoginAction": return wxLogin(f);
            default:
                break;
        }
        // everything below needs a signed-in user
        Account user = tokens.get(f.get("token"));
        if (user == null) {
            return result(EXPIRED, t(f, "登录已过期，请重新登录", "Login expired, please log in again"), null);
        }
        switch (action) {
            case "User/getUserInfo": return ok("", userInfo(user, f.get("lan")));
            case "User/changeUserInfo": return changeUserInfo(user, f);
            case "User/changePassword": return changePassword(user, f);
            case "User/del": return deleteUser(user);
            case "Login/getWxWeb": return onlineService(f);
            case "Device/getDeviceTypeList": return ok("", dataLang("device_types.json", f.get("lan")));
            case "Device/addDevice": return saveDevice(user, f, null);
            case "Device/editDevice": return saveDevice(user, f, f.get("device_id"));
            case "Device/getDeviceDetail": return deviceDetail(user, f);
            case "Device/getUserDeviceList": return deviceList(user, f);
            case "Device/deleteDevice": return deleteOwned(user, devices, f.get("id_list"), f);
            case "Record/addRecord":
            case "RecordV2/addRecord": return addRecord(user, f);
            case "Record/editRecord":
            case "RecordV2/editRecord": return editRecord(user, f);
            case "Record/getRecordList":
            case "RecordV2/getRecordList": return recordList(user, f);
            case "Record/getRecord": return recordDetail(user, f);
            case "Record/delRecord": return deleteOwned(user, records, f.get("id_list"), f);
            case "Record/addRecordDevice": return bindRecord(user, f);
            case "Record/unbindRecord": return unbindRecords(user, f);
            case "Record/addMedia": return addMedia(user, f);
            case "Record/addMoreMedia": return addMoreMedia(user, f);
            case "Record/delMedia": return deleteMedia(user, f);
            case "Record/saveRecordChart": return saveChart(user, f);
            case "Record/shareRecord": return shareRecord(user, f);
            case "Record/recordExport": return exportRecords(user, f);
            case "RecordV2/createQRCode": return createQRCode(f);
            case "Report/addReport": return saveReport(user, f, null);
            case "Report/editReport": return saveReport(user, f, f.get("report_id"));
            case "Report/deleteReport": return deleteOwned(user, reports, f.get("id_list"), f);
            case "Report/getUserReportList": return reportList(user, f);
            case "Report/getReport": return reportDetail(user, f);
            case "Feedback/applyFeedback": return addFeedback(user, f);
            case "Feedback/getFeedbackList": return feedbackList(user, f);
            case "Feedback/getFeedbackDetail": return feedbackDetail(user, f);
            default:
                return fail("unknown action " + action);
        }
    }

    // ------------------------------------------------------------------ lists and pages from data

    private JsonObject firmware() {
        JsonObject fw = data("firmware.json").getAsJsonObject();
        JsonObject content = new JsonObject();
        content.addProperty("version", str(fw, "version"));
        content.addProperty("url", baseUrl + "/Public/Firmware/" + str(fw, "file"));
        return ok("", content);
    }

    /** One page of a list: now_page (from 1), page_size, page_count, count and list_data. */
    private static JsonObject page(List<JsonElement> all, int nowPage, int pageSize) {
        if (nowPage < 1) nowPage = 1;
        if (pageSize < 1) pageSize = 10;
        JsonObject o = new JsonObject();
        o.addProperty("now_page", nowPage);
        o.addProperty("page_size", pageSize);
        o.addProperty("page_count", (all.size() + pageSize - 1) / pageSize);
        o.addProperty("count", all.size());
        JsonArray list = new JsonArray();
        for (int i = (nowPage - 1) * pageSize; i < Math.min(all.size(), nowPage * pageSize); i++) {
            list.add(all.get(i));
        }
        o.add("list_data", list);
        return o;
    }

    /** 200 with the page, or 503 when a page after the first has nothing left. */
    private static JsonObject pageResult(Form f, JsonObject page) {
        if (page.getAsJsonArray("list_data").size() == 0 && page.get("now_page").getAsInt() > 1) {
            return result(NO_MORE, t(f, "没有更多数据了", "No more data"), page);
        }
        return ok("", page);
    }

    private static List<JsonElement> list(JsonElement array) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) out.add(e);
        return out;
    }

    private JsonObject homeDevices(Form f) {
        List<JsonElement> all = list(dataLang("home_devices.json", f.get("lan")));
        return pageResult(f, page(all, f.getInt("now_page", 1), f.getInt("page_size", 10)));
    }

    private JsonObject resourceList(Form f) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : list(dataLang("resources.json", typeLang(f, "lan_type")))) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove("content"); // the list carries no article text
            all.add(item);
        }
        JsonObject page = page(all, f.getInt("now_page", 1), f.getInt("page_size", 10));
        page.remove("page_size");
        page.remove("page_count");
        return pageResult(f, page);
    }

    private JsonObject resourceDetail(Form f) {
        for (String lang : new String[]{"cn", "en"}) {
            for (JsonElement e : list(dataLang("resources.json", lang))) {
                if (str(e.getAsJsonObject(), "resources_id").equals(f.get("resources_id"))) {
                    return ok("", e);
                }
            }
        }
        return fail(t(f, "资源不存在", "No such resource"));
    }

    private JsonObject meterId(Form f, String key) {
        String wanted = f.get(key).replace(":", "").toUpperCase(Locale.ROOT);
        for (JsonElement e : data("meter_ids.json").getAsJsonArray()) {
            String value = str(e.getAsJsonObject(), key).replace(":", "").toUpperCase(Locale.ROOT);
            if (!wanted.isEmpty() && value.equals(wanted)) return ok("", e);
        }
        return fail(t(f, "未找到该仪表", "Meter not found"));
    }

    private JsonObject onlineService(Form f) {
        JsonObject content = new JsonObject();
        content.addProperty("url", baseUrl + "/web/service.html");
        return ok("", content);
    }

    private JsonObject upload(Form f) {
        byte[] data = f.fileData.get("file");
        if (data == null) return fail(t(f, "没有文件", "No file"));
        String original = f.fileNames.get("file");
        String ext = original.lastIndexOf('.') >= 0 ? original.substring(original.lastIndexOf('.')) : "";
        String name = (f.get("file_name").isEmpty() ? original : f.get("file_name") + ext).replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/Public/Uploads/" + ids.incrementAndGet() + "_" + name;
        files.put(path, data);
        return ok("", gson.toJsonTree(path));
    }

    // ------------------------------------------------------------------ sign-in

    private String code() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private String newToken(Account a) {
        String token = Long.toHexString(random.nextLong()) + Integer.toHexString(a.userId);
        tokens.put(token, a);
        return token;
    }

    private JsonObject tokenContent(Account a) {
        JsonObject content = new JsonObject();
        content.addProperty("token", newToken(a));
        return content;
    }

    private Account newAccount(String key) {
        Account a = new Account();
        a.userId = ids.incrementAndGet();
        a.keys.add(key);
        accounts.put(a.userId, a);
        logins.put(key, a);
        return a;
    }

    private JsonObject smsCode(Form f) {
        String phone = f.get("phone");
        if (!phone.matches("\\+?[0-9]{6,15}")) return fail(t(f, "请输入正确的手机号", "Please enter a valid phone number"));
        String code = code();
        smsCodes.put(phone, code);
        System.out.println("sms code for " + phone + ": " + code);
        return ok(t(f, "验证码已发送", "The code has been sent"), new JsonObject());
    }

    private JsonObject phoneLogin(Form f) {
        String phone = f.get("phone");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(f.get("code"))) return fail(t(f, "验证码错误", "Wrong verification code"));
        smsCodes.remove(phone);
        Account a = logins.get("phone:" + phone);
        if (a == null) {
            a = newAccount("phone:" + phone);
            a.name = phone;
        }
        return ok(t(f, "登录成功", "Logged in"), tokenContent(a));
    }

    private JsonObject login(Form f) {
        String email = f.get("email").toLowerCase(Locale.ROOT);
        if (email.isEmpty() || f.get("password").isEmpty()) return fail(t(f, "请输入账号和密码", "Please enter your account and password"));
        Account a = logins.get(email);
        if (a == null) return fail(t(f, "账号不存在", "No such account"));
        if (!a.password.equals(f.fields.get("password"))) return fail(t(f, "密码错误", "Wrong password"));
        return ok(t(f, "登录成功", "Logged in"), tokenContent(a));
    }

    private JsonObject register(Form f) {
        String email = f.get("email").toLowerCase(Locale.ROOT);
        if (f.get("name").isEmpty()) return fail(t(f, "请输入用户名", "Please enter a user name"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(t(f, "请输入正确的邮箱", "Please enter a valid email address"));
        if (f.get("password").length() < 6) return fail(t(f, "密码至少6位", "The password needs at least 6 characters"));
        if (logins.containsKey(email)) return fail(t(f, "该邮箱已注册", "This email address is already registered"));
        Account a = newAccount(email);
        a.email = email;
        a.password = f.fields.get("password");
        fillProfile(a, f);
        return ok(t(f, "注册成功", "Registered"), new JsonObject());
    }

    private void fillProfile(Account a, Form f) {
        a.name = f.get("name");
        a.nationId = f.getInt("nation_id", 0);
        a.provinceCode = a.nationId == 1 ? f.getInt("province_code", 0) : 0;
        a.company = f.get("company");
        a.position = f.get("position");
    }

    private JsonObject emailCode(Form f) {
        String email = f.get("email").toLowerCase(Locale.ROOT);
        if (!logins.containsKey(email)) return fail(t(f, "该邮箱未注册", "This email address is not registered"));
        String code = code();
        emailCodes.put(email, code);
        System.out.println("email code for " + email + ": " + code);
        return ok(t(f, "验证码已发送到邮箱", "The code has been sent to your email"), new JsonObject());
    }

    private JsonObject resetPassword(Form f) {
        String email = f.get("email").toLowerCase(Locale.ROOT);
        Account a = logins.get(email);
        if (a == null) return fail(t(f, "该邮箱未注册", "This email address is not registered"));
        String code = emailCodes.get(email);
        if (code == null || !code.equals(f.get("email_code"))) return fail(t(f, "验证码错误", "Wrong verification code"));
        if (f.get("password").length() < 6) return fail(t(f, "密码至少6位", "The password needs at least 6 characters"));
        emailCodes.remove(email);
        a.password = f.fields.get("password");
        tokens.values().removeIf(x -> x == a);
        return ok(t(f, "密码已重置", "The password has been reset"), new JsonObject());
    }

    private JsonObject wxLogin(Form f) {
        String code = f.get("code");
        if (code.isEmpty()) return fail(t(f, "微信授权失败", "WeChat authorisation failed"));
        Account a = logins.get("wx:" + code);
        if (a == null) {
            a = newAccount("wx:" + code);
            a.name = "WeChat " + a.userId;
        }
        return ok("", tokenContent(a));
    }

    // ------------------------------------------------------------------ account

    private String nationName(int nationId, String lang) {
        for (JsonElement e : dataLang("nations.json", lang).getAsJsonArray()) {
            if (e.getAsJsonObject().get("nation_id").getAsInt() == nationId) return str(e.getAsJsonObject(), "countryName");
        }
        return "";
    }

    private String provinceName(int code, String lang) {
        for (JsonElement e : dataLang("provinces.json", lang).getAsJsonArray()) {
            if (e.getAsJsonObject().get("province_code").getAsInt() == code) return str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private JsonObject userInfo(Account a, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", a.userId);
        o.addProperty("name", a.name);
        o.addProperty("email", a.email);
        o.addProperty("nation_id", a.nationId);
        o.addProperty("nation_name", nationName(a.nationId, lang));
        o.addProperty("province_code", a.provinceCode);
        o.addProperty("province_name", provinceName(a.provinceCode, lang));
        o.addProperty("company", a.company);
        o.addProperty("position", a.position);
        return o;
    }

    private JsonObject changeUserInfo(Account a, Form f) {
        if (f.get("name").isEmpty()) return fail(t(f, "请输入用户名", "Please enter a user name"));
        fillProfile(a, f);
        return ok(t(f, "修改成功", "Saved"), new JsonObject());
    }

    private JsonObject changePassword(Account a, Form f) {
        if (!a.password.equals(f.fields.get("old_password"))) return fail(t(f, "原密码错误", "The old password is wrong"));
        String pwd = f.fields.get("new_password");
        if (pwd == null || pwd.trim().length() < 6) return fail(t(f, "新密码至少6位", "The new password needs at least 6 characters"));
        if (!pwd.equals(f.fields.get("re_new_password"))) return fail(t(f, "两次输入的密码不一致", "The new passwords do not match"));
        a.password = pwd;
        return ok(t(f, "密码已修改", "The password has been changed"), new JsonObject());
    }

    private JsonObject deleteUser(Account a) {
        accounts.remove(a.userId);
        for (String key : a.keys) logins.remove(key);
        tokens.values().removeIf(x -> x == a);
        for (Map<Integer, JsonObject> store : List.of(records, devices, reports, feedbacks)) {
            store.values().removeIf(o -> o.get("user_id").getAsInt() == a.userId);
        }
        return ok("", new JsonObject());
    }

    // ------------------------------------------------------------------ devices, records, reports

    /** The user's object from a store, or null. */
    private static JsonObject owned(Account a, Map<Integer, JsonObject> store, String id) {
        try {
            JsonObject o = store.get(Integer.parseInt(id.trim()));
            return o != null && o.get("user_id").getAsInt() == a.userId ? o : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject deleteOwned(Account a, Map<Integer, JsonObject> store, String idList, Form f) {
        int n = 0;
        for (String id : idList.split(",")) {
            JsonObject o = owned(a, store, id);
            if (o != null) {
                store.values().remove(o);
                n++;
            }
        }
        if (n == 0) return fail(t(f, "没有可删除的数据", "Nothing to delete"));
        return ok(t(f, "删除成功", "Deleted"), new JsonObject());
    }

    private static JsonArray splitList(String value, String separator) {
        JsonArray out = new JsonArray();
        for (String part : value.split(separator)) {
            if (!part.trim().isEmpty()) out.add(part.trim());
        }
        return out;
    }

    private JsonObject saveDevice(Account a, Form f, String deviceId) {
        if (f.get("name").isEmpty()) return fail(t(f, "请输入仪表名称", "Please enter the device name"));
        JsonObject d;
        if (deviceId == null) {
            d = new JsonObject();
            int id = ids.incrementAndGet();
            d.addProperty("device_id", String.valueOf(id));
            d.addProperty("user_id", a.userId);
            d.addProperty("add_time", now());
            d.addProperty("add_time_two", today());
            d.addProperty("status", 1);
            devices.put(id, d);
        } else {
            d = owned(a, devices, deviceId);
            if (d == null) return fail(t(f, "仪表不存在", "No such device"));
        }
        d.addProperty("name", f.get("name"));
        d.addProperty("number", f.get("number"));
        int typeId = f.getInt("type_id", 0);
        d.addProperty("type_id", typeId);
        String typeName = "";
        for (JsonElement e : dataLang("device_types.json", f.get("lan")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("type_id").getAsInt() == typeId) typeName = str(e.getAsJsonObject(), "type_name");
        }
        d.addProperty("type_name", typeName);
        JsonArray img = new JsonArray();
        for (JsonElement e : splitList(f.get("img"), ";")) {
            img.add(e.getAsString().startsWith("http") ? e.getAsString() : baseUrl + e.getAsString());
        }
        d.add("img", img);
        JsonArray recordList = splitList(f.get("record_list"), ",");
        d.add("record_list", recordList);
        d.addProperty("update_time", now());
        for (JsonElement r : recordList) {
            JsonObject record = owned(a, records, r.getAsString());
            if (record != null) record.addProperty("device_id", d.get("device_id").getAsInt());
        }
        JsonObject content = new JsonObject();
        content.addProperty("device_id", d.get("device_id").getAsString());
        return ok(t(f, "保存成功", "Saved"), content);
    }

    private JsonObject deviceDetail(Account a, Form f) {
        JsonObject d = owned(a, devices, f.get("device_id"));
        if (d == null) return fail(t(f, "仪表不存在", "No such device"));
        JsonObject copy = d.deepCopy();
        JsonArray recordList = new JsonArray();
        for (JsonObject r : records.values()) {
            if (r.get("user_id").getAsInt() == a.userId && str(r, "device_id").equals(str(d, "device_id"))) {
                recordList.add(str(r, "record_id"));
            }
        }
        copy.add("record_list", recordList);
        return ok("", copy);
    }

    /** Objects of the user matching a name search and an add_time window, newest first or by name. */
    private List<JsonObject> search(Account a, Map<Integer, JsonObject> store, String nameKey, String search, Form f) {
        long start = seconds(f.get("search_start_time"));
        long end = seconds(f.get("search_end_time"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.values()) {
            if (o.get("user_id").getAsInt() != a.userId) continue;
            if (!search.isEmpty() && !str(o, nameKey).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
            long added = seconds(str(o, "add_time"));
            if (start >= 0 && added < start) continue;
            if (end >= 0 && added > end) continue;
            out.add(o);
        }
        if (f.getInt("order", 1) == 2) {
            out.sort((x, y) -> str(x, nameKey).compareToIgnoreCase(str(y, nameKey)));
        } else {
            out.sort((x, y) -> Long.compare(seconds(str(y, "add_time")), seconds(str(x, "add_time"))));
        }
        return out;
    }

    /** A page whose list_data groups the items by add day, or by first letter when ordered by name. */
    private static JsonObject groupedPage(Form f, List<JsonObject> all, String nameKey) {
        List<JsonElement> items = new ArrayList<>(all);
        JsonObject page = page(items, f.getInt("now_page", 1), f.getInt("page_size", 10));
        JsonObject groups = new JsonObject();
        for (JsonElement e : page.getAsJsonArray("list_data")) {
            JsonObject o = e.getAsJsonObject();
            String key = f.getInt("order", 1) == 2
                    ? (str(o, nameKey).isEmpty() ? "#" : str(o, nameKey).substring(0, 1).toUpperCase(Locale.ROOT))
                    : str(o, "add_time_two");
            if (!groups.has(key)) groups.add(key, new JsonArray());
            groups.getAsJsonArray(key).add(o);
        }
        page.add("list_data", groups);
        if (groups.size() == 0 && page.get("now_page").getAsInt() > 1) {
            return result(NO_MORE, t(f, "没有更多数据了", "No more data"), page);
        }
        return ok("", page);
    }

    private JsonObject deviceList(Account a, Form f) {
        return groupedPage(f, search(a, devices, "name", f.get("search_name"), f), "name");
    }

    private JsonObject addRecord(Account a, Form f) {
        if (f.get("name").isEmpty()) return fail(t(f, "记录名称不能为空", "The record needs a name"));
        int id = ids.incrementAndGet();
        JsonObject r = new JsonObject();
        r.addProperty("record_id", id);
        r.addProperty("user_id", a.userId);
        r.addProperty("device_id", 0);
        for (String key : new String[]{"name", "model", "use_time", "time_interval", "max_value", "min_value", "avg_value", "chart"}) {
            r.addProperty(key, f.get(key));
        }
        for (String key : new String[]{"type", "num"}) r.addProperty(key, f.getInt(key, 0));
        for (String key : new String[]{"add_time", "start_time", "end_time"}) r.addProperty(key, seconds(f.get(key)) < 0 ? 0 : seconds(f.get(key)));
        r.addProperty("update_time", System.currentTimeMillis() / 1000);
        r.add("data", f.get("record_data").isEmpty() ? new JsonArray() : JsonParser.parseString(f.get("record_data")));
        r.add("media_data_list", new JsonArray());
        records.put(id, r);
        if (!f.get("media_data").isEmpty()) putMedia(a, r, JsonParser.parseString(f.get("media_data")).getAsJsonArray());
        JsonObject content = new JsonObject();
        content.addProperty("record_id", id);
        return ok(t(f, "上传成功", "Uploaded"), content);
    }

    private JsonObject editRecord(Account a, Form f) {
        JsonObject r = owned(a, records, f.get("record_id"));
        if (r == null) return fail(t(f, "记录不存在", "No such record"));
        if (f.get("name").isEmpty()) return fail(t(f, "记录名称不能为空", "The record needs a name"));
        r.addProperty("name", f.get("name"));
        r.addProperty("update_time", seconds(f.get("update_time")) < 0 ? System.currentTimeMillis() / 1000 : seconds(f.get("update_time")));
        if (f.has("media_data")) {
            r.add("media_data_list", new JsonArray());
            putMedia(a, r, JsonParser.parseString(f.get("media_data")).getAsJsonArray());
        }
        JsonObject content = new JsonObject();
        content.addProperty("record_id", r.get("record_id").getAsInt());
        return ok(t(f, "修改成功", "Saved"), content);
    }

    /** Adds media entries (media_type, param, waterMask; a known media_id is kept) to a record and returns their ids. */
    private JsonArray putMedia(Account a, JsonObject r, JsonArray media) {
        JsonArray added = new JsonArray();
        for (JsonElement e : media) {
            JsonObject in = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            String id = str(in, "media_id").isEmpty() ? String.valueOf(ids.incrementAndGet()) : str(in, "media_id");
            m.addProperty("media_id", id);
            m.addProperty("record_id", str(r, "record_id"));
            m.addProperty("user_id", String.valueOf(a.userId));
            m.addProperty("media_type", in.has("media_type") ? in.get("media_type").getAsInt() : 1);
            m.addProperty("param", str(in, "param"));
            m.addProperty("waterMask", str(in, "waterMask"));
            r.getAsJsonArray("media_data_list").add(m);
            added.add(id);
        }
        return added;
    }

    private JsonObject recordList(Account a, Form f) {
        List<JsonObject> found = search(a, records, "name", f.get("search_name"), f);
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject r : found) {
            if (f.has("device_id") && !str(r, "device_id").equals(f.get("device_id"))) continue;
            if (f.getInt("is_choose", 0) == 1 && r.get("device_id").getAsInt() != 0) continue;
            if (f.has("type") && r.get("type").getAsInt() != f.getInt("type", 0)) continue;
            all.add(r);
        }
        return pageResult(f, page(all, f.getInt("now_page", 1), f.getInt("page_size", 1000)));
    }

    private JsonObject recordDetail(Account a, Form f) {
        JsonObject r = owned(a, records, f.get("record_id"));
        if (r == null) return fail(t(f, "记录不存在", "No such record"));
        return ok("", r);
    }

    private JsonObject bindRecord(Account a, Form f) {
        JsonObject r = owned(a, records, f.get("record_id"));
        JsonObject d = owned(a, devices, f.get("device_id"));
        if (r == null || d == null) return fail(t(f, "记录或仪表不存在", "No such record or device"));
        r.addProperty("device_id", d.get("device_id").getAsInt());
        JsonObject content = new JsonObject();
        content.addProperty("record_id", r.get("record_id").getAsInt());
        content.addProperty("device_id", r.get("device_id").getAsInt());
        return ok(t(f, "分配成功", "Assigned"), content);
    }

    private JsonObject unbindRecords(Account a, Form f) {
        for (String id : f.get("id_list").split(",")) {
            JsonObject r = owned(a, records, id);
            if (r != null) r.addProperty("device_id", 0);
        }
        return ok("", new JsonObject());
    }

    private JsonObject addMedia(Account a, Form f) {
        JsonObject r = owned(a, records, f.get("record_id"));
        if (r == null) return fail(t(f, "记录不存在", "No such record"));
        JsonObject m = new JsonObject();
        m.addProperty("media_type", f.getInt("media_type", 1));
        m.addProperty("param", f.get("param"));
        JsonArray one = new JsonArray();
        one.add(m);
        JsonObject content = new JsonObject();
        content.addProperty("media_id", putMedia(a, r, one).get(0).getAsString());
        return ok("", content);
    }

    private JsonObject addMoreMedia(Account a, Form f) {
        JsonObject r = owned(a, records, f.get("record_id"));
        if (r == null) return fail(t(f, "记录不存在", "No such record"));
        JsonObject content = new JsonObject();
        content.add("media_id", putMedia(a, r, JsonParser.parseString(f.get("media_data")).getAsJsonArray()));
        return ok("", content);
    }

    private JsonObject deleteMedia(Account a, Form f) {
        for (JsonObject r : records.values()) {
            if (r.get("user_id").getAsInt() != a.userId) continue;
            JsonArray media = r.getAsJsonArray("media_data_list");
            for (int i = 0; i < media.size(); i++) {
                if (str(media.get(i).getAsJsonObject(), "media_id").equals(f.get("media_id"))) {
                    media.remove(i);
                    return ok("", new JsonObject());
                }
            }
        }
        return fail(t(f, "资料不存在", "No such media"));
    }

    private JsonObject saveChart(Account a, Form f) {
        JsonObject r = owned(a, records, f.get("record_id"));
        if (r == null) return fail(t(f, "记录不存在", "No such record"));
        r.addProperty("chart", f.get("chart"));
        return ok("", new JsonObject());
    }

    private JsonObject shareRecord(Account a, Form f) {
        JsonObject r = owned(a, records, f.get("record_id"));
        if (r == null) return fail(t(f, "记录不存在", "No such record"));
        return ok("", gson.toJsonTree(baseUrl + "/web/record/" + str(r, "record_id") + ".html"));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private byte[] recordPage(String name) {
        JsonObject r = records.get(Integer.parseInt(name.replace(".html", "").replaceAll("\\D", "0")));
        if (r == null) return null;
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(esc(str(r, "name"))).append("</title></head><body><h1>").append(esc(str(r, "name"))).append("</h1><table>");
        for (String key : new String[]{"model", "start_time", "end_time", "use_time", "max_value", "min_value", "avg_value"}) {
            html.append("<tr><td>").append(key).append("</td><td>").append(esc(str(r, key))).append("</td></tr>");
        }
        html.append("</table><p>").append(r.getAsJsonArray("data").size()).append(" data points</p></body></html>");
        return html.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** One CSV per record (or one for all with same_file), stored and listed by URL. */
    private JsonObject exportRecords(Account a, Form f) {
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : f.get("record_str").split(",")) {
            JsonObject r = owned(a, records, id);
            if (r != null) chosen.add(r);
        }
        if (chosen.isEmpty()) return fail(t(f, "没有可导出的记录", "No records to export"));
        JsonArray urls = new JsonArray();
        StringBuilder csv = new StringBuilder();
        for (int i = 0; i < chosen.size(); i++) {
            JsonObject r = chosen.get(i);
            csv.append("name,").append(str(r, "name")).append("\nmodel,").append(str(r, "model"))
                    .append("\nmax,").append(str(r, "max_value")).append("\nmin,").append(str(r, "min_value"))
                    .append("\navg,").append(str(r, "avg_value")).append("\ntime,function,value,unit\n");
            for (JsonElement e : r.getAsJsonArray("data")) {
                JsonObject p = e.getAsJsonObject();
                csv.append(str(p, "time")).append(',').append(str(p, "function")).append(',')
                        .append(str(p, "value")).append(',').append(str(p, "unit")).append('\n');
            }
            if (f.getInt("same_file", 0) != 1 || i == chosen.size() - 1) {
                String path = "/Public/Export/" + ids.incrementAndGet() + "_" + (chosen.size() > 1 && f.getInt("same_file", 0) == 1 ? "records" : str(r, "record_id")) + ".csv";
                files.put(path, csv.toString().getBytes(StandardCharsets.UTF_8));
                urls.add(baseUrl + path);
                csv.setLength(0);
            }
        }
        if (f.getInt("is_qrcode", 0) == 1) {
            int id = ids.incrementAndGet();
            shares.put(id, urls);
            JsonArray qr = new JsonArray();
            qr.add(baseUrl + "/web/share/" + id + ".html");
            return ok("", qr);
        }
        return ok("", urls);
    }

    private JsonObject createQRCode(Form f) {
        JsonArray list = JsonParser.parseString(f.get("file_list").isEmpty() ? "[]" : f.get("file_list")).getAsJsonArray();
        JsonArray urls = new JsonArray();
        for (JsonElement e : list) {
            if (e.isJsonNull()) continue;
            String u = e.getAsString();
            urls.add(u.startsWith("http") ? u : baseUrl + u);
        }
        if (urls.size() == 0) return fail(t(f, "没有文件", "No files"));
        int id = ids.incrementAndGet();
        shares.put(id, urls);
        JsonObject content = new JsonObject();
        content.addProperty("qrcode_url", baseUrl + "/web/share/" + id + ".html");
        return ok("", content);
    }

    private byte[] sharePage(String name) {
        JsonArray urls = shares.get(Integer.parseInt(name.replace(".html", "").replaceAll("\\D", "0")));
        if (urls == null) return null;
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>Files</title></head><body><ul>");
        for (JsonElement e : urls) {
            html.append("<li><a href=\"").append(esc(e.getAsString())).append("\">").append(esc(e.getAsString())).append("</a></li>");
        }
        return html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject saveReport(Account a, Form f, String reportId) {
        if (f.get("title").isEmpty()) return fail(t(f, "请输入报告标题", "Please enter the report title"));
        JsonObject rep;
        if (reportId == null) {
            rep = new JsonObject();
            int id = ids.incrementAndGet();
            rep.addProperty("report_id", String.valueOf(id));
            rep.addProperty("user_id", String.valueOf(a.userId));
            rep.addProperty("add_time", now());
            rep.addProperty("add_time_two", today());
            reports.put(id, rep);
        } else {
            rep = owned(a, reports, reportId);
            if (rep == null) return fail(t(f, "报告不存在", "No such report"));
        }
        for (String key : new String[]{"title", "subtitle", "company_name", "company_info", "img", "inscribe", "record_list"}) {
            if (reportId == null || f.has(key)) rep.addProperty(key, f.get(key));
        }
        rep.addProperty("is_cover", f.getInt("is_cover", 0));
        rep.addProperty("is_catalog", f.getInt("is_catalog", 0));
        rep.addProperty("update_time", now());
        List<String> names = new ArrayList<>();
        for (String id : str(rep, "record_list").split(",")) {
            JsonObject r = owned(a, records, id);
            if (r != null) names.add(str(r, "name"));
        }
        rep.addProperty("record_name_list", String.join(",", names));
        String id = str(rep, "report_id");
        rep.addProperty("pdf_url", baseUrl + "/Public/Report/report_" + id + ".pdf");
        rep.addProperty("qrcode", baseUrl + "/Public/Report/report_" + id + ".pdf");
        JsonObject content = new JsonObject();
        content.addProperty("report_id", id);
        return ok(t(f, "保存成功", "Saved"), content);
    }

    private JsonObject reportList(Account a, Form f) {
        return groupedPage(f, search(a, reports, "title", f.get("search_title"), f), "title");
    }

    private JsonObject reportDetail(Account a, Form f) {
        JsonObject rep = owned(a, reports, f.get("report_id"));
        if (rep == null) return fail(t(f, "报告不存在", "No such report"));
        return ok("", rep);
    }

    private byte[] reportPdf(String path) {
        String id = path.substring(path.lastIndexOf('_') + 1).replace(".pdf", "");
        JsonObject rep;
        try {
            rep = reports.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
        if (rep == null) return null;
        List<JsonObject> recs = new ArrayList<>();
        for (String rid : str(rep, "record_list").split(",")) {
            try {
                JsonObject r = records.get(Integer.parseInt(rid.trim()));
                if (r != null) recs.add(r);
            } catch (NumberFormatException ignored) {
            }
        }
        return ReportPdf.make(rep, recs);
    }

    // ------------------------------------------------------------------ feedback

    private JsonObject addFeedback(Account a, Form f) {
        if (f.get("ft_id").isEmpty()) return fail(t(f, "请选择反馈类型", "Please choose a feedback type"));
        if (f.get("content").isEmpty()) return fail(t(f, "请输入反馈内容", "Please enter your feedback"));
        String typeName = "";
        for (String lang : new String[]{f.get("lan"), "cn", "en"}) {
            for (JsonElement e : dataLang("feedback_types.json", lang).getAsJsonArray()) {
                if (typeName.isEmpty() && str(e.getAsJsonObject(), "ft_id").equals(f.get("ft_id"))) typeName = str(e.getAsJsonObject(), "name");
            }
        }
        if (typeName.isEmpty()) return fail(t(f, "反馈类型不存在", "No such feedback type"));
        int id = ids.incrementAndGet();
        JsonObject fb = new JsonObject();
        fb.addProperty("feedback_id", id);
        fb.addProperty("user_id", a.userId);
        fb.addProperty("ft_id", Integer.parseInt(f.get("ft_id")));
        fb.addProperty("ft_name", typeName);
        fb.addProperty("content", f.get("content"));
        fb.addProperty("phone", f.get("phone"));
        fb.addProperty("reply", "");
        fb.addProperty("add_time", now());
        fb.add("img", splitList(f.get("img"), ","));
        feedbacks.put(id, fb);
        return ok(t(f, "反馈已提交", "Feedback received"), new JsonObject());
    }

    /** The stored feedback with its images as full URLs. */
    private JsonObject feedbackOut(JsonObject fb) {
        JsonObject o = fb.deepCopy();
        JsonArray img = new JsonArray();
        for (JsonElement e : fb.getAsJsonArray("img")) {
            img.add(e.getAsString().startsWith("http") ? e.getAsString() : baseUrl + e.getAsString());
        }
        o.add("img", img);
        return o;
    }

    private JsonObject feedbackList(Account a, Form f) {
        int status = f.getInt("status", 0);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject fb : feedbacks.values()) {
            if (fb.get("user_id").getAsInt() != a.userId) continue;
            boolean replied = !str(fb, "reply").isEmpty();
            if (status == 1 && replied || status == 2 && !replied) continue;
            mine.add(fb);
        }
        mine.sort((x, y) -> y.get("feedback_id").getAsInt() - x.get("feedback_id").getAsInt());
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject fb : mine) all.add(feedbackOut(fb));
        return pageResult(f, page(all, f.getInt("now_page", 1), f.getInt("page_size", 10)));
    }

    private JsonObject feedbackDetail(Account a, Form f) {
        JsonObject fb = owned(a, feedbacks, f.get("feedback_id"));
        if (fb == null) return fail(t(f, "反馈不存在", "No such feedback"));
        return ok("", feedbackOut(fb));
    }
}
