// Stand-in for the app's API server (ApiService.BASE_URL), which can't be had: a small in-memory HTTP server, written for this project.
package apiserver;

import static java.nio.charset.StandardCharsets.*;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.*;

/** Serves the app's endpoints from seed.json, keeping changes in memory; answers {errCode, message, data}. */
public class ApiServer {
    static final String PREFIX = "/api/api/", INFO = "userId name mobile userPic memberNum sex birthday department grade";
    // What member/updateHealthInfo stores: ints, doubles (weight, height), texts.
    static final String[] HEALTH = ("blood failingHeart heartDisease heartPacemaker diabeticPatient diabetesCausesBloodSugar"
            + " hypertensionLevel ppHeartWithFailure ppHeartWithRespiratoryFailure ppHeartWithHeartFailure"
            + " ppHeartWithRespiratoryFailureII chronicProductive fever bloodSugarLevel_blank bloodSugarLevel_beforeDinner"
            + " bloodSugarLevel_afterDinner drinkWater middleFilter urinateCount shittingCount temperature smokeCount"
            + " vesicaCount bloodMaster sleepLevel weight height physicalExaminationTime physicalExaminationHospital").split(" ");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    final Map<String, Runnable> apis = new HashMap<>();
    final String seed = new Scanner(ApiServer.class.getResourceAsStream("seed.json"), "UTF-8").useDelimiter("\\A").next();
    HttpServer server;
    // The state (reset()), by user id: users (seed fields and password), readings newest first, health records.
    Map<String, JsonObject> users, tokens;
    Map<String, String> codes;  // by mobile
    Map<String, List<JsonObject>> glucose;
    List<JsonObject> messages;  // oldest first
    JsonObject members, records;
    // The request being answered (under the lock): body in ISO-8859-1, type its Content-Type; data the answer.
    Map<String, String> q;
    String body, type;
    JsonObject me;
    Object data;

