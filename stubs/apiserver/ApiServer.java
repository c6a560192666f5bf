// Stand-in for the app's API server (ApiService.BASE_URL), which can't be had: a small in-memory HTTP server, written for this project.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Serves the endpoints the app calls under /api/api/, from the seed file /apiserver/seed.json on the
 * class path. Every answer is HTTP 200 with {"errCode": int, "message": String, "data": ...};
 * errCode 0 is success, 1 a refused request, 2000 a missing or unknown token.
 */
public class ApiServer {
    public static final String PATH_PREFIX = "/api/api/";
    public static final String SEED_RESOURCE = "/apiserver/seed.json";

    static final int ERR_OK = 0;
    static final int ERR_FAIL = 1;
    static final int ERR_TOKEN = 2000;
    static final String MSG_TOKEN = "登录已过期，请重新登录";

    /** Glucose bounds: above HIGH is level 1, below LOW is level 2. */
    static final double GLUCOSE_HIGH = 7.8;
    static final double GLUCOSE_LOW = 3.9;

    /** Health fields that member/updateHealthInfo stores, by type. */
    static final String[] HEALTH_INT_FIELDS = {
            "blood", "failingHeart", "heartDisease", "heartPacemaker", "diabeticPatient", "diabetesCausesBloodSugar",
            "hypertensionLevel", "ppHeartWithFailure", "ppHeartWithRespiratoryFailure", "ppHeartWithHeartFailure",
            "ppHeartWithRespiratoryFailureII", "chronicProductive", "fever", "bloodSugarLevel_blank",
            "bloodSugarLevel_beforeDinner", "bloodSugarLevel_afterDinner", "drinkWater", "middleFilter",
            "urinateCount", "shittingCount", "temperature", "smokeCount", "vesicaCount", "bloodMaster", "sleepLevel"};
    static final String[] HEALTH_DOUBLE_FIELDS = {"weight", "height"};
    static final String[] HEALTH_STRING_FIELDS = {"physicalExaminationTime", "physicalExaminationHospital"};
    static final String[] EXAMINATION_FIELDS = {
            "physicalExaminationTime", "physicalExaminationHospital", "physicalExaminationResult"};
    /** Every endpoint served, under PATH_PREFIX. */
    static final List<String> ENDPOINTS = Arrays.asList(
            "user/login", "user/sendVerificationCode", "user/updatePassword", "user/getUserById",
            "user/updatePasswordByOldOne", "user/userAvatar", "member/updateUserInfo", "attacheApi/getMyMembers",
            "doctor/getMyMembers", "member/getHealthRecord", "member/updateHealthInfo", "member/updateDrugInfo",
            "member/updatePhysicalExamination", "member/uploadCasesOfPhotos", "chatHistory/getDoctorChatList",
            "chatHistory/getRecords", "bloodGlucoseRecordApi/getRecords");
    static final String[] USER_INFO_FIELDS = {"name", "sex", "birthday", "mobile", "department", "grade"};

    // ---------------------------------------------------------------- seed model (read by Gson)

    static class User {
        int userId;
        String type;
        String mobile;
        String password;
        String name;
        String sex;
        String birthday;
        String userPic;
        String memberNum;
        String department;
        String grade;
        String firstLetter;
    }

    static class SeedReading {
        int daysAgo;
        int hour;
        int minute;
        double value;
        int type;
    }

    static class SeedMessage {
        int fromUserId;
        String text;
    }

    static class SeedChat {
        int memberId;
        int doctorId;
        int daysAgo;
        int hour;
        int minute;
        int stepMinutes;
        List<SeedMessage> messages;
    }

    static class Seed {
        List<User> users;
        Map<String, List<Integer>> members;
        Map<String, JsonObject> healthRecords;
        Map<String, List<SeedReading>> glucose;
        List<SeedChat> chats;
    }

    // ---------------------------------------------------------------- state

    static class Reading {
        long operateDate;
        double value;
        int type;
    }

    static class Message {
        int fromUserId;
        int toUserId;
        long msgTimestamp;
        String content;
    }

