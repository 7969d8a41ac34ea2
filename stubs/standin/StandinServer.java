// Stand-in for the app's backend (the API server behind ApiService): a plain-JDK HTTP server with
// in-memory state. It listens on the host/port of the base URL in src/main/assets/settings.properties,
// decrypts request bodies with the AES key/IV from that file, checks JC-Sign (SHA-256 hex of
// relative path + JC-TimeStamp + raw body, as app.pay.SignUtils), and answers the 33 endpoints with
// the envelope {code, msg, data}. Static content comes from stubs/standin/data.json. Media (videos,
// covers, uploads) is served under <base>media/. Orders stay unpaid until markPaid(orderNo) is called.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.pay.SignUtils;

public final class StandinServer {
    public static final String SETTINGS_PATH = "src/main/assets/settings.properties";
    public static final String DATA_PATH = "stubs/standin/data.json";
    static final int PAGE_SIZE = 10;
    static final long DAY_MS = 24L * 3600 * 1000;
    static final String LOGIN_EXPIRED = "登录过期请重新登录";
    static final String MEMBER_EXPIRED = "用户会员已过期";
    /** A 1x1 PNG, served for every cover and QR code. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final byte[] jwtSecret = new byte[32];

    final String baseUrl;
    final String basePath;
    final String host;
    final int port;
    private final byte[] aesKey;
    private final byte[] aesIv;
    private final String wechatAppId;
    private final JsonObject data;

    private HttpServer server;
    private ExecutorService executor;

    // In-memory state, guarded by this.
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userByLogin = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Set<String> sessions = new HashSet<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTokens = new HashMap<>();
    private final Map<Integer, Record> records = new LinkedHashMap<>();
    private final Map<Integer, Integer> editSteps = new HashMap<>();
    private final Map<String, Integer> fusionSteps = new HashMap<>();
    private final Map<Integer, Integer> markCounts = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<JsonObject> activations = new ArrayList<>();
    private int nextUserId = 10001;
    private int nextRecordId = 1;
    private int nextEditTaskId = 1;
    private long nextOrder = 1;

    static final class User {
        String userId;
        String nickname;
        String phone = "";
        int accountSourceType;
        long registerTime;
        long memberExpireTime;
        boolean foreverVip;
        // The highest VIP cycle bought (4 a year, 5 for ever): the app gates the PC entry and face swap on it.
        int vipLevel;
        int remainNum;
        final Set<Integer> marks = new LinkedHashSet<>();
    }

    static final class Order {
        String orderNo;
        String userId;
        int productId;
        long createTime;
        boolean paid;
    }

    static final class Record {
        int recordId;
        String userId;
        int videoId;
        int width;
        int height;
        long start;
        long end;
        int step;
        boolean done;
        String description;
        String mediaName;
    }

    /** Error with an envelope code and message. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public StandinServer() throws IOException {
        this(Paths.get(System.getProperty("standin.settings", SETTINGS_PATH)),
                Paths.get(System.getProperty("standin.data", DATA_PATH)));
    }

    public StandinServer(Path settingsFile, Path dataFile) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(settingsFile, StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        baseUrl = settings.getProperty("baseUrl", "");
        URI uri = URI.create(baseUrl);
        host = uri.getHost();
        port = uri.getPort() > 0 ? uri.getPort() : 80;
        basePath = uri.getPath().endsWith("/") ? uri.getPath() : uri.getPath() + "/";
        aesKey = settings.getProperty("aesKey", "").getBytes(StandardCharsets.UTF_8);
        aesIv = settings.getProperty("aesIv", "").getBytes(StandardCharsets.UTF_8);
        wechatAppId = settings.getProperty("wechatAppId", "");
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        random.nextBytes(jwtSecret);
    }

    public static void main(String[] args) throws IOException {
        StandinServer server = new StandinServer();
        server.start();
        System.out.println("[standin] listening on " + server.baseUrl);
    }

    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The only way an order becomes paid; the product's membership or credits then go to its user. */
    public synchronized boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        User user = users.get(order.userId);
        JsonObject product = product(order.productId);
        if (user == null || product == null) {
            return true;
        }
        if (product.get("productType").getAsInt() == 2) {
            user.remainNum += product.get("credit").getAsInt();
        } else {
            int cycle = product.get("vipCycle").getAsInt();
            user.vipLevel = Math.max(user.vipLevel, cycle);
            int count = Math.max(1, product.get("vipCycleCount").getAsInt());
            if (cycle == 5) {
                user.foreverVip = true;
            } else {
                long days = cycle == 1 ? 1 : cycle == 2 ? 7 : cycle == 3 ? 30 : 365;
                long from = Math.max(System.currentTimeMillis(), user.memberExpireTime);
                user.memberExpireTime = from + days * count * DAY_MS;
            }
        }
        return true;
    }

    /** The SMS code last issued for a phone (no SMS is really sent), or null. */
    public synchronized String getIssuedSmsCode(String phone) {
        String[] code = smsCodes.get(phone);
        return code == null ? null : code[0];
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            if (!rawPath.startsWith(basePath)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String rel = rawPath.substring(basePath.length());
            String method = exchange.getRequestMethod();
            if (rel.startsWith("media/") && ("GET".equals(method) || "HEAD".equals(method))) {
                serveMedia(exchange, rel.substring("media/".length()));
                return;
            }
            byte[] rawBytes = readAll(exchange.getRequestBody());
            if (rel.startsWith("upload/") && ("PUT".equals(method) || "POST".equals(method))) {
                sendJson(exchange, upload(exchange, rel.substring("upload/".length()), rawBytes));
                return;
            }
            if (!"POST".equals(method)) {
                send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String raw = new String(rawBytes, StandardCharsets.UTF_8);
            JsonObject reply;
            try {
                String query = exchange.getRequestURI().getRawQuery();
                String signed = rel + (query != null ? "?" + query : "");
                reply = ok(api(exchange, rel, signed, raw));
            } catch (ApiError e) {
                reply = error(e.code, e.getMessage());
            }
            if (reply == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(exchange, reply);
            }
        } catch (RuntimeException e) {
            sendJson(exchange, error(9999, "服务器错误: " + e));
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private JsonObject ok(JsonElement data) {
        if (data == null) {
            return null;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("msg", "ok");
        envelope.add("data", data);
        return envelope;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", JsonNull.INSTANCE);
        return envelope;
    }

    /** Base64 (MIME, as Android's DEFAULT wraps lines) then AES/CBC/PKCS5 with the shared key and IV. */
    String decrypt(String raw) {
        if (raw.trim().isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIv));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(raw)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(400, "请求解密失败");
        }
    }

    // ---------------------------------------------------------------- API

    private JsonElement api(HttpExchange exchange, String rel, String signedPath, String raw) {
        String timestamp = exchange.getRequestHeaders().getFirst("JC-TimeStamp");
        String signHeader = exchange.getRequestHeaders().getFirst("JC-Sign");
        if (timestamp == null || signHeader == null || !SignUtils.sign(signedPath + timestamp + raw).equals(signHeader)) {
            throw new ApiError(403, "签名校验失败");
        }
        String json = decrypt(raw);
        JsonObject body = json.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        String auth = exchange.getRequestHeaders().getFirst("JC-Authorization");
        synchronized (this) {
            User user = userOf(auth);
            boolean isPublic = rel.startsWith("public/") || rel.contains("/public/");
            if (!isPublic && user == null) {
                throw new ApiError(500, LOGIN_EXPIRED);
            }
            if (rel.startsWith("order/") && rel.endsWith("/result") && rel.split("/").length == 3) {
                return orderResult(user, decode(rel.split("/")[1]));
            }
            switch (rel) {
                case "apps/danceShow/video/random": return randomVideo(user);
                case "apps/danceShow/public/video/free": return freeVideos(user);
                case "user/public/loginByWechat": return loginByWechat(body);
                case "user/public/loginBySMS": return loginBySms(body);
                case "user/logout": sessions.remove(token(auth)); return JsonNull.INSTANCE;
                case "user/cancelAccount": return cancelAccount(user);
                case "public/getSmsCode": return smsCode(body);
                case "user/getUserInfo": return userInfo(user);
                case "public/getAppInitialData": return appInitialData();
                case "user/bindPhone": return bindPhone(user, body);
                case "order/createPreOrder": return createOrder(user, body);
                case "order/wechat/payOrder": return wechatPay(user, body);
                case "order/alipay/payOrder": return aliPay(user, body);
                case "public/getAppProductList": return products(0);
                case "basic/idCardValidation": return idCard(body);
                case "public/addUserFeedback": feedbacks.add(body); return JsonNull.INSTANCE;
                case "public/getUploadTempKey": return uploadTempKey(user, body);
                case "promote/douyin/public/reportActivate": activations.add(body); return JsonNull.INSTANCE;
                case "apps/danceShow/public/getTabList": return data.getAsJsonArray("tabs").deepCopy();
                case "apps/danceShow/public/column/video/list": return columnVideos(body);
                case "apps/danceShow/video/generate": return generate(user, body);
                case "apps/danceShow/video/generate/list": return generatedList(user, body);
                case "apps/danceShow/video/generate/record/remove": return removeRecord(user, body);
                case "apps/danceShow/public/video/generate/tags": return data.getAsJsonArray("makeTags").deepCopy();
                case "apps/danceShow/video/dictionary": return data.getAsJsonArray("editDictionary").deepCopy();
                case "apps/danceShow/video/edit": return editVideo(user, body);
                case "apps/danceShow/video/editResult": return editResult(body);
                case "apps/danceShow/video/mark": return mark(user, body);
                case "apps/danceShow/video/mark/list": return markedList(user, body);
                case "apps/danceShow/video/faceFusionWithRecord": return faceFusion(user, body);
                case "apps/danceShow/video/faceFusionWithRecord/result": return faceFusionResult(body);
                case "apps/danceShow/public/getAppProductList": return products(2);
                default: return null;
            }
        }
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String token(String auth) {
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
    }

    private User userOf(String auth) {
        String jwt = token(auth);
        if (jwt == null || !sessions.contains(jwt)) {
            return null;
        }
        String[] parts = jwt.split("\\.");
        if (parts.length != 3 || !hmac(parts[0] + "." + parts[1]).equals(parts[2])) {
            return null;
        }
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return users.get(payload.get("sub").getAsString());
    }

    private String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtSecret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String newJwt(User user) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String header = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", user.userId);
        payload.addProperty("iat", System.currentTimeMillis() / 1000);
        payload.addProperty("jti", UUID.randomUUID().toString());
        String body = enc.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        String jwt = header + "." + body + "." + hmac(header + "." + body);
        sessions.add(jwt);
        return jwt;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject body, String key, int def) {
        JsonElement e = body.get(key);
        try {
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private String url(String media) {
        return baseUrl + "media/" + media;
    }

    private boolean isMember(User user) {
        return user.foreverVip || user.memberExpireTime > System.currentTimeMillis();
    }

    /** Members make videos and swap faces freely; others, and every edit, spend one of the remaining uses. */
    private void spendUse(User user, boolean membersFree) {
        if (membersFree && isMember(user)) {
            return;
        }
        if (user.remainNum <= 0) {
            throw new ApiError(1005, "剩余次数不足，请充值");
        }
        user.remainNum--;
    }

    // ---------------------------------------------------------------- users

    private User userFor(String loginKey, int sourceType, String nickname) {
        String id = userByLogin.get(loginKey);
        if (id != null && users.containsKey(id)) {
            return users.get(id);
        }
        User user = new User();
        user.userId = String.valueOf(nextUserId++);
        user.nickname = nickname;
        user.accountSourceType = sourceType;
        user.registerTime = System.currentTimeMillis();
        users.put(user.userId, user);
        userByLogin.put(loginKey, user.userId);
        return user;
    }

    private JsonObject login(User user) {
        JsonObject login = new JsonObject();
        login.addProperty("jwt", newJwt(user));
        login.add("userInfo", userInfo(user));
        return login;
    }

    private JsonObject smsCode(JsonObject body) {
        String phone = str(body, "phoneNumber");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(1001, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60 * 1000)});
        System.out.println("[standin] SMS code for " + phone + ": " + code);
        return new JsonObject();
    }

    private JsonObject loginBySms(JsonObject body) {
        String phone = str(body, "phone");
        String[] issued = smsCodes.get(phone);
        if (issued == null || Long.parseLong(issued[1]) < System.currentTimeMillis() || !issued[0].equals(str(body, "smsCode"))) {
            throw new ApiError(1001, "验证码错误");
        }
        smsCodes.remove(phone);
        User user = userFor("phone:" + phone, 1, "用户" + phone.substring(7));
        user.phone = phone;
        return login(user);
    }

    private JsonObject loginByWechat(JsonObject body) {
        String code = str(body, "code");
        if (code.isEmpty()) {
            throw new ApiError(1001, "微信授权失败");
        }
        // Any non-empty code is taken as is, and each distinct code makes a new user. WeChat's
        // OAuth flow gives a fresh single-use code per login and needs the code exchanged for an
        // openid, which is not done here.
        return login(userFor("wechat:" + code, 2, "微信用户"));
    }

    private JsonObject cancelAccount(User user) {
        users.remove(user.userId);
        userByLogin.values().removeIf(user.userId::equals);
        return new JsonObject();
    }

    private JsonObject userInfo(User user) {
        boolean member = isMember(user);
        JsonObject info = new JsonObject();
        info.addProperty("accountSourceType", user.accountSourceType);
        info.addProperty("accountSourceTypeEnumStr", user.accountSourceType == 2 ? "WECHAT" : "PHONE");
        info.addProperty("memberExpireTime", user.memberExpireTime);
        info.addProperty("memberExpireTimeStr", user.foreverVip ? "永久" : user.memberExpireTime == 0 ? "" : time(user.memberExpireTime));
        int status = member ? 1 : user.memberExpireTime == 0 ? 0 : 2;
        info.addProperty("memberStatus", status);
        info.addProperty("memberStatusStr", status == 1 ? "会员" : status == 2 ? "会员已过期" : "非会员");
        info.addProperty("nickname", user.nickname);
        info.addProperty("registerTime", time(user.registerTime));
        info.addProperty("remainNum", user.remainNum);
        info.addProperty("sex", 0);
        info.addProperty("sexStr", "未知");
        info.addProperty("status", 1);
        info.addProperty("statusStr", "正常");
        info.addProperty("userId", user.userId);
        info.addProperty("vipLevel", member ? user.vipLevel : 0);
        info.addProperty("isForeverVip", user.foreverVip);
        info.addProperty("avatar", url("cover-avatar.png"));
        return info;
    }

    private JsonObject bindPhone(User user, JsonObject body) {
        String phone = str(body, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(1001, "手机号格式不正确");
        }
        user.phone = phone;
        userByLogin.put("phone:" + phone, user.userId);
        return new JsonObject();
    }

    private JsonObject idCard(JsonObject body) {
        String no = str(body, "idCardNo").toUpperCase();
        boolean valid = !str(body, "name").trim().isEmpty() && no.matches("\\d{17}[\\dX]");
        if (valid) {
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (no.charAt(i) - '0') * weights[i];
            }
            valid = "10X98765432".charAt(sum % 11) == no.charAt(17);
        }
        JsonObject result = new JsonObject();
        result.addProperty("errorMsg", valid ? "" : "身份证信息校验失败");
        result.addProperty("isValid", valid);
        return result;
    }

    private JsonObject appInitialData() {
        JsonObject init = new JsonObject();
        JsonObject config = data.getAsJsonObject("appConfig").deepCopy();
        JsonObject service = config.getAsJsonObject("customServiceConfig");
        for (String key : new String[]{"groupQrcode", "qqQrcode", "wechatQrcode"}) {
            service.addProperty(key, baseUrl + service.get(key).getAsString());
        }
        init.add("appConfig", config);
        init.add("appDictionary", data.getAsJsonObject("appDictionary").deepCopy());
        JsonArray tabs = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("tabs")) {
            JsonObject tab = e.getAsJsonObject().deepCopy();
            tab.add("children", new JsonArray());
            tabs.add(tab);
        }
        init.add("appTabs", tabs);
        return init;
    }

    // ---------------------------------------------------------------- videos

    private List<JsonObject> videos() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject videoById(int id) {
        for (JsonObject v : videos()) {
            if (v.get("videoId").getAsInt() == id) {
                return v;
            }
        }
        return null;
    }

    /** A video as SortVideo.Row / HomePageVideo (with isMarked when a user is given). */
    private JsonObject videoJson(JsonObject v, User user, boolean withMark) {
        int id = v.get("videoId").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("downloadNum", v.get("downloadNum").getAsInt());
        out.addProperty("height", v.get("height").getAsInt());
        out.addProperty("markNum", v.get("markNum").getAsInt() + markCounts.getOrDefault(id, 0));
        out.addProperty("transferNum", v.get("transferNum").getAsInt());
        out.addProperty("videoCoverUrl", url("cover-" + id + ".png"));
        out.addProperty("videoId", id);
        out.addProperty("videoUrl", url("video-" + id + ".mp4"));
        out.addProperty("width", v.get("width").getAsInt());
        if (withMark) {
            out.addProperty("isMarked", user != null && user.marks.contains(id));
        }
        return out;
    }

    private JsonObject randomVideo(User user) {
        if (!isMember(user)) {
            throw new ApiError(1002, MEMBER_EXPIRED);
        }
        List<JsonObject> all = videos();
        return videoJson(all.get(random.nextInt(all.size())), user, true);
    }

    private JsonArray freeVideos(User user) {
        int count = data.has("freeVideoCount") ? data.get("freeVideoCount").getAsInt() : 3;
        JsonArray list = new JsonArray();
        for (JsonObject v : videos()) {
            if (list.size() < count) {
                list.add(videoJson(v, user, true));
            }
        }
        return list;
    }

    private JsonObject page(List<JsonObject> all, JsonObject body) {
        int page = Math.max(1, num(body, "pageNum", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            rows.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("rows", rows);
        result.addProperty("total", all.size());
        return result;
    }

    private JsonObject columnVideos(JsonObject body) {
        int tabId = num(body, "tabId", -1000);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : videos()) {
            if (tabId == -1000 || v.get("tabId").getAsInt() == tabId) {
                all.add(videoJson(v, null, false));
            }
        }
        return page(all, body);
    }

    private JsonObject mark(User user, JsonObject body) {
        int id = num(body, "objectId", -1);
        if (videoById(id) == null) {
            throw new ApiError(1004, "视频不存在");
        }
        boolean marked = body.has("isMarked") && body.get("isMarked").getAsBoolean();
        boolean changed = marked ? user.marks.add(id) : user.marks.remove(id);
        if (changed) {
            markCounts.merge(id, marked ? 1 : -1, Integer::sum);
        }
        return new JsonObject();
    }

    private JsonObject markedList(User user, JsonObject body) {
        List<JsonObject> all = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        List<Integer> marks = new ArrayList<>(user.marks);
        for (int i = marks.size() - 1; i >= 0; i--) {
            JsonObject v = videoById(marks.get(i));
            if (v != null) {
                all.add(row(marks.get(i), marks.get(i), v.get("width").getAsInt(), v.get("height").getAsInt(),
                        now - 60, now - 1, true, "", "video-" + marks.get(i) + ".mp4", marks.get(i)));
            }
        }
        return page(all, body);
    }

    // ---------------------------------------------------------------- tasks

    private JsonObject row(int recordId, int videoId, int width, int height, long start, long end, boolean done,
                           String description, String mediaName, int coverId) {
        JsonObject row = new JsonObject();
        row.addProperty("generateStartTime", start);
        row.addProperty("height", height);
        row.addProperty("predictGenerateEndTime", end);
        row.addProperty("recordId", recordId);
        row.addProperty("videoId", videoId);
        row.addProperty("taskStatus", done ? 2 : 1);
        row.addProperty("taskStatusStr", done ? "已完成" : "生成中");
        row.addProperty("videoCoverUrl", url("cover-" + coverId + ".png"));
        row.addProperty("videoUrl", done ? url(mediaName) : "");
        row.addProperty("width", width);
        row.addProperty("generateDescription", description);
        return row;
    }

    private JsonObject recordJson(Record r) {
        return row(r.recordId, r.videoId, r.width, r.height, r.start, r.end, r.done, r.description, r.mediaName, r.videoId);
    }

    private Record newRecord(User user, String description, String mediaPrefix) {
        List<JsonObject> all = videos();
        JsonObject v = all.get(random.nextInt(all.size()));
        Record r = new Record();
        r.recordId = nextRecordId++;
        r.userId = user.userId;
        r.videoId = v.get("videoId").getAsInt();
        r.width = v.get("width").getAsInt();
        r.height = v.get("height").getAsInt();
        r.start = System.currentTimeMillis() / 1000;
        r.end = r.start + 8;
        r.description = description;
        r.mediaName = mediaPrefix + r.recordId + ".mp4";
        records.put(r.recordId, r);
        return r;
    }

    private JsonObject generate(User user, JsonObject body) {
        if (body.size() == 0) {
            throw new ApiError(1001, "请选择生成参数");
        }
        spendUse(user, true);
        return recordJson(newRecord(user, "正在为您生成舞蹈视频，请稍候", "generated-"));
    }

    /** Each poll of the list moves every unfinished task one step; two steps (or the predicted end) finish it. */
    private JsonObject generatedList(User user, JsonObject body) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> all = new ArrayList<>();
        List<Record> mine = new ArrayList<>();
        for (Record r : records.values()) {
            if (r.userId.equals(user.userId)) {
                mine.add(0, r);
            }
        }
        for (Record r : mine) {
            if (!r.done && (++r.step >= 2 || now >= r.end)) {
                r.done = true;
                r.end = Math.min(r.end, now - 1);
            }
            all.add(recordJson(r));
        }
        return page(all, body);
    }

    private JsonObject removeRecord(User user, JsonObject body) {
        Record r = records.get(num(body, "id", -1));
        if (r == null || !r.userId.equals(user.userId)) {
            throw new ApiError(1004, "记录不存在");
        }
        records.remove(r.recordId);
        return new JsonObject();
    }

    private JsonObject editVideo(User user, JsonObject body) {
        if (str(body, "videoUrl").isEmpty()) {
            throw new ApiError(1001, "缺少视频地址");
        }
        spendUse(user, false);
        int taskId = nextEditTaskId++;
        editSteps.put(taskId, 0);
        JsonObject result = new JsonObject();
        result.addProperty("taskId", taskId);
        return result;
    }

    private JsonObject editResult(JsonObject body) {
        int taskId = num(body, "taskId", -1);
        Integer step = editSteps.get(taskId);
        if (step == null) {
            throw new ApiError(1004, "任务不存在");
        }
        step = Math.min(2, step + 1);
        editSteps.put(taskId, step);
        JsonObject result = new JsonObject();
        result.addProperty("videoUrl", step == 2 ? url("edited-" + taskId + ".mp4") : null);
        result.addProperty("videoCoverUrl", step == 2 ? url("cover-edited-" + taskId + ".png") : null);
        result.addProperty("processStatus", step);
        return result;
    }

    private JsonObject faceFusion(User user, JsonObject body) {
        if (str(body, "videoUrl").isEmpty() || str(body, "imgUrl").isEmpty()) {
            throw new ApiError(1001, "缺少视频或图片");
        }
        spendUse(user, true);
        Record r = newRecord(user, "换脸视频", "fusion-");
        String taskId = "ff-" + r.recordId;
        fusionSteps.put(taskId, 0);
        JsonObject task = new JsonObject();
        task.addProperty("taskId", taskId);
        return task;
    }

    private JsonObject faceFusionResult(JsonObject body) {
        String taskId = str(body, "id");
        Integer step = fusionSteps.get(taskId);
        if (step == null) {
            throw new ApiError(1004, "任务不存在");
        }
        step = Math.min(2, step + 1);
        fusionSteps.put(taskId, step);
        Record r = records.get(Integer.parseInt(taskId.substring(3)));
        if (r != null && step == 2) {
            r.done = true;
            r.end = Math.min(r.end, System.currentTimeMillis() / 1000 - 1);
        }
        JsonObject result = new JsonObject();
        result.addProperty("progress", step * 50);
        result.addProperty("received_at", r != null ? (int) r.start : 0);
        result.addProperty("finished_at", step == 2 && r != null ? (int) (System.currentTimeMillis() / 1000) : 0);
        result.addProperty("cvidode", "");
        result.addProperty("video_url", step == 2 ? url("fusion-" + taskId.substring(3) + ".mp4") : "");
        return result;
    }

    // ---------------------------------------------------------------- uploads and media

    private JsonObject uploadTempKey(User user, JsonObject body) {
        String fileName = str(body, "fileName").replaceAll("[^A-Za-z0-9._-]", "_");
        if (fileName.isEmpty()) {
            throw new ApiError(1001, "缺少文件名");
        }
        String key = "uploads/" + (user != null ? user.userId : "anon") + "/" + UUID.randomUUID() + "-" + fileName;
        String token = UUID.randomUUID().toString();
        uploadTokens.put(key, token);
        JsonObject result = new JsonObject();
        // Only the sessionToken matters: upload() compares it with the one stored for the key. The
        // secret id and key are random and checked nowhere, and bucket and region are fixed.
        result.addProperty("tmpSecretId", "standin-" + UUID.randomUUID().toString().substring(0, 8));
        result.addProperty("tmpSecretKey", UUID.randomUUID().toString());
        result.addProperty("sessionToken", token);
        result.addProperty("bucketName", "standin-1250000000");
        result.addProperty("key", key);
        result.addProperty("region", "ap-shanghai");
        return result;
    }

    /** PUT/POST <base>upload/<key> with header x-cos-security-token = the sessionToken of that key. */
    private synchronized JsonObject upload(HttpExchange exchange, String key, byte[] bytes) {
        key = decode(key);
        String token = exchange.getRequestHeaders().getFirst("x-cos-security-token");
        if (token == null || !token.equals(uploadTokens.get(key))) {
            return error(403, "上传凭证无效");
        }
        uploads.put(key, bytes);
        JsonObject result = new JsonObject();
        result.addProperty("key", key);
        result.addProperty("url", url(key));
        return ok(result);
    }

    private void serveMedia(HttpExchange exchange, String name) throws IOException {
        name = decode(name);
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
        }
        String type;
        if (bytes != null) {
            type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        } else if (name.matches("cover-[A-Za-z0-9-]+\\.png")) {
            bytes = PNG;
            type = "image/png";
        } else if (name.matches("(video|generated|edited|fusion)-\\d+\\.mp4")) {
            // The body is one line of text sent as video/mp4, so a player cannot decode it as
            // video.
            bytes = ("standin video " + name + "\n").getBytes(StandardCharsets.UTF_8);
            type = "video/mp4";
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, type, bytes);
    }

    // ---------------------------------------------------------------- orders

    private JsonObject product(int productId) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("productId").getAsInt() == productId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** showPlace 0 = every product, else those shown at that place (2 = the pay dialog). */
    private JsonArray products(int showPlace) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (showPlace == 0 || e.getAsJsonObject().getAsJsonArray("showPlaceSet").contains(new com.google.gson.JsonPrimitive(showPlace))) {
                list.add(e.deepCopy());
            }
        }
        return list;
    }

    private JsonObject orderJson(Order order) {
        JsonObject json = new JsonObject();
        json.addProperty("createTime", time(order.createTime));
        json.addProperty("orderNo", order.orderNo);
        json.addProperty("orderStatus", order.paid ? 1 : 0);
        json.addProperty("orderStatusStr", order.paid ? "已支付" : "未支付");
        json.addProperty("productId", order.productId);
        return json;
    }

    private Order ownOrder(User user, String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || !order.userId.equals(user.userId)) {
            throw new ApiError(1004, "订单不存在");
        }
        return order;
    }

    private JsonObject createOrder(User user, JsonObject body) {
        int productId = num(body, "productId", -1);
        if (product(productId) == null) {
            throw new ApiError(1004, "商品不存在");
        }
        Order order = new Order();
        order.orderNo = "SO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
        order.userId = user.userId;
        order.productId = productId;
        order.createTime = System.currentTimeMillis();
        orders.put(order.orderNo, order);
        return orderJson(order);
    }

    private JsonObject wechatPay(User user, JsonObject body) {
        Order order = ownOrder(user, str(body, "orderNo"));
        if (order.paid) {
            throw new ApiError(1003, "订单已支付");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appId", wechatAppId);
        pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("prepayId", "wx" + order.orderNo);
        pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("partnerId", "1900000109");
        // This sign is SignUtils over the app id and order number only. WeChat Pay's app-pay sign
        // covers the sorted pay fields with the merchant key.
        pay.addProperty("sign", SignUtils.sign(wechatAppId + order.orderNo));
        return pay;
    }

    private JsonObject aliPay(User user, JsonObject body) {
        Order order = ownOrder(user, str(body, "orderNo"));
        if (order.paid) {
            throw new ApiError(1003, "订单已支付");
        }
        JsonObject product = product(order.productId);
        JsonObject pay = new JsonObject();
        // The order string has no sign or biz_content, which an Alipay app-pay order string
        // carries. payPrice is taken in hundredths, so 1990 gives total_amount=19.9.
        pay.addProperty("body", "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + order.orderNo
                + "&total_amount=" + (product.get("payPrice").getAsInt() / 100.0));
        pay.addProperty("orderNo", order.orderNo);
        return pay;
    }

    private JsonObject orderResult(User user, String orderNo) {
        Order order = ownOrder(user, orderNo);
        if (!order.paid) {
            throw new ApiError(1003, "订单未支付");
        }
        return orderJson(order);
    }
}