    private ApiServer() {
        reset();
        apis.put("user/login", this::login);
        apis.put("user/sendVerificationCode",
                () -> codes.put(s(registered(), "mobile"), String.format("%06d", new Random().nextInt(1000000))));
        apis.put("user/updatePassword", () -> {
            JsonObject u = registered();
            String code = q.get("verificationCode");
            if (code == null || !code.equals(codes.get(q.get("mobilePhone")))) throw fail("验证码错误");
            setPassword(u);
            codes.remove(q.get("mobilePhone"));
        });
        apis.put("user/getUserById", () -> data = pick(user(), INFO));
        apis.put("user/updatePasswordByOldOne", () -> {
            if (!s(me, "password").equals(q.get("oldPassword"))) throw fail("原密码错误");
            setPassword(me);
        });
        apis.put("user/userAvatar", () -> {
            List<String> f = files("file");
            if (f.isEmpty()) throw fail("请选择图片");
            me.addProperty("userPic", "avatar/" + f.get(0));
        });
        apis.put("member/updateUserInfo", () -> {
            List<String> f = files("file");
            JsonObject u = q.containsKey("userId") ? user() : me;
            for (String k : "name sex birthday mobile department grade".split(" ")) if (q.get(k) != null) u.addProperty(k, q.get(k));
            if (!f.isEmpty()) u.addProperty("userPic", "head/" + f.get(0));
        });
        apis.put("attacheApi/getMyMembers", this::myMembers);
        apis.put("doctor/getMyMembers", this::myMembers);
        apis.put("member/getHealthRecord", () -> {
            JsonObject d = pick(user(), "name sex birthday mobile userPic");
            record().entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            if (!d.has("photos")) d.add("photos", new JsonArray());
            data = d;
        });
        apis.put("member/updateHealthInfo", () -> {
            JsonObject r = record(), c = new JsonObject();  // a bad value stores nothing
            for (String k : HEALTH) {
                Object v = k.startsWith("physical") ? q.get(k) : num(k, k.endsWith("ght") ? 'd' : 'i');
                if (v != null) put(c, k, v);
            }
            c.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        });
        apis.put("member/updateDrugInfo", () -> {
            JsonObject r = record();
            if (q.containsKey("drugInfo")) r.addProperty("drugInfo", q.get("drugInfo"));
        });
        apis.put("member/updatePhysicalExamination", () -> {
            JsonObject r = record(), j = GSON.fromJson(new String(body.getBytes(ISO_8859_1), UTF_8), JsonObject.class);
            for (String k : "physicalExaminationTime physicalExaminationHospital physicalExaminationResult".split(" ")) {
                if (j.has(k) && !j.get(k).isJsonNull()) r.addProperty(k, j.get(k).getAsString());
            }
        });
        apis.put("member/uploadCasesOfPhotos", () -> {
            List<String> f = files("files");
            JsonObject r = record();
            if (f.isEmpty()) throw fail("请选择图片");
            if (!r.has("photos")) r.add("photos", new JsonArray());
            f.forEach(name -> r.getAsJsonArray("photos").add("case/" + name));
        });
        apis.put("chatHistory/getDoctorChatList", () -> {
            int id = req("memberUserId");
            Map<Integer, JsonObject> doctors = new TreeMap<>();
            for (JsonObject m : messages) {
                int from = i(m, "fromUserId"), to = i(m, "toUserId");
                JsonObject u = users.get("" + (from == id ? to : to == id ? from : 0));
                if (u != null && s(u, "type").equals("doctor")) doctors.put(i(u, "userId"), pick(u, "userId name userPic"));
            }
            data = doctors.values();
        });
        apis.put("chatHistory/getRecords", () -> {
            int from = req("fromUserId"), to = req("toUserId");
            List<JsonObject> l = l();
            for (JsonObject m : messages) {
                if (i(m, "fromUserId") == from && i(m, "toUserId") == to
                        || i(m, "fromUserId") == to && i(m, "toUserId") == from) {
                    l.add(pick(m, "fromUserId msgTimestamp content"));
                }
            }
            data = page(l, "pageNumber");
        });
        apis.put("bloodGlucoseRecordApi/getRecords", () -> {
            List<JsonObject> l = new ArrayList<>(glucose.getOrDefault("" + req("userId"), l()));
            Number start = num("startDate", 'l'), end = num("endDate", 'l');
            l.removeIf(r -> start != null && t(r) < start.longValue() || end != null && t(r) > end.longValue());
            data = page(l, null);
        });
    }

    /** Starts a server on 127.0.0.1 at this port, 0 for any. */
    public static ApiServer start(int port) {
        ApiServer a = new ApiServer();
        try {
            a.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        a.server.createContext(PREFIX, a::handle);
        a.server.start();
        return a;
    }

    public int getPort() { return server.getAddress().getPort(); }
    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + PREFIX; }

    public void stop() { server.stop(0); }