    /** Thrown by the endpoint code to answer with an error code and message. */
    static class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int errCode;

        ApiException(int errCode, String message) {
            super(message);
            this.errCode = errCode;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final String seedText;

    private HttpServer server;
    private ExecutorService executor;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    /** Manager (doctor / attache) userId -> member userIds. */
    private final Map<Integer, List<Integer>> members = new HashMap<>();
    /** Member userId -> flat health fields (basic info comes from the user). */
    private final Map<Integer, JsonObject> healthRecords = new HashMap<>();
    private final Map<Integer, List<Reading>> glucose = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    /** token -> userId. */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** mobile -> verification code. */
    private final Map<String, String> verificationCodes = new HashMap<>();

    private ApiServer() {
        seedText = readSeed();
        reset();
    }

    // ---------------------------------------------------------------- life cycle

    /**
     * Starts a server on 127.0.0.1.
     *
     * @param port the port, 0 for any free one
     */
    public static ApiServer start(int port) {
        ApiServer apiServer = new ApiServer();
        try {
            apiServer.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("ApiServer: can't bind 127.0.0.1:" + port, e);
        }
        apiServer.executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "api-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        apiServer.server.setExecutor(apiServer.executor);
        final ApiServer self = apiServer;
        apiServer.server.createContext(PATH_PREFIX, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                self.handle(exchange);
            }
        });
        apiServer.server.start();
        return apiServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/api/api/ - the app's base URL (system property api.base.url). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + PATH_PREFIX;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Reloads the seed: users, relations, records, readings and chats; drops tokens and codes. */
    public synchronized void reset() {
        Seed seed = gson.fromJson(seedText, Seed.class);
        users.clear();
        members.clear();
        healthRecords.clear();
        glucose.clear();
        messages.clear();
        tokens.clear();
        verificationCodes.clear();

        for (User user : seed.users) {
            users.put(user.userId, user);
        }
        if (seed.members != null) {
            for (Map.Entry<String, List<Integer>> entry : seed.members.entrySet()) {
                members.put(Integer.valueOf(entry.getKey()), new ArrayList<>(entry.getValue()));
            }
        }
        if (seed.healthRecords != null) {
            for (Map.Entry<String, JsonObject> entry : seed.healthRecords.entrySet()) {
                healthRecords.put(Integer.valueOf(entry.getKey()), entry.getValue());
            }
        }
        long now = System.currentTimeMillis();
        if (seed.glucose != null) {
            for (Map.Entry<String, List<SeedReading>> entry : seed.glucose.entrySet()) {
                List<Reading> readings = new ArrayList<>();
                for (SeedReading seedReading : entry.getValue()) {
                    Reading reading = new Reading();
                    reading.operateDate = relativeTime(now, seedReading.daysAgo, seedReading.hour, seedReading.minute);
                    reading.value = seedReading.value;
                    reading.type = seedReading.type;
                    readings.add(reading);
                }
                glucose.put(Integer.valueOf(entry.getKey()), readings);
            }
        }
        if (seed.chats != null) {
            for (SeedChat chat : seed.chats) {
                long start = relativeTime(now, chat.daysAgo, chat.hour, chat.minute);
                for (int i = 0; i < chat.messages.size(); i++) {
                    SeedMessage seedMessage = chat.messages.get(i);
                    Message message = new Message();
                    message.fromUserId = seedMessage.fromUserId;
                    message.toUserId = seedMessage.fromUserId == chat.memberId ? chat.doctorId : chat.memberId;
                    message.msgTimestamp = start + i * chat.stepMinutes * 60000L;
                    JsonObject content = new JsonObject();
                    content.addProperty("content", seedMessage.text);
                    message.content = content.toString();
                    messages.add(message);
                }
            }
        }
    }