    public synchronized void reset() {
        JsonObject s = JsonParser.parseString(seed).getAsJsonObject();
        users = new LinkedHashMap<>();
        tokens = new HashMap<>();
        codes = new HashMap<>();
        glucose = new HashMap<>();
        messages = l();
        members = s.getAsJsonObject("members");
        records = s.getAsJsonObject("healthRecords");
        String[] keys = "userId type mobile name sex birthday userPic memberNum department grade firstLetter".split(" ");
        for (JsonElement e : s.getAsJsonArray("users")) {
            JsonObject u = obj("password", s.get("password"));
            for (int k = 0; k < keys.length; k++) u.add(keys[k], e.getAsJsonArray().get(k));
            users.put(s(u, "userId"), u);
        }
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("glucose").entrySet()) {
            List<JsonObject> l = l();
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonArray a = r.getAsJsonArray();
                l.add(obj("operateDate", at(now, a, 0), "value", a.get(3).getAsDouble(), "type", a.get(4).getAsInt()));
            }
            l.sort(Comparator.comparingLong(r -> -t(r)));
            glucose.put(e.getKey(), l);
        }
        for (JsonElement e : s.getAsJsonArray("chats")) {
            JsonArray a = e.getAsJsonArray(), texts = a.get(6).getAsJsonArray();
            int member = a.get(0).getAsInt();
            for (int k = 0; k < texts.size(); k++) {
                JsonArray m = texts.get(k).getAsJsonArray();
                int from = m.get(0).getAsInt();
                messages.add(obj("fromUserId", from, "toUserId", from == member ? a.get(1).getAsInt() : member,
                        "msgTimestamp", at(now, a, 2) + k * a.get(5).getAsInt() * 60000L,
                        "content", obj("content", m.get(1)).toString()));
            }
        }
        messages.sort(Comparator.comparingLong(m -> m.get("msgTimestamp").getAsLong()));
    }

    /** The code last sent to this mobile, or null (there is no SMS gateway). */
    public synchronized String getVerificationCode(String mobilePhone) { return codes.get(mobilePhone); }

    /** Serves on the given port (8080) until killed. */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getBaseUrl());
    }

    void handle(HttpExchange x) throws IOException {
        Object[] answer = {"errCode", 0, "message", "操作成功", "data", null};
        try {
            String path = x.getRequestURI().getPath().substring(PREFIX.length()), raw = x.getRequestURI().getRawQuery();
            Map<String, String> query = new HashMap<>();
            for (String p : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = p.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = x.getRequestBody().read(buffer)) > 0; ) in.write(buffer, 0, n);
            synchronized (this) {
                Runnable api = apis.get(path);
                if (api == null) throw new Fail(404, "接口不存在：" + path);
                q = query;
                body = in.toString("ISO-8859-1");
                type = x.getRequestHeaders().getFirst("Content-Type");
                me = tokens.get(x.getRequestHeaders().getFirst("token"));
                if (me == null && !path.matches("user/(login|sendVerificationCode|updatePassword)")) {
                    throw new Fail(2000, "登录已过期，请重新登录");
                }
                data = null;
                api.run();
                answer[5] = GSON.toJsonTree(data);  // a copy
            }
        } catch (Fail e) {
            answer[1] = e.code;
            answer[3] = e.getMessage();
        } catch (RuntimeException e) {
            answer[1] = 500;
            answer[3] = "服务器错误：" + e;
        }
        byte[] bytes = GSON.toJson(obj(answer)).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(200, bytes.length);
        x.getResponseBody().write(bytes);
        x.close();
    }

    void login() {
        String type = q.get("userType"), account = q.get("mobileOrAccount"), password = q.get("password");
        if (empty(type) || empty(account) || empty(password)) throw fail("请输入账号、密码和登录身份");
        for (JsonObject u : users.values()) {
            if (account.trim().equals(s(u, "mobile")) && type.equals(s(u, "type")) && password.equals(s(u, "password"))
                    && !type.equals("member")) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, u);
                data = obj("devToken", token, "rongYunToken", "rong-" + s(u, "userId"), "user", pick(u, INFO));
                return;
            }
        }
        throw fail("账号或密码错误");
    }

    void myMembers() {
        String name = q.get("memberName");
        List<JsonObject> l = l(), d = l();
        for (JsonElement m : members.getAsJsonArray(s(me, "userId"))) {
            JsonObject u = users.get(m.getAsString());
            if (empty(name) || s(u, "name").contains(name)) l.add(u);
        }
        l.sort(Comparator.comparing(u -> (s(u, "firstLetter").matches("[A-Z]") ? s(u, "firstLetter") : "\uffff") + s(u, "name")));
        for (JsonObject u : num("pageNum", 'i') == null ? l : page(l, "pageNum")) {
            List<JsonObject> r = glucose.getOrDefault(s(u, "userId"), l());
            double v = r.isEmpty() ? Double.NaN : r.get(0).get("value").getAsDouble();
            int level = v > 7.8 ? 1 : v < 3.9 ? 2 : 0;  // the latest reading: high 1, low 2
            d.add(put(pick(u, "userId name memberNum userPic firstLetter"), "warning", level == 0 ? 0 : 1, "level", level));
        }
        data = d;
    }

    JsonObject user() {
        JsonObject u = users.get("" + req("userId"));
        if (u == null) throw fail("用户不存在");
        return u;
    }

    JsonObject registered() {
        for (JsonObject u : users.values()) if (s(u, "mobile").equals(q.get("mobilePhone"))) return u;
        throw fail("手机号未注册");
    }

    JsonObject record() {
        String id = s(user(), "userId");
        if (!records.has(id)) records.add(id, new JsonObject());
        return records.getAsJsonObject(id);
    }

    void setPassword(JsonObject u) {
        if (empty(q.get("newPassword"))) throw fail("新密码不能为空");
        u.addProperty("password", q.get("newPassword"));
    }

    static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    static JsonObject pick(JsonObject o, String keys) {
        JsonObject d = new JsonObject();
        for (String k : keys.split(" ")) d.add(k, o.get(k));
        return d;
    }

    static <E> List<E> l() { return new ArrayList<>(); }
    static String s(JsonObject o, String key) { return o.get(key).getAsString(); }

    static int i(JsonObject o, String key) { return o.get(key).getAsInt(); }
    static long t(JsonObject reading) { return reading.get("operateDate").getAsLong(); }

    /** The page (query's pageSize, the page number under this key, or 1) of l; all of it without a pageSize. */
    <E> List<E> page(List<E> l, String key) {
        Number number = num(key, 'i'), size = num("pageSize", 'i');
        if (size == null) return l;
        long n = size.intValue(), from = (Math.max(number == null ? 1 : number.intValue(), 1) - 1) * n;
        return n <= 0 || from >= l.size() ? l() : l.subList((int) from, (int) Math.min(l.size(), from + n));
    }

    /** a[i] days ago at a[i+1]:a[i+2]; if later than now, a minute ago (not before midnight). */
    static long at(long now, JsonArray a, int i) {
        ZonedDateTime midnight = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS);
        long t = midnight.minusDays(a.get(i).getAsInt()).withHour(a.get(i + 1).getAsInt()).withMinute(a.get(i + 2).getAsInt())
                .toEpochSecond() * 1000;
        return t > now ? Math.max(midnight.toEpochSecond() * 1000, now - 60000) : t;
    }

    static Fail fail(String message) { return new Fail(1, message); }
    static boolean empty(String s) { return s == null || s.isEmpty(); }

    int req(String key) {
        Number n = num(key, 'i');
        if (n == null) throw fail("缺少参数 " + key);
        return n.intValue();
    }

    /** The query's int, long or double (type 'i', 'l', 'd'), null if empty. */
    Number num(String key, char type) {
        String v = q.get(key);
        if (empty(v)) return null;
        try {
            v = v.trim();
            return type == 'i' ? (Number) Integer.valueOf(v) : type == 'l' ? (Number) Long.valueOf(v) : (Number) Double.valueOf(v);
        } catch (NumberFormatException e) {
            throw fail("参数错误 " + key);
        }
    }

    /** Names of the files in multipart parts with this name. */
    List<String> files(String name) {
        String boundary = param("" + type, "boundary");
        if (empty(boundary) || !type.toLowerCase().startsWith("multipart/")) throw fail("请求不是 multipart 表单");
        String[] parts = body.split(Pattern.quote("--" + boundary), -1);
        List<String> files = l();
        for (int k = 1; k < parts.length - 1 && !parts[k].startsWith("--"); k++) {
            String headers = new String(parts[k].split("\r\n\r\n", 2)[0].getBytes(ISO_8859_1), UTF_8),
                    file = param(headers, "filename");
            if (parts[k].contains("\r\n\r\n") && name.equals(param(headers, "name")) && !empty(file)) files.add(file);
        }
        return files;
    }

    static String param(String header, String name) {
        Matcher m = Pattern.compile("(?i);\\s*" + name + "\\s*=\\s*(\"?)([^\";\r\n]*)\\1").matcher(header);
        return m.find() ? m.group(2).replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n") : null;  // OkHttp's escapes
    }
}