    /** The verification code last made for this mobile (an SMS gateway is not rebuilt), or null. */
    public synchronized String getVerificationCode(String mobilePhone) {
        return verificationCodes.get(mobilePhone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer apiServer = start(port);
        System.out.println(apiServer.getBaseUrl());
        // The executor threads are daemons: keep the process alive until it is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            apiServer.stop();
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath().substring(PATH_PREFIX.length());
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            JsonElement data;
            synchronized (this) {
                data = dispatch(path, exchange, query, body);
            }
            answer.addProperty("errCode", ERR_OK);
            answer.addProperty("message", "操作成功");
            answer.add("data", data);
        } catch (ApiException e) {
            answer.addProperty("errCode", e.errCode);
            answer.addProperty("message", e.getMessage());
            answer.add("data", null);
        } catch (RuntimeException e) {
            answer.addProperty("errCode", 500);
            answer.addProperty("message", "服务器错误：" + e);
            answer.add("data", null);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JsonElement dispatch(String path, HttpExchange exchange, Map<String, String> query, byte[] body) {
        if (!ENDPOINTS.contains(path)) {
            throw new ApiException(404, "接口不存在：" + path);
        }
        // Sign-in and password reset work without a token.
        switch (path) {
            case "user/login":
                return login(query);
            case "user/sendVerificationCode":
                return sendVerificationCode(query);
            case "user/updatePassword":
                return updatePassword(query);
            default:
                break;
        }
        User me = userFromToken(exchange.getRequestHeaders().getFirst("token"));
        switch (path) {
            case "user/getUserById":
                return userInfo(requireUser(requireInt(query, "userId")));
            case "user/updatePasswordByOldOne":
                return changePassword(me, query);
            case "user/userAvatar":
                return updateAvatar(me, parseMultipart(exchange, body));
            case "member/updateUserInfo":
                return updateUserInfo(me, query, parseMultipart(exchange, body));
            case "attacheApi/getMyMembers":
            case "doctor/getMyMembers":
                return getMyMembers(me, query);
            case "member/getHealthRecord":
                return healthRecord(requireUser(requireInt(query, "userId")));
            case "member/updateHealthInfo":
                return updateHealthInfo(query);
            case "member/updateDrugInfo":
                return updateDrugInfo(query);
            case "member/updatePhysicalExamination":
                return updatePhysicalExamination(query, body);
            case "member/uploadCasesOfPhotos":
                return uploadCasesOfPhotos(query, parseMultipart(exchange, body));
            case "chatHistory/getDoctorChatList":
                return getDoctorChatList(query);
            case "chatHistory/getRecords":
                return getChatRecords(query);
            case "bloodGlucoseRecordApi/getRecords":
                return getGlucoseRecords(query);
            default:
                throw new ApiException(404, "接口不存在：" + path);
        }
    }

    // ---------------------------------------------------------------- user

    private JsonElement login(Map<String, String> query) {
        String userType = query.get("userType");
        String account = query.get("mobileOrAccount");
        String password = query.get("password");
        if (isEmpty(userType) || isEmpty(account) || isEmpty(password)) {
            throw new ApiException(ERR_FAIL, "请输入账号、密码和登录身份");
        }
        for (User user : users.values()) {
            if (account.trim().equals(user.mobile) && userType.equals(user.type)
                    && user.password != null && user.password.equals(password)
                    && !"member".equals(user.type)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, user.userId);
                JsonObject data = new JsonObject();
                data.addProperty("devToken", token);
                data.addProperty("rongYunToken", "rong-" + user.userId);
                data.add("user", userInfo(user));
                return data;
            }
        }
        throw new ApiException(ERR_FAIL, "账号或密码错误");
    }

    private JsonElement changePassword(User me, Map<String, String> query) {
        String oldPassword = query.get("oldPassword");
        String newPassword = query.get("newPassword");
        if (oldPassword == null || !oldPassword.equals(me.password)) {
            throw new ApiException(ERR_FAIL, "原密码错误");
        }
        if (isEmpty(newPassword)) {
            throw new ApiException(ERR_FAIL, "新密码不能为空");
        }
        me.password = newPassword;
        return null;
    }

    private JsonElement sendVerificationCode(Map<String, String> query) {
        String mobile = query.get("mobilePhone");
        if (userByMobile(mobile) == null) {
            throw new ApiException(ERR_FAIL, "手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        verificationCodes.put(mobile, code);
        return null;
    }

    private JsonElement updatePassword(Map<String, String> query) {
        String mobile = query.get("mobilePhone");
        String code = query.get("verificationCode");
        String newPassword = query.get("newPassword");
        User user = userByMobile(mobile);
        if (user == null) {
            throw new ApiException(ERR_FAIL, "手机号未注册");
        }
        if (code == null || !code.equals(verificationCodes.get(mobile))) {
            throw new ApiException(ERR_FAIL, "验证码错误");
        }
        if (isEmpty(newPassword)) {
            throw new ApiException(ERR_FAIL, "新密码不能为空");
        }
        user.password = newPassword;
        verificationCodes.remove(mobile);
        return null;
    }

    private JsonElement updateAvatar(User me, List<Part> parts) {
        Part file = filePart(parts, "file");
        if (file == null) {
            throw new ApiException(ERR_FAIL, "请选择图片");
        }
        me.userPic = "avatar/" + file.filename;
        return null;
    }

    private JsonElement updateUserInfo(User me, Map<String, String> query, List<Part> parts) {
        User user = query.containsKey("userId") ? requireUser(requireInt(query, "userId")) : me;
        for (String field : USER_INFO_FIELDS) {
            String value = query.get(field);
            if (value == null) {
                continue;
            }
            switch (field) {
                case "name":
                    user.name = value;
                    break;
                case "sex":
                    user.sex = value;
                    break;
                case "birthday":
                    user.birthday = value;
                    break;
                case "mobile":
                    user.mobile = value;
                    break;
                case "department":
                    user.department = value;
                    break;
                case "grade":
                    user.grade = value;
                    break;
                default:
                    break;
            }
        }
        // A "file" part without a file name is the app's empty placeholder: no picture.
        Part file = filePart(parts, "file");
        if (file != null) {
            user.userPic = "head/" + file.filename;
        }
        return null;
    }

    // ---------------------------------------------------------------- members

    private JsonElement getMyMembers(User me, Map<String, String> query) {
        String memberName = query.get("memberName");
        List<User> list = new ArrayList<>();
        List<Integer> ids = members.get(me.userId);
        if (ids != null) {
            for (Integer id : ids) {
                User member = users.get(id);
                if (member != null && (isEmpty(memberName) || (member.name != null && member.name.contains(memberName)))) {
                    list.add(member);
                }
            }
        }
        Collections.sort(list, new Comparator<User>() {
            @Override
            public int compare(User a, User b) {
                int byLetter = letterKey(a.firstLetter).compareTo(letterKey(b.firstLetter));
                if (byLetter != 0) {
                    return byLetter;
                }
                return String.valueOf(a.name).compareTo(String.valueOf(b.name));
            }
        });
        Integer pageNum = optInt(query, "pageNum");
        Integer pageSize = optInt(query, "pageSize");
        if (pageNum != null && pageSize != null) {
            list = page(list, pageNum, pageSize);
        }
        JsonArray data = new JsonArray();
        for (User member : list) {
            JsonObject item = new JsonObject();
            item.addProperty("userId", member.userId);
            item.addProperty("name", member.name);
            item.addProperty("memberNum", member.memberNum);
            item.addProperty("userPic", member.userPic);
            item.addProperty("firstLetter", member.firstLetter);
            int level = 0;
            Reading latest = latestReading(member.userId);
            if (latest != null) {
                if (latest.value > GLUCOSE_HIGH) {
                    level = 1;
                } else if (latest.value < GLUCOSE_LOW) {
                    level = 2;
                }
            }
            item.addProperty("warning", level == 0 ? 0 : 1);
            item.addProperty("level", level);
            data.add(item);
        }
        return data;
    }

    /** A-Z sort as themselves, anything else ("#") after Z. */
    private static String letterKey(String firstLetter) {
        if (firstLetter != null && firstLetter.length() == 1 && firstLetter.charAt(0) >= 'A' && firstLetter.charAt(0) <= 'Z') {
            return firstLetter;
        }
        return "\uffff";
    }

    private Reading latestReading(int userId) {
        Reading latest = null;
        List<Reading> readings = glucose.get(userId);
        if (readings != null) {
            for (Reading reading : readings) {
                if (latest == null || reading.operateDate > latest.operateDate) {
                    latest = reading;
                }
            }
        }
        return latest;
    }

    private JsonObject recordOf(int userId) {
        JsonObject record = healthRecords.get(userId);
        if (record == null) {
            record = new JsonObject();
            healthRecords.put(userId, record);
        }
        return record;
    }

    private JsonElement healthRecord(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("name", user.name);
        data.addProperty("sex", user.sex);
        data.addProperty("birthday", user.birthday);
        data.addProperty("mobile", user.mobile);
        data.addProperty("userPic", user.userPic);
        for (Map.Entry<String, JsonElement> entry : recordOf(user.userId).entrySet()) {
            data.add(entry.getKey(), entry.getValue().deepCopy());
        }
        if (!data.has("photos")) {
            data.add("photos", new JsonArray());
        }
        return data;
    }

    private JsonElement updateHealthInfo(Map<String, String> query) {
        User user = requireUser(requireInt(query, "userId"));
        // Parse everything first, so a bad value stores nothing.
        JsonObject changes = new JsonObject();
        for (String field : HEALTH_INT_FIELDS) {
            Integer value = optInt(query, field);
            if (value != null) {
                changes.addProperty(field, value);
            }
        }
        for (String field : HEALTH_DOUBLE_FIELDS) {
            Double value = optDouble(query, field);
            if (value != null) {
                changes.addProperty(field, value);
            }
        }
        for (String field : HEALTH_STRING_FIELDS) {
            if (query.containsKey(field)) {
                changes.addProperty(field, query.get(field));
            }
        }
        JsonObject record = recordOf(user.userId);
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            record.add(entry.getKey(), entry.getValue());
        }
        return null;
    }

    private JsonElement updateDrugInfo(Map<String, String> query) {
        User user = requireUser(requireInt(query, "userId"));
        if (query.containsKey("drugInfo")) {
            recordOf(user.userId).addProperty("drugInfo", query.get("drugInfo"));
        }
        return null;
    }

    private JsonElement updatePhysicalExamination(Map<String, String> query, byte[] body) {
        User user = requireUser(requireInt(query, "userId"));
        JsonElement json;
        try {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new ApiException(ERR_FAIL, "请求体不是 JSON");
        }
        if (!json.isJsonObject()) {
            throw new ApiException(ERR_FAIL, "请求体不是 JSON 对象");
        }
        JsonObject record = recordOf(user.userId);
        for (String field : EXAMINATION_FIELDS) {
            JsonElement value = json.getAsJsonObject().get(field);
            if (value != null && !value.isJsonNull()) {
                record.addProperty(field, value.getAsString());
            }
        }
        return null;
    }

    private JsonElement uploadCasesOfPhotos(Map<String, String> query, List<Part> parts) {
        User user = requireUser(requireInt(query, "userId"));
        List<String> added = new ArrayList<>();
        for (Part part : parts) {
            if ("files".equals(part.name) && !isEmpty(part.filename)) {
                added.add("case/" + part.filename);
            }
        }
        if (added.isEmpty()) {
            throw new ApiException(ERR_FAIL, "请选择图片");
        }
        JsonObject record = recordOf(user.userId);
        JsonArray photos = record.has("photos") ? record.getAsJsonArray("photos") : new JsonArray();
        for (String path : added) {
            photos.add(path);
        }
        record.add("photos", photos);
        return null;
    }

    // ---------------------------------------------------------------- chats

    private JsonElement getDoctorChatList(Map<String, String> query) {
        int memberId = requireInt(query, "memberUserId");
        List<Integer> doctorIds = new ArrayList<>();
        for (Message message : messages) {
            int other;
            if (message.fromUserId == memberId) {
                other = message.toUserId;
            } else if (message.toUserId == memberId) {
                other = message.fromUserId;
            } else {
                continue;
            }
            User user = users.get(other);
            if (user != null && "doctor".equals(user.type) && !doctorIds.contains(other)) {
                doctorIds.add(other);
            }
        }
        Collections.sort(doctorIds);
        JsonArray data = new JsonArray();
        for (Integer id : doctorIds) {
            User doctor = users.get(id);
            JsonObject item = new JsonObject();
            item.addProperty("userId", doctor.userId);
            item.addProperty("name", doctor.name);
            item.addProperty("userPic", doctor.userPic);
            data.add(item);
        }
        return data;
    }

    private JsonElement getChatRecords(Map<String, String> query) {
        int fromUserId = requireInt(query, "fromUserId");
        int toUserId = requireInt(query, "toUserId");
        List<Message> list = new ArrayList<>();
        for (Message message : messages) {
            if ((message.fromUserId == fromUserId && message.toUserId == toUserId)
                    || (message.fromUserId == toUserId && message.toUserId == fromUserId)) {
                list.add(message);
            }
        }
        Collections.sort(list, new Comparator<Message>() {
            @Override
            public int compare(Message a, Message b) {
                return Long.compare(a.msgTimestamp, b.msgTimestamp);
            }
        });
        Integer pageNumber = optInt(query, "pageNumber");
        Integer pageSize = optInt(query, "pageSize");
        if (pageSize != null) {
            list = page(list, pageNumber == null ? 1 : pageNumber, pageSize);
        }
        JsonArray data = new JsonArray();
        for (Message message : list) {
            JsonObject item = new JsonObject();
            item.addProperty("fromUserId", message.fromUserId);
            item.addProperty("msgTimestamp", message.msgTimestamp);
            item.addProperty("content", message.content);
            data.add(item);
        }
        return data;
    }

    // ---------------------------------------------------------------- blood glucose

    private JsonElement getGlucoseRecords(Map<String, String> query) {
        int userId = requireInt(query, "userId");
        Long startDate = optLong(query, "startDate");
        Long endDate = optLong(query, "endDate");
        Integer pageSize = optInt(query, "pageSize");
        List<Reading> list = new ArrayList<>();
        List<Reading> readings = glucose.get(userId);
        if (readings != null) {
            for (Reading reading : readings) {
                if ((startDate == null || reading.operateDate >= startDate)
                        && (endDate == null || reading.operateDate <= endDate)) {
                    list.add(reading);
                }
            }
        }
        Collections.sort(list, new Comparator<Reading>() {
            @Override
            public int compare(Reading a, Reading b) {
                return Long.compare(b.operateDate, a.operateDate);
            }
        });
        if (pageSize != null && list.size() > Math.max(pageSize, 0)) {
            list = new ArrayList<>(list.subList(0, Math.max(pageSize, 0)));
        }
        JsonArray data = new JsonArray();
        for (Reading reading : list) {
            JsonObject item = new JsonObject();
            item.addProperty("operateDate", reading.operateDate);
            item.addProperty("value", reading.value);
            item.addProperty("type", reading.type);
            data.add(item);
        }
        return data;
    }

    // ---------------------------------------------------------------- helpers

    private User userFromToken(String token) {
        Integer userId = token == null ? null : tokens.get(token);
        User user = userId == null ? null : users.get(userId);
        if (user == null) {
            throw new ApiException(ERR_TOKEN, MSG_TOKEN);
        }
        return user;
    }

    private User requireUser(int userId) {
        User user = users.get(userId);
        if (user == null) {
            throw new ApiException(ERR_FAIL, "用户不存在");
        }
        return user;
    }

    private User userByMobile(String mobile) {
        if (isEmpty(mobile)) {
            return null;
        }
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject userInfo(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("name", user.name);
        data.addProperty("mobile", user.mobile);
        data.addProperty("userPic", user.userPic);
        data.addProperty("memberNum", user.memberNum);
        data.addProperty("sex", user.sex);
        data.addProperty("birthday", user.birthday);
        data.addProperty("department", user.department);
        data.addProperty("grade", user.grade);
        return data;
    }

    /** One page (1-based) of a list; an empty list past the end. */
    private static <E> List<E> page(List<E> list, int pageNumber, int pageSize) {
        if (pageSize <= 0) {
            return new ArrayList<>();
        }
        long from = (long) (Math.max(pageNumber, 1) - 1) * pageSize;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        int to = (int) Math.min(list.size(), from + pageSize);
        return new ArrayList<>(list.subList((int) from, to));
    }

    /**
     * Today minus daysAgo at hour:minute in the default time zone. A time later today than now is
     * moved back to a minute before now (not before midnight), so "today" readings are never in the future.
     */
    static long relativeTime(long now, int daysAgo, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long midnight = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        long time = calendar.getTimeInMillis();
        if (time > now) {
            time = Math.max(midnight, now - 60000L);
        }
        return time;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static int requireInt(Map<String, String> query, String name) {
        Integer value = optInt(query, name);
        if (value == null) {
            throw new ApiException(ERR_FAIL, "缺少参数 " + name);
        }
        return value;
    }

    private static Integer optInt(Map<String, String> query, String name) {
        String value = query.get(name);
        if (isEmpty(value)) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(ERR_FAIL, "参数错误 " + name);
        }
    }

    private static Long optLong(Map<String, String> query, String name) {
        String value = query.get(name);
        if (isEmpty(value)) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(ERR_FAIL, "参数错误 " + name);
        }
    }

    private static Double optDouble(Map<String, String> query, String name) {
        String value = query.get(name);
        if (isEmpty(value)) {
            return null;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(ERR_FAIL, "参数错误 " + name);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(decode(name), decode(value));
        }
        return query;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            throw new ApiException(ERR_FAIL, "参数编码错误");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static String readSeed() {
        InputStream in = ApiServer.class.getResourceAsStream(SEED_RESOURCE);
        if (in == null) {
            throw new IllegalStateException("ApiServer: " + SEED_RESOURCE + " is not on the class path");
        }
        try {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("ApiServer: can't read " + SEED_RESOURCE, e);
        }
    }

    // ---------------------------------------------------------------- multipart

    /** One part of a multipart/form-data body. */
    static class Part {
        String name;
        String filename;
        byte[] content;
    }

    /** The part with this name that carries a non-empty file name, or null. */
    private static Part filePart(List<Part> parts, String name) {
        for (Part part : parts) {
            if (name.equals(part.name) && !isEmpty(part.filename)) {
                return part;
            }
        }
        return null;
    }

    private static List<Part> parseMultipart(HttpExchange exchange, byte[] body) {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = contentType == null ? null : headerParam(contentType, "boundary");
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/") || isEmpty(boundary)) {
            throw new ApiException(ERR_FAIL, "请求不是 multipart 表单");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            // The part ends with CRLF before the next delimiter.
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd >= 0 && headersEnd <= end) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                for (String line : headers.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                        String value = line.substring(colon + 1);
                        part.name = headerParam(value, "name");
                        part.filename = headerParam(value, "filename");
                    }
                }
                int contentStart = headersEnd + headerEnd.length;
                part.content = new byte[Math.max(0, end - contentStart)];
                System.arraycopy(body, contentStart, part.content, 0, part.content.length);
                parts.add(part);
            }
            pos = next;
        }
        return parts;
    }

    /** A parameter (name=value or name="value") of a header value such as Content-Disposition. */
    private static String headerParam(String headerValue, String param) {
        for (String piece : headerValue.split(";")) {
            String item = piece.trim();
            int eq = item.indexOf('=');
            if (eq > 0 && item.substring(0, eq).trim().equalsIgnoreCase(param)) {
                String value = item.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                // OkHttp escapes these in quoted file names.
                return value.replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
