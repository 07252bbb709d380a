// Stand-in for the app's API server (the endpoints of com.velrinex.main.repository.IApiService):
// an okhttp3 MockWebServer on localhost that answers from data it keeps in memory, loaded from a
// JSON seed. Endpoints are matched on the last two path segments ("users/login"), so any base
// path works; url() gives "http://127.0.0.1:<port>/sandbagapp/".
package com.velrinex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class ApiServer {

    /** Endpoints that answer without a token (sign-in, sign-up, upgrade check). */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("users/login",
            "users/accountIsRegistered", "users/verification", "users/registration", "users/password",
            "users/platform", "resources/queryResourceVersion"));
    /** Request fields never copied into stored records. */
    private static final Set<String> RESERVED = new HashSet<>(Arrays.asList("language", "accessToken",
            "pageNumber", "pageSize", "password", "mobilePhone", "partyId"));

    private final MockWebServer mServer = new MockWebServer();
    private final Gson mGson = new GsonBuilder().serializeNulls().create();
    private JsonObject mDb;
    private final Map<String, Handler> mTable = new HashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private boolean mRequireToken = true;
    private String mBase = "";
    private int mSeq = 1000;

    interface Handler {
        JsonObject handle(Req r);
    }

    /** Picks the records a list endpoint starts from. */
    interface Source {
        List<JsonObject> of(Req r);
    }

    /** Turns a stored record into what the app reads. */
    interface View {
        JsonObject of(JsonObject item, Req r);
    }

    /** A bad request: answered with this code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: query and body fields by name, the signed-in user, an uploaded file. */
    static final class Req {
        final Map<String, JsonElement> p = new HashMap<>();
        String me = "";
        String fileName;
        byte[] file;

        String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String key) {
            String v = s(key);
            if (v.trim().isEmpty()) {
                throw new Fail("400", "缺少参数: " + key);
            }
            return v;
        }

        /** The user a request is about: its userId field, else the signed-in user. */
        String uid() {
            String u = s("userId");
            return u.isEmpty() ? me : u;
        }
    }

    private ApiServer(JsonObject seed) {
        load(seed);
        buildTable();
    }

    /** Replaces all data with a new seed: later answers come from it alone. */
    public synchronized void reload(InputStream seed) {
        mTokens.clear();
        mCodes.clear();
        mFiles.clear();
        mRequireToken = true;
        load(JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    private void load(JsonObject seed) {
        mDb = seed;
        JsonElement tokens = seed.get("tokens");
        if (tokens != null && tokens.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : tokens.getAsJsonObject().entrySet()) {
                mTokens.put(e.getKey(), e.getValue().getAsString());
            }
        }
        // Consumption records may give "daysAgo" instead of a date, so charts show this week.
        for (JsonObject c : all("consumes")) {
            if (c.has("daysAgo")) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, -c.get("daysAgo").getAsInt());
                c.addProperty("date", format(cal.getTime(), "yyyyMMdd"));
            }
        }
        // "files": {"name": "text"} are served at url() + "files/name".
        JsonElement files = seed.get("files");
        if (files != null && files.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : files.getAsJsonObject().entrySet()) {
                mFiles.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    public static ApiServer start(InputStream seed) throws IOException {
        JsonObject db = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        ApiServer api = new ApiServer(db);
        api.mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return api.answer(request);
            }
        });
        api.mServer.start(InetAddress.getByName("127.0.0.1"), 0);
        String base = api.mServer.url("/").toString();
        api.mBase = base.substring(0, base.length() - 1);
        return api;
    }

    public static ApiServer start(String seedPath) throws IOException {
        try (InputStream in = new FileInputStream(seedPath)) {
            return start(in);
        }
    }

    /** Base URL for IApiService (the "yujian.api.url" setting). */
    public String url() {
        return mBase + "/sandbagapp/";
    }

    /** How many requests have come in so far. */
    public int requestCount() {
        return mServer.getRequestCount();
    }

    public void shutdown() throws IOException {
        mServer.shutdown();
    }

    /** Whether requests to non-public endpoints must carry a token (default true). */
    public synchronized void setRequireToken(boolean require) {
        mRequireToken = require;
    }

    /** A stored collection (live: what writes changed shows here). */
    public synchronized JsonArray collection(String name) {
        return coll(name);
    }

    /** The SMS code last sent to a mobile number, or null. */
    public synchronized String smsCode(String mobile) {
        return mCodes.get(mobile);
    }

    /** Hands out a token for a user, as logging in does. */
    public synchronized String issueToken(String userId) {
        String token = "tk" + (++mSeq) + Long.toHexString(System.nanoTime());
        mTokens.put(token, userId);
        return token;
    }

    /** Forgets every token handed out, so the next request answers "401". */
    public synchronized void expireTokens() {
        mTokens.clear();
    }

    /** Bytes of a file uploaded or seeded under files/, or null. */
    public synchronized byte[] file(String name) {
        return mFiles.get(name);
    }

    /** Serves bytes at url() + "files/" + name (e.g. an upgrade package). */
    public synchronized String putFile(String name, byte[] data) {
        mFiles.put(name, data);
        return url() + "files/" + name;
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        JsonObject out;
        try {
            HttpUrl url = request.getRequestUrl();
            List<String> seg = url.pathSegments();
            String dir = seg.size() >= 2 ? seg.get(seg.size() - 2) : "";
            String path = dir + "/" + seg.get(seg.size() - 1);
            if ("files".equals(dir)) {
                byte[] data = mFiles.get(seg.get(seg.size() - 1));
                return data == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(new Buffer().write(data));
            }
            Handler handler = mTable.get(path);
            if (handler == null) {
                throw new Fail("404", "接口不存在: " + path);
            }
            Req r = parse(request, url);
            String token = request.getHeader("accessToken");
            if (token == null || token.isEmpty()) {
                token = r.s("accessToken");
            }
            if (!PUBLIC.contains(path)) {
                if (!token.isEmpty()) {
                    r.me = mTokens.get(token);
                    if (r.me == null) {
                        throw new Fail("401", "登录已失效，请重新登录");
                    }
                } else if (mRequireToken) {
                    throw new Fail("401", "请先登录");
                } else {
                    r.me = r.s("userId");
                }
            }
            out = handler.handle(r);
        } catch (Fail f) {
            out = obj("code", f.code, "message", f.getMessage());
        } catch (RuntimeException e) {
            out = obj("code", "500", "message", "服务器错误: " + e);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(mGson.toJson(out).replace("{server}", mBase));
    }

    private Req parse(RecordedRequest request, HttpUrl url) {
        Req r = new Req();
        for (String name : url.queryParameterNames()) {
            r.p.put(name, new JsonPrimitive(String.valueOf(url.queryParameter(name))));
        }
        byte[] data = request.getBody().readByteArray();
        String type = String.valueOf(request.getHeader("Content-Type"));
        if (type.startsWith("multipart/")) {
            String all = new String(data, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : all.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String body = part.substring(split + 4);
                if (body.endsWith("\r\n")) {
                    body = body.substring(0, body.length() - 2);
                }
                byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    r.fileName = file.group(1);
                    r.file = bytes;
                } else if (name.find()) {
                    r.p.put(name.group(1), new JsonPrimitive(new String(bytes, StandardCharsets.UTF_8)));
                }
            }
        } else if (data.length > 0) {
            JsonElement body = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                    r.p.put(e.getKey(), e.getValue());
                }
            }
        }
        return r;
    }

    // ---------------------------------------------------------------- the endpoint table

    private void buildTable() {
        // Account
        on("users/login", r -> {
            JsonObject u = first("users", "mobilePhone", r.need("account"));
            if (u == null) {
                throw new Fail("400", "账号不存在");
            }
            if (!samePassword(s(u, "password"), r.need("password"))) {
                throw new Fail("400", "密码错误");
            }
            return loginResult(u);
        });
        on("users/accountIsRegistered", r -> {
            if (first("users", "mobilePhone", r.need("account")) != null) {
                throw new Fail("400", "该手机号已注册");
            }
            return ok();
        });
        on("users/verification", r -> {
            String mobile = r.need("mobilePhone");
            if (!mobile.matches("\\d{11}")) {
                throw new Fail("400", "手机号格式错误");
            }
            JsonObject config = mDb.has("config") ? mDb.getAsJsonObject("config") : new JsonObject();
            String code = config.has("smsCode") ? s(config, "smsCode") : "123456";
            mCodes.put(mobile, code);
            return ok();
        });
        on("users/registration", r -> {
            String mobile = r.need("mobilePhone");
            String password = r.need("password");
            checkCode(mobile, r.s("verifyCode"));
            if (first("users", "mobilePhone", mobile) != null) {
                throw new Fail("400", "该手机号已注册");
            }
            JsonObject u = new JsonObject();
            u.addProperty("id", nextId("u"));
            u.addProperty("mobilePhone", mobile);
            u.addProperty("password", password);
            u.addProperty("nickname", r.s("nickname").isEmpty() ? mobile : r.s("nickname"));
            u.addProperty("headPhotoUrl", r.s("headPhoto"));
            u.addProperty("isTrainer", 0);
            u.addProperty("accumulatePoints", 0);
            u.addProperty("createdTime", now());
            coll("users").add(u);
            if (!r.s("openId").isEmpty()) {
                coll("platformBindings").add(obj("userId", s(u, "id"), "openId", r.s("openId"),
                        "platform", r.s("platform")));
            }
            return loginResult(u);
        });
        on("users/password", r -> {
            String account = r.need("account");
            String password = r.need("newPassword");
            checkCode(account, r.s("verifyCode"));
            JsonObject u = first("users", "mobilePhone", account);
            if (u == null) {
                throw new Fail("400", "账号不存在");
            }
            u.addProperty("password", password);
            return ok();
        });
        on("users/platform", r -> {
            JsonObject b = first("platformBindings", "openId", r.need("openId"), "platform", r.s("platform"));
            if (b == null) {
                throw new Fail("400", "该账号未绑定");
            }
            return loginResult(get("users", "id", s(b, "userId")));
        });
        on("users/bindPlatform", r -> {
            r.need("openId");
            if (first("platformBindings", "openId", r.s("openId"), "platform", r.s("platform")) != null) {
                throw new Fail("400", "该账号已被绑定");
            }
            coll("platformBindings").add(obj("userId", r.me, "openId", r.s("openId"), "platform", r.s("platform")));
            return ok();
        });
        on("users/cancelPlatform", r -> {
            remove("platformBindings", first("platformBindings", "userId", r.me, "platform", r.need("platform")));
            return ok();
        });
        on("users/queryPlatform", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : all("platformTypes")) {
                boolean bound = first("platformBindings", "userId", r.me, "platform", s(t, "platformType")) != null;
                JsonObject item = new JsonObject();
                item.add("platform", t.deepCopy());
                item.addProperty("bindingStatus", bound ? 1 : 0);
                list.add(item);
            }
            return ok("platforms", list);
        });
        on("users/queryByUserId", r -> {
            String id = r.s("partyId").isEmpty() ? r.me : r.s("partyId");
            JsonObject out = ok("user", userBean(get("users", "id", id)));
            out.addProperty("concernedStatus", related("concerns", r.me, id) ? "1" : "0");
            return out;
        });
        on("users/modify", r -> {
            JsonObject u = get("users", "id", r.me);
            if (r.p.containsKey("nickname") && r.s("nickname").trim().isEmpty()) {
                throw new Fail("400", "昵称不能为空");
            }
            copyParams(r, u);
            rename(u, "headPhoto", "headPhotoUrl");
            rename(u, "backgroundPhoto", "backgroundPhotoUrl");
            return ok();
        });
        on("users/queryMainUserById", this::trainInfo);
        on("users/feedback", log("feedbacks", "suggestion"));
        on("users/registerNotifiPushing", log("pushBindings", "channelId"));
        on("users/findMain", r -> ok("banner", array(where("banners", "selectionCatalog", r.s("selectionCatalog")))));
        on("users/queryForConcerning", page("concernedPersons", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : all("users")) {
                if (!s(u, "id").equals(r.me)) {
                    list.add(u);
                }
            }
            return list;
        }, "nickname~nickname", null, this::person));
        // Reminders
        on("users/queryReminding", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : all("remindingTypes")) {
                JsonObject mine = first("reminds", "userId", r.me, "remindingTypeId", s(t, "remindingTypeId"));
                JsonObject item = new JsonObject();
                item.addProperty("isEnabled", mine == null ? 0 : n(mine, "isEnabled"));
                item.addProperty("remindingTime", mine == null ? s(t, "remindingTime") : s(mine, "remindingTime"));
                item.add("remindingType", t.deepCopy());
                list.add(item);
            }
            JsonObject out = ok("userReminds", list);
            out.addProperty("userId", r.me);
            return out;
        });
        on("users/setReminding", r -> {
            String[] value = r.need("remindingValue").split(":");
            remind(r.me, value[0]).addProperty("isEnabled", value.length > 1 ? Integer.parseInt(value[1]) : 0);
            return ok();
        });
        on("users/remindingTime", r -> {
            remind(r.me, r.need("remindingTypeId")).addProperty("remindingTime", r.need("remindingTime"));
            return ok();
        });
        // The training reminder's days, at the time of the user's training reminder (type "5").
        on("setting/queryExerciseRemind", r -> {
            JsonObject days = first("trainPushDates", "userId", r.me);
            return okWith("remindDates", days == null ? "" : s(days, "remindDates"),
                    "remindingTime", s(remind(r.me, "5"), "remindingTime"));
        });
        on("setting/setExerciseRemind", r -> {
            save("trainPushDates", "remindingTime").handle(r);
            remind(r.me, "5").addProperty("remindingTime", r.s("remindingTime"));
            return ok();
        });

        // Coaches
        on("trainers/query", page("coaches", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : where("users", "isTrainer", "1")) {
                if (!"1".equals(r.s("queryType")) || related("concerns", r.me, s(u, "id"))) {
                    list.add(u);
                }
            }
            return list;
        }, "nickname~nickname,mark~mark", "orderType|0:@+|1:fansNum-|2:distance+", this::coach));
        on("trainers/queryById", r -> {
            JsonObject c = coach(get("users", "id", r.need("trainerId")), r);
            c.addProperty("isConcerned", related("concerns", r.me, s(c, "id")) ? 1 : 0);
            c.addProperty("messageCount", where("coachMessages", "trainerId", s(c, "id")).size());
            return merge(ok(), c);
        });
        on("trainers/apply", log("coachApplications", "comment"));
        on("trainers/choose", log("chosenCoaches", "trainerId"));
        on("trainers/queryStore", r -> {
            JsonObject store = first("stores", "userId", r.uid());
            if (store == null) {
                throw new Fail("400", "暂无门店");
            }
            return merge(ok(), store);
        });
        Handler saveStore = r -> {
            JsonObject store = first("stores", "userId", r.me);
            if (store == null) {
                store = obj("storeId", nextId("st"), "userId", r.me);
                coll("stores").add(store);
            }
            copyParams(r, store);
            store.addProperty("userId", r.me);
            return ok();
        };
        // Only adding needs the name: an edit sends the changed field alone.
        on("trainers/addStore", r -> {
            r.need("name");
            return saveStore.handle(r);
        });
        on("trainers/modifyStore", saveStore);
        on("trainers/addMark", r -> {
            String trainer = r.uid();
            String mark = r.need("mark");
            if (first("coachMarks", "trainerId", trainer, "mark", mark) == null) {
                coll("coachMarks").add(obj("trainerId", trainer, "mark", mark, "userId", r.me));
            }
            return ok();
        });
        on("trainers/removeMark", r -> {
            remove("coachMarks", first("coachMarks", "trainerId", r.uid(), "mark", r.need("mark")));
            return ok();
        });
        on("trainers/queryMark", r -> {
            return okWith("markList", marks(r.s("trainerId").isEmpty() ? r.uid() : r.s("trainerId")));
        });
        on("trainers/leaveMessage", r -> {
            String trainer = get("users", "id", r.need("trainerId")).get("id").getAsString();
            coll("coachMessages").add(obj("messageId", nextId("cm"), "trainerId", trainer, "userId", r.me,
                    "content", r.need("content"), "createTime", now()));
            return ok();
        });
        on("trainers/findMessageList", page("messageInfoList", r -> reversed(where("coachMessages", "trainerId", r.uid())),
                null, null, (m, r) -> {
                    JsonObject out = m.deepCopy();
                    JsonObject u = first("users", "id", s(m, "userId"));
                    out.addProperty("nickname", u == null ? "" : s(u, "nickname"));
                    out.addProperty("headPhoto", u == null ? "" : s(u, "headPhotoUrl"));
                    out.add("replyInfoList", replies(s(m, "messageId")));
                    return out;
                }));
        on("trainers/findMessageReplyList", r -> ok("replyInfoList", replies(get("coachMessages", "messageId",
                r.need("messageId")).get("messageId").getAsString())));
        on("trainers/replyMessage", r -> {
            JsonObject m = get("coachMessages", "messageId", r.need("messageId"));
            String to = r.s("toUserId").isEmpty() ? s(m, "userId") : r.s("toUserId");
            coll("coachReplies").add(obj("messageId", s(m, "messageId"), "fromUserId", r.me, "toId", to,
                    "content", r.need("content"), "createTime", now()));
            return ok();
        });

        // Points mall
        on("points/queryAccumulatePointsMainById", r -> {
            return okWith("userId", r.me, "accumulatePoints", n(get("users", "id", r.me), "accumulatePoints"),
                    "accumulatePointsItemNum", all("pointItems").size(),
                    "myPrizesNum", where("deals", "userId", r.me).size(),
                    "exchangeCommodities", array(where("commodities", "category", "exchange")),
                    "recommendCommoditys", array(where("commodities", "category", "recommend")),
                    "lotteryCommodities", array(where("commodities", "category", "lottery")));
        });
        on("points/queryCommodityDetailById", r -> {
            JsonObject c = get("commodities", "id", r.need("commodityId"));
            JsonObject out = merge(ok(), c);
            out.addProperty("exchangingAccumulatePoints", n(c, "accumulatePoints"));
            JsonObject doc = first("docs", "docId", s(c, "docId"));
            if (doc != null) {
                out.add("configDoc", doc.deepCopy());
            }
            return out;
        });
        on("points/queryAccumulatePointsItem", r -> ok("accumulatePointsItems", array(all("pointItems"))));
        on("points/exchangeCommodity", r -> {
            JsonObject c = get("commodities", "id", r.need("commodityId"));
            JsonObject u = get("users", "id", r.me);
            int cost = n(c, "accumulatePoints");
            if (n(c, "balance") <= 0) {
                throw new Fail("400", "库存不足");
            }
            if (n(u, "accumulatePoints") < cost) {
                throw new Fail("400", "积分不足");
            }
            u.addProperty("accumulatePoints", n(u, "accumulatePoints") - cost);
            c.addProperty("balance", n(c, "balance") - 1);
            String dealId = nextId("dl");
            coll("deals").add(obj("commodityDealId", dealId, "userId", r.me, "commodityId", s(c, "id"),
                    "name", s(c, "name"), "imageUrl", s(c, "imageUrl"), "accumulatePoints", cost,
                    "dealTime", format(new Date(), "ddMMyyyy"), "shipmentStatusId", "1"));
            coll("pointRecords").add(obj("userId", r.me, "itemName", "兑换 " + s(c, "name"),
                    "datetime", now(), "accumulatePoints", -cost));
            return okWith("dealId", dealId);
        });
        on("points/queryDetailByUserId", page("accumulatePoints", r -> reversed(where("pointRecords", "userId", r.me)),
                null, null, null));
        on("points/queryMyPrizes", page("commodities", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : reversed(where("deals", "userId", r.me))) {
                if ("0".equals(r.s("queryType")) || r.s("queryType").isEmpty()
                        || r.s("queryType").equals(s(d, "shipmentStatusId"))) {
                    list.add(d);
                }
            }
            return list;
        }, null, null, null));
        on("points/integralDesc", r -> {
            JsonObject d = first("descriptions", "type", r.s("type"));
            return okWith("content", d == null ? "" : s(d, "content"));
        });
        on("shipment/queryUserAddress", mine("addresses"));
        on("shipment/saveShipment", r -> {
            save("addresses", "shipmentPerson", "shipmentAddress", "contactTel").handle(r);
            JsonObject deal = first("deals", "commodityDealId", r.s("dealId"), "userId", r.me);
            if (deal != null && "1".equals(s(deal, "shipmentStatusId"))) {
                copyParams(r, deal); // the deal keeps the address it ships to
                deal.addProperty("shipmentStatusId", "2");
            }
            return ok();
        });

        // Exercises and plans
        on("exercises/query", page("exercises", r -> all("exercises"),
                "name~name,level=level,part=part.exercisePart,equipmentType=equipmentType",
                "orderType|0:@-|1:lastTimeOnce+|2:consumeEnergy-|3:traineeCount-", null));
        on("exercises/level", r -> ok("exerciseLevels", array(all("levels"))));
        on("exercises/parts", r -> ok("exerciseParts", array(all("parts"))));
        on("programs/query", page("programs", r -> all("programs"),
                "name~program.name,level=program.levelId,whichParts=program.whichParts,equipmentType=program.equipmentType",
                "orderType|0:@-|1:program.lastTimeMinutes+|2:program.consumeEnergy-|3:program.traineeCount-",
                (p, r) -> planItem(p, first("traineePrograms", "userId", r.me, "programId", s(p, "id"), "status", "_01"))));
        on("programs/queryByUserId", page("programs", r -> {
            List<JsonObject> list = new ArrayList<>();
            String status = r.s("status");
            for (JsonObject tp : reversed(where("traineePrograms", "userId", r.uid()))) {
                if (status.equals(s(tp, "status")) || ("_00".equals(status) || status.isEmpty())
                        && !"_03".equals(s(tp, "status"))) {
                    list.add(tp);
                }
            }
            return list;
        }, null, null, (tp, r) -> planItem(get("programs", "id", s(tp, "programId")), tp)));
        on("programs/queryById", r -> {
            JsonObject p = get("programs", "id", r.need("programId"));
            JsonObject out = ok("program", program(p));
            JsonArray exercises = new JsonArray();
            for (JsonObject pe : objects(p.get("exercises"))) {
                JsonObject ex = exercise(pe);
                ex.addProperty("dayNo", n(pe, "dayNo"));
                JsonArray day = new JsonArray();
                day.add(dayExercise(pe));
                ex.add("dayExercise", day);
                exercises.add(ex);
            }
            out.add("exercises", exercises);
            JsonObject tp = first("traineePrograms", "userId", r.me, "programId", s(p, "id"), "status", "_01");
            out.addProperty("finishedDays", tp == null ? 0 : n(tp, "finishedDays"));
            // The user's sessions of the plan so far; -1 while not joined.
            out.getAsJsonObject("program").addProperty("addCount", tp == null ? -1 : n(tp, "finishedDays"));
            return out;
        });
        on("programs/queryByIdAndDate", r -> {
            JsonObject tp = get("traineePrograms", "id", r.need("traineeProgramId"));
            JsonObject p = get("programs", "id", s(tp, "programId"));
            JsonArray exercises = new JsonArray();
            for (JsonObject pe : today(p, tp)) {
                JsonObject item = dayExercise(pe);
                item.addProperty("isFinished", contains(tp.get("finished"), s(pe, "programExerciseId")) ? "1" : "0");
                exercises.add(item);
            }
            JsonObject out = ok("program", program(p));
            out.add("exercises", exercises);
            for (String f : new String[]{"finishedDays", "currLastTime", "currConsumeEnergy", "currAccumulatePoints"}) {
                out.addProperty(f, n(tp, f));
            }
            return out;
        });
        on("programs/choose", r -> {
            JsonObject p = get("programs", "id", r.need("programId"));
            if (first("traineePrograms", "userId", r.me, "programId", s(p, "id"), "status", "_01") != null) {
                throw new Fail("400", "已在进行该计划");
            }
            String id = nextId("tp");
            coll("traineePrograms").add(obj("id", id, "userId", r.me, "programId", s(p, "id"), "status", "_01",
                    "startDate", r.s("startDate"), "finishedDays", 0));
            p.addProperty("traineeCount", n(p, "traineeCount") + 1);
            return okWith("traineeProgramId", id, "programId", s(p, "id"));
        });
        on("programs/cancel", r -> {
            JsonObject tp = get("traineePrograms", "id", r.need("traineeProgramId"));
            tp.addProperty("status", "_03");
            return ok();
        });
        on("programs/finish", r -> {
            JsonObject p = get("programs", "id", r.need("programId"));
            JsonObject tp = first("traineePrograms", "userId", r.me, "programId", s(p, "id"), "status", "_01");
            if (tp == null) {
                throw new Fail("400", "未加入该计划");
            }
            nextDay(p, tp);
            int energy = n(p, "consumeEnergy");
            coll("consumes").add(obj("userId", r.me, "date", format(new Date(), "yyyyMMdd"),
                    "consumeEnergy", energy, "sportsTime", r.i("finishTime", 0), "score", 100));
            return okWith("consumeEnergy", String.valueOf(energy), "finishTime", r.i("finishTime", 0),
                    "lastCreateTime", now());
        });
        on("exercises/init", r -> {
            String action = "1".equals(r.s("isProgram")) ? exerciseIdOf(r.need("programExerciseId"))
                    : get("exercises", "id", r.need("customExerciseId")).get("id").getAsString();
            JsonObject init = new JsonObject();
            copyParams(r, init);
            init.addProperty("id", nextId("ei"));
            init.addProperty("userId", r.me);
            init.addProperty("actionId", action);
            coll("exerciseInits").add(init);
            return okWith("exerciseInitDataId", s(init, "id"), "scoreDataId", nextId("sd"), "actionId", action);
        });
        on("exercises/uploadfile", r -> {
            if (r.file == null) {
                throw new Fail("400", "缺少参数: file");
            }
            String name = nextId("f") + "_" + r.fileName;
            mFiles.put(name, r.file);
            return okWith("filePath", url() + "files/" + name);
        });
        on("exercises/savaData", this::saveExercise);
        on("reports/queryMainStat", r -> {
            JsonObject out = ok();
            List<JsonObject> week = consumes(r.me, weekStart(new Date()));
            out.addProperty("currWeekAvgScore", week.isEmpty() ? 0 : (int) (sum(week, "score") / week.size()));
            out.addProperty("currWeekRank", rankOf(r.me, true));
            out.addProperty("currWeekSportsTime", (int) sum(week, "sportsTime"));
            out.addProperty("currWeekConsumeEnergy", (int) sum(week, "consumeEnergy"));
            out.addProperty("totalSportsTime", (int) sum(consumes(r.me, null), "sportsTime"));
            return out;
        });
        on("reports/calOrder", page("usersWithCal", r -> ranking("1".equals(r.s("orderType"))), null, null, null));
        on("reports/queryDailyCal1", r -> {
            Date date = parse(r.s("timestamp"), "yyyyMMdd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(weekStart(date));
            JsonArray days = new JsonArray();
            double max = 0;
            for (int d = 0; d < 7; d++) {
                String day = format(cal.getTime(), "yyyyMMdd");
                double energy = sum(where("consumes", "userId", r.me, "date", day), "consumeEnergy");
                max = Math.max(max, energy);
                days.add(obj("date", day, "consumeEnergy", energy));
                cal.add(Calendar.DATE, 1);
            }
            double week = sum(consumes(r.me, weekStart(date)), "consumeEnergy");
            JsonObject out = ok("dailyConsumeEnergy", days);
            out.addProperty("currWeekConsumeEnergy", (int) week);
            out.addProperty("totalConsumeEnergy", (int) sum(consumes(r.me, null), "consumeEnergy"));
            out.addProperty("maxConsumeEnergy", (int) max);
            out.addProperty("avgConsumeEnergy", (int) (week / 7));
            return out;
        });
        on("programs/queryStat", r -> {
            List<JsonObject> week = consumes(r.me, weekStart(new Date()));
            return okWith("totalTime", String.valueOf((int) sum(consumes(r.me, null), "sportsTime")),
                    "weekTime", String.valueOf((int) sum(week, "sportsTime")),
                    "weeklCal", String.valueOf((int) sum(week, "consumeEnergy")), "weeklRank", rankOf(r.me, true));
        });

        // Challenges
        on("programs/initiateChallenge", r -> {
            JsonObject friend = get("users", "id", r.need("friendId"));
            JsonObject ex = get("exercises", "id", r.need("exerciseId"));
            String id = nextId("c");
            // A challenge runs for a week, as in the seeds.
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DATE, 7);
            coll("challenges").add(obj("id", id, "partyIdFrom", r.me, "partyIdTo", s(friend, "id"),
                    "exerciseId", s(ex, "id"), "count", r.i("count", 0), "createdTime", format(new Date(), "ddMMyyyy"),
                    "endTime", format(end.getTime(), "ddMMyyyy"),
                    "challengeStatus", 0, "results", 0, "partyIdFromTime", 0, "partyIdToTime", 0));
            JsonObject m = notify(s(friend, "id"), "3", r.me, "向你发起了挑战: " + s(ex, "name"), "", "");
            if (m != null) {
                m.add("challenge", obj("id", id, "exerciseName", s(ex, "name"), "count", r.i("count", 0),
                        "challengeStatus", 0));
            }
            return okWith("id", id);
        });
        on("programs/acceptChallenge", r -> {
            JsonObject c = get("challenges", "id", r.need("challengeId"));
            boolean accept = "1".equals(r.need("status"));
            c.addProperty("challengeStatus", accept ? 1 : 2);
            if (!accept) {
                c.addProperty("results", 1);
            }
            for (JsonObject m : all("messages")) {
                JsonElement mc = m.get("challenge");
                if (mc != null && mc.isJsonObject() && s(c, "id").equals(s(mc.getAsJsonObject(), "id"))) {
                    mc.getAsJsonObject().addProperty("challengeStatus", accept ? 1 : 2);
                }
            }
            return ok();
        });
        on("programs/queryChallenge", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : reversed(all("challenges"))) {
                if (s(c, "partyIdTo").equals(r.me) && n(c, "challengeStatus") == 0) {
                    list.add(challenge(c, r));
                }
            }
            return ok("challenges", list);
        });
        on("programs/challengeInfoRecode", page("challenges", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : reversed(all("challenges"))) {
                if (mine(c, r.me) && (r.s("challengeId").isEmpty() || r.s("challengeId").equals(s(c, "id")))
                        && (!"1".equals(r.s("queryType")) || n(c, "challengeStatus") < 2)) {
                    list.add(c);
                }
            }
            return list;
        }, null, null, this::challenge));

        // Messages
        on("message/queryByMessageTypeAndTime", page("messages", r -> readMessages(r.me,
                Collections.singleton(r.s("messageType"))), null, null, null));
        on("message/queryMoment", page("messages", r -> readMessages(r.me,
                new HashSet<>(Arrays.asList("1", "4", "5", "6"))), null, null, null));
        on("message/queryNewMessageCount", r -> {
            JsonArray list = new JsonArray();
            for (int type = 1; type <= 7; type++) {
                // The social count covers every kind that the social inbox lists.
                Set<String> kinds = type == 1 ? new HashSet<>(Arrays.asList("1", "4", "5", "6"))
                        : Collections.singleton(String.valueOf(type));
                int count = 0;
                for (JsonObject m : where("messages", "userId", r.me)) {
                    count += kinds.contains(s(m, "messageType")) && !bool(m, "read") ? 1 : 0;
                }
                list.add(obj("messageType", String.valueOf(type), "newMessageCount", count));
            }
            return ok("newMessageCountEachType", list);
        });
        on("message/queryHelpCenter", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject q : all("helpQuestions")) {
                if (s(q, "title").contains(r.s("keyWord"))) {
                    list.add(q.deepCopy());
                }
            }
            return ok("datas", list);
        });
        on("resources/queryResourceVersion", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject asked : objects(r.p.get("resources"))) {
                JsonObject res = first("resources", "resourceId", s(asked, "resourceId"));
                if (res != null) {
                    JsonObject item = res.deepCopy();
                    item.addProperty("isExist", "1");
                    // Only a newer package is offered.
                    item.addProperty("isNotEqual", newer(s(res, "version"), s(asked, "versionNo")) ? "1" : "0");
                    list.add(item);
                }
            }
            return ok("resources", list);
        });

        // Circle
        on("sociality/queryArticle", page("articles", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : reversed(all("articles"))) {
                if (!"1".equals(r.s("queryType")) || related("concerns", r.me, s(a, "authorId"))
                        || s(a, "authorId").equals(r.me)) {
                    list.add(a);
                }
            }
            return list;
        }, null, null, this::article));
        on("sociality/queryEssenceArticle", page("articles", r -> reversed(all("articles")), null,
                "order|:praisedNum-", this::article));
        on("sociality/queryArticleByUserId", page("articles", r -> reversed(where("articles", "authorId", r.uid())),
                null, null, this::article));
        on("sociality/queryArticleById", r -> merge(ok(), article(get("articles", "id", r.need("articleId")), r)));
        on("sociality/addArticle", r -> {
            String images = r.s("articleImage");
            if (r.s("content").trim().isEmpty() && images.isEmpty()) {
                throw new Fail("400", "缺少参数: content");
            }
            JsonArray list = new JsonArray();
            for (String image : images.split("\\|")) {
                if (!image.isEmpty()) {
                    list.add(obj("imageUrl", image));
                }
            }
            JsonObject a = obj("id", nextId("a"), "authorId", r.me, "content", r.s("content"),
                    "createdTime", now(), "address", r.s("address"), "coordinate", r.s("coordinate"));
            a.add("images", list);
            coll("articles").add(a);
            return ok();
        });
        on("sociality/deleteArticle", r -> {
            JsonObject a = get("articles", "id", r.need("articleId"));
            if (!s(a, "authorId").equals(r.me)) {
                throw new Fail("400", "只能删除自己的动态");
            }
            remove("articles", a);
            return ok();
        });
        on("sociality/addComment", r -> {
            JsonObject a = get("articles", "id", r.need("articleId"));
            coll("comments").add(obj("id", nextId("cmt"), "articleId", s(a, "id"), "authorId", r.me,
                    "content", r.need("content"), "replyUser", r.s("replyUser"), "createdTime", now()));
            notify(r.s("replyUser").isEmpty() ? s(a, "authorId") : r.s("replyUser"), "5", r.me,
                    r.s("content"), s(a, "id"), firstImage(a));
            return ok();
        });
        on("sociality/deleteComment", r -> {
            JsonObject c = get("comments", "id", r.need("commentId"));
            if (!s(c, "authorId").equals(r.me)) {
                throw new Fail("400", "只能删除自己的评论");
            }
            remove("comments", c);
            return ok();
        });
        on("sociality/praise", toggle("articlePraises", "articleId", true, "articles", "id", "4"));
        on("sociality/dispraise", toggle("articlePraises", "articleId", false, "articles", "id", null));
        on("sociality/concern", toggle("concerns", "concernedUserId", true, "users", "id", "6"));
        on("sociality/cancelConcern", toggle("concerns", "concernedUserId", false, "users", "id", null));
        on("sociality/accusation", log("reports", "articleId"));
        on("sociality/queryByUserId", page("concernedPersons", r -> fans(r.s("partyId").isEmpty() ? r.me : r.s("partyId"), r.s("queryType")),
                null, null, this::person));
        on("sociality/queryByTrainerId", page("concernedPersons", r -> fans(r.s("trainerId"), r.s("queryType")),
                null, null, this::person));

        // Explore articles
        on("sociality/queryConfigSelection", page("articles", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : all("docs")) {
                if (!"1".equals(r.s("queryType")) || related("docCollects", r.me, s(d, "docId"))) {
                    list.add(d);
                }
            }
            return list;
        }, "selectionCatalogId=articleInfo.selectionCatalogId,selectionTagName=articleInfo.selectionTagName",
                "orderBy|1:@-|2:articleSocial.viewCount-", (d, r) -> {
                    JsonObject out = new JsonObject();
                    out.add("articleInfo", d.deepCopy());
                    out.add("articleSocial", obj("viewCount", n(d, "viewCount"),
                            "praisedNum", where("docPraises", "targetId", s(d, "docId")).size()));
                    return out;
                }));
        on("sociality/queryConfigDocById", r -> {
            JsonObject d = get("docs", "docId", r.need("docId"));
            d.addProperty("viewCount", n(d, "viewCount") + 1);
            JsonObject out = ok("configDoc", d.deepCopy());
            out.addProperty("isCollected", related("docCollects", r.me, s(d, "docId")) ? "1" : "0");
            out.add("likedPersons", likers("docPraises", s(d, "docId")));
            return out;
        });
        on("sociality/selectionPraise", toggle("docPraises", "docId", true, "docs", "docId", null));
        on("sociality/selectionDispraise", toggle("docPraises", "docId", false, "docs", "docId", null));
        on("sociality/selectionCollect", toggle("docCollects", "docId", true, "docs", "docId", null));
        on("sociality/selectionCancelCollection", toggle("docCollects", "docId", false, "docs", "docId", null));

        // Diet
        on("food/queryFoodsByType", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject category : all("foodCategories")) {
                JsonObject item = category.deepCopy();
                for (JsonObject tag : objects(item.get("foodCountDetail"))) {
                    tag.addProperty("count", where("foods", "tag", s(tag, "tag")).size());
                }
                list.add(item);
            }
            return ok("foodCountInfo", list);
        });
        on("food/queryFoodList", r -> {
            // A food's tag is a comma-separated list; it is listed under each of its tags.
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject food : all("foods")) {
                if (r.s("tag").isEmpty() || matches(food.get("tag"), r.s("tag"))) {
                    list.add(food);
                }
            }
            return ok("foodList", array(list));
        });
        on("food/queryFoodDetail", r -> merge(ok(), get("foods", "foodId", r.need("foodId"))));
        on("food/queryTagList", r -> {
            JsonArray list = new JsonArray();
            String parent = r.s("parentId").isEmpty() ? "0" : r.s("parentId");
            for (JsonObject t : where("tags", "type", r.s("type"))) {
                if (parent.equals(t.has("parentId") ? s(t, "parentId") : "0")) {
                    list.add(t.deepCopy());
                }
            }
            return ok("tagList", list);
        });

        // Equipment
        on("equipment/queryEquipmentList", page("equipmentList", r -> all("equipments"), "type=type", null, null));
        on("equipment/queryEquipmentDetail", r -> merge(ok(), get("equipments", "equipmentId", r.need("equipmentId"))));
        on("equipment/queryUserEquipment", page("equipmentList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ue : where("userEquipments", "userId", r.me)) {
                JsonObject e = first("equipments", "equipmentId", s(ue, "equipmentId"));
                if (e != null) {
                    list.add(e);
                }
            }
            return list;
        }, null, null, null));

        // Wallet
        on("payOrder/queryUserWallet", r -> {
            JsonObject w = wallet(r.me);
            return okWith("balance", String.format(Locale.ROOT, "%.2f", w.get("balance").getAsDouble()),
                    "passwordStatus", s(w, "payPassword").isEmpty() ? 0 : 1);
        });
        on("payOrder/queryCurrencyHistory", r -> ok("datas", array(reversed(where("bills", "userId", r.me)))));
        on("payOrder/checkCode", r -> {
            String code = mCodes.get(r.s("mobilePhone"));
            return okWith("checkResult", code != null && code.equals(r.need("verifyCode")) ? "1" : "0");
        });
        on("payOrder/setPayPassword", r -> {
            wallet(r.me).addProperty("payPassword", r.need("payPassword"));
            return ok();
        });
        on("payOrder/createPreOrder", r -> {
            checkPayPassword(r);
            double amount = parseAmount(r.need("orderAmount"));
            String no = nextId("o");
            coll("orders").add(obj("orderNo", no, "userId", r.me, "payType", r.s("payType"),
                    "orderAmount", amount, "status", "unpaid"));
            return okWith("orderNo", no);
        });
        on("payOrder/createAlipay", r -> {
            JsonObject o = get("orders", "orderNo", r.need("orderNo"));
            // The order string holds only the trade number and the amount. It has no app id,
            // method or signature, so unlike an order string signed for Alipay, the Alipay SDK
            // cannot pay it.
            return okWith("orderInfo", "out_trade_no=" + s(o, "orderNo") + "&total_amount=" + s(o, "orderAmount"));
        });
        on("payOrder/setPayAmount", r -> {
            get("users", "id", r.me).addProperty("counselCost", String.format(Locale.ROOT, "%.0f",
                    parseAmount(r.need("counselCost"))));
            return ok();
        });
        on("payOrder/payCounsel", r -> {
            checkPayPassword(r);
            JsonObject trainer = get("users", "id", r.need("trainerId"));
            double cost = parseAmountOr(s(trainer, "counselCost"));
            JsonObject w = wallet(r.me);
            if (w.get("balance").getAsDouble() < cost) {
                throw new Fail("400", "余额不足");
            }
            w.addProperty("balance", w.get("balance").getAsDouble() - cost);
            coll("bills").add(obj("userId", r.me, "content", "咨询 " + s(trainer, "nickname"), "amount", -cost,
                    "createdTime", format(new Date(), "yyyy-MM-dd HH:mm:ss")));
            JsonObject w2 = wallet(s(trainer, "id"));
            w2.addProperty("balance", w2.get("balance").getAsDouble() + cost);
            JsonObject config = mDb.has("config") ? mDb.getAsJsonObject("config") : new JsonObject();
            JsonObject counsel = counsel(r.me, s(trainer, "id"));
            counsel.addProperty("leftCount", n(counsel, "leftCount") + (config.has("counselCount")
                    ? n(config, "counselCount") : 5));
            return ok();
        });
        on("payOrder/checkLeftCount", r -> {
            JsonObject trainer = get("users", "id", r.need("trainerId"));
            JsonObject counsel = counsel(r.me, s(trainer, "id"));
            boolean isTrainer = n(trainer, "isTrainer") == 1;
            if ("1".equals(r.s("type")) && isTrainer) {
                if (n(counsel, "leftCount") <= 0) {
                    throw new Fail("400", "咨询次数不足");
                }
                counsel.addProperty("leftCount", n(counsel, "leftCount") - 1);
            }
            return okWith("leftCount", n(counsel, "leftCount"), "isTrainer", isTrainer ? 1 : 0);
        });
    }

    private void on(String path, Handler handler) {
        mTable.put(path, handler);
    }

    /** Paths the table answers (for a coverage check). */
    public Set<String> endpoints() {
        return Collections.unmodifiableSet(mTable.keySet());
    }

    // ---------------------------------------------------------------- generic kinds

    /**
     * A paged list under {@code key}: records from {@code source}, each turned by {@code view}, then
     * kept by {@code filters} ("param=path" matches the value or an id in it, "param~path" text
     * contains; empty params filter nothing), ordered by {@code order} ("param|value:path+|value:path-",
     * "@" is insertion order) and cut to the page asked (pageNumber from 1, pageSize).
     */
    private Handler page(String key, Source source, String filters, String order, View view) {
        return r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : source.of(r)) {
                JsonObject v = view == null ? item.deepCopy() : view.of(item, r);
                v.addProperty("@", items.size());
                if (keep(v, r, filters)) {
                    items.add(v);
                }
            }
            sort(items, r, order);
            int size = Math.max(1, r.i("pageSize", 10));
            int number = Math.max(1, r.i("pageNumber", 1));
            JsonArray list = new JsonArray();
            for (int i = (number - 1) * size; i < Math.min(items.size(), number * size); i++) {
                JsonObject v = items.get(i);
                v.remove("@");
                list.add(v);
            }
            JsonObject out = ok(key, list);
            out.add("pages", obj("total", items.size(), "size", size, "pages", (items.size() + size - 1) / size,
                    "current", number));
            return out;
        };
    }

    private boolean keep(JsonObject item, Req r, String filters) {
        if (filters == null) {
            return true;
        }
        for (String f : filters.split(",")) {
            boolean contains = f.contains("~");
            String[] kv = f.split(contains ? "~" : "=");
            String want = r.s(kv[0]);
            if (want.isEmpty()) {
                continue;
            }
            JsonElement have = at(item, kv[1]);
            if (contains ? !text(have).toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT))
                    : !matches(have, want)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(JsonElement have, String want) {
        if (have == null || have.isJsonNull()) {
            return false;
        }
        if (have.isJsonArray()) {
            for (JsonElement e : have.getAsJsonArray()) {
                if (matches(e, want)) {
                    return true;
                }
            }
            return false;
        }
        if (have.isJsonObject()) {
            return matches(have.getAsJsonObject().get("id"), want);
        }
        return have.getAsString().equals(want) || Arrays.asList(have.getAsString().split(",")).contains(want);
    }

    private void sort(List<JsonObject> items, Req r, String order) {
        if (order == null) {
            return;
        }
        String[] parts = order.split("\\|");
        String chosen = null;
        for (int i = 1; i < parts.length; i++) {
            String[] vk = parts[i].split(":");
            if (chosen == null || vk[0].equals(r.s(parts[0]))) {
                chosen = vk[1];
                if (vk[0].equals(r.s(parts[0]))) {
                    break;
                }
            }
        }
        final String path = chosen.substring(0, chosen.length() - 1);
        final int sign = chosen.endsWith("-") ? -1 : 1;
        Collections.sort(items, (a, b) -> {
            String x = text(at(a, path));
            String y = text(at(b, path));
            try {
                return sign * Double.compare(Double.parseDouble(x.isEmpty() ? "0" : x),
                        Double.parseDouble(y.isEmpty() ? "0" : y));
            } catch (NumberFormatException e) {
                return sign * x.compareTo(y);
            }
        });
    }

    /** Per-user record (address): the record's fields, or just the code when none. */
    private Handler mine(String coll) {
        return r -> {
            JsonObject item = first(coll, "userId", r.me);
            return item == null ? ok() : merge(ok(), item);
        };
    }

    /** Saves the request's fields into the signed-in user's record of {@code coll}. */
    private Handler save(String coll, String... required) {
        return r -> {
            for (String field : required) {
                r.need(field);
            }
            JsonObject item = first(coll, "userId", r.me);
            if (item == null) {
                item = new JsonObject();
                coll(coll).add(item);
            }
            copyParams(r, item);
            item.addProperty("userId", r.me);
            return ok();
        };
    }

    /** Keeps the request's fields as a new record of {@code coll}. */
    private Handler log(String coll, String... required) {
        return r -> {
            for (String field : required) {
                r.need(field);
            }
            JsonObject item = new JsonObject();
            copyParams(r, item);
            item.addProperty("userId", r.me);
            item.addProperty("createdTime", now());
            coll(coll).add(item);
            return ok();
        };
    }

    /**
     * Like, follow, collect: adds or removes {userId, targetId} in {@code rel}; the target must
     * exist in {@code coll}. With {@code messageType}, adding tells the target's owner.
     */
    private Handler toggle(String rel, String param, boolean on, String coll, String idField, String messageType) {
        return r -> {
            JsonObject target = get(coll, idField, r.need(param));
            String id = s(target, idField);
            if (on && "users".equals(coll) && id.equals(r.me)) {
                throw new Fail("400", "不能关注自己");
            }
            JsonObject existing = first(rel, "userId", r.me, "targetId", id);
            if (on && existing == null) {
                coll(rel).add(obj("userId", r.me, "targetId", id));
                if (messageType != null) {
                    boolean user = "users".equals(coll);
                    notify(user ? id : s(target, "authorId"), messageType, r.me,
                            user ? "关注了你" : "赞了你的动态", user ? "" : id, user ? "" : firstImage(target));
                }
            } else if (!on) {
                remove(rel, existing);
            }
            return ok();
        };
    }

    // ---------------------------------------------------------------- views and custom logic

    private JsonObject loginResult(JsonObject u) {
        return okWith("userId", s(u, "id"), "nickname", s(u, "nickname"), "headPhotoUrl", s(u, "headPhotoUrl"),
                "userLoginId", s(u, "mobilePhone"), "accessToken", issueToken(s(u, "id")),
                // The IM stand-in takes its token for the user it connects.
                "rongyunAccessToken", s(u, "id"),
                "roleType", n(u, "isTrainer") == 1 ? "TRAINER" : "TRAINEE");
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(mCodes.get(mobile))) {
            throw new Fail("400", "验证码错误");
        }
    }

    private static boolean samePassword(String stored, String sent) {
        return !stored.isEmpty() && (stored.equalsIgnoreCase(sent) || md5(stored).equalsIgnoreCase(sent));
    }

    private void checkPayPassword(Req r) {
        String stored = s(wallet(r.me), "payPassword");
        if (stored.isEmpty()) {
            throw new Fail("400", "请先设置支付密码");
        }
        if (!samePassword(stored, r.need("payPassword"))) {
            throw new Fail("400", "支付密码错误");
        }
    }

    private static double parseAmount(String text) {
        double amount = parseAmountOr(text);
        if (amount <= 0) {
            throw new Fail("400", "金额错误");
        }
        return amount;
    }

    private static double parseAmountOr(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject userBean(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.remove("password");
        out.addProperty("dynamicNum", where("articles", "authorId", s(u, "id")).size());
        out.addProperty("concernedNum", where("concerns", "userId", s(u, "id")).size());
        out.addProperty("fansNum", where("concerns", "targetId", s(u, "id")).size());
        if (!out.has("targetType")) {
            // A profile not filled in yet: the info screen then opens the profile form.
            out.addProperty("targetType", "-1");
        }
        return out;
    }

    private JsonObject person(JsonObject u, Req r) {
        boolean follows = related("concerns", r.me, s(u, "id"));
        return obj("id", s(u, "id"), "nickname", s(u, "nickname"), "headPhotoUrl", s(u, "headPhotoUrl"),
                "concernedStatus", follows ? "1" : "0",
                "mutualConcern", follows && related("concerns", s(u, "id"), r.me) ? "1" : "0");
    }

    private List<JsonObject> fans(String who, String queryType) {
        List<JsonObject> list = new ArrayList<>();
        boolean followers = "2".equals(queryType);
        for (JsonObject c : where("concerns", followers ? "targetId" : "userId", who)) {
            JsonObject u = first("users", "id", s(c, followers ? "userId" : "targetId"));
            if (u != null && (!"3".equals(queryType) || n(u, "isTrainer") == 1)) {
                list.add(u);
            }
        }
        return list;
    }

    private JsonObject coach(JsonObject u, Req r) {
        JsonObject out = userBean(u);
        out.remove("mobilePhone");
        out.addProperty("mark", marks(s(u, "id")));
        JsonObject store = first("stores", "userId", s(u, "id"));
        if (store != null && !out.has("storeName")) {
            out.addProperty("storeName", s(store, "name"));
        }
        JsonArray programs = new JsonArray();
        for (JsonObject p : where("programs", "trainerId", s(u, "id"))) {
            programs.add(planItem(p, null));
        }
        out.add("programs", programs);
        return out;
    }

    private String marks(String trainer) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject m : where("coachMarks", "trainerId", trainer)) {
            sb.append(sb.length() == 0 ? "" : ",").append(s(m, "mark"));
        }
        return sb.toString();
    }

    private JsonArray replies(String messageId) {
        JsonArray list = new JsonArray();
        for (JsonObject reply : where("coachReplies", "messageId", messageId)) {
            JsonObject out = reply.deepCopy();
            JsonObject from = first("users", "id", s(reply, "fromUserId"));
            JsonObject to = first("users", "id", s(reply, "toId"));
            out.addProperty("fromNickname", from == null ? "" : s(from, "nickname"));
            out.addProperty("toNickname", to == null ? "" : s(to, "nickname"));
            list.add(out);
        }
        return list;
    }

    private static JsonObject program(JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("exercises");
        return out;
    }

    /** A plan row: the plan, and the user's joining of it when there is one. */
    private JsonObject planItem(JsonObject p, JsonObject tp) {
        JsonObject out = new JsonObject();
        out.add("program", program(p));
        String status = tp == null ? "" : s(tp, "status");
        out.addProperty("flag", "_01".equals(status) ? 1 : "_02".equals(status) ? 4 : 0);
        out.addProperty("traineeProgramStatus", status);
        out.addProperty("traineeProgramId", tp == null ? "" : s(tp, "id"));
        out.addProperty("startData", tp == null ? "" : s(tp, "startDate"));
        int days = Math.max(1, n(p, "days"));
        out.addProperty("progress", tp == null ? 0 : "_02".equals(status) ? 100 : n(tp, "finishedDays") * 100 / days);
        return out;
    }

    /** The action of a plan entry, with its parts both ways the screens read them. */
    private JsonObject exercise(JsonObject pe) {
        JsonObject ex = get("exercises", "id", s(pe, "exerciseId")).deepCopy();
        JsonElement parts = at(ex, "part.exercisePart");
        ex.add("exercisePart", parts == null ? new JsonArray() : parts.deepCopy());
        return ex;
    }

    /** The exercises of the plan's day that the trainee is on. */
    private List<JsonObject> today(JsonObject p, JsonObject tp) {
        int day = Math.min(Math.max(n(p, "days"), 1), n(tp, "finishedDays") + 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pe : objects(p.get("exercises"))) {
            if (!pe.has("dayNo") || n(pe, "dayNo") == day) {
                out.add(pe);
            }
        }
        return out;
    }

    /** Moves the trainee on to the plan's next day; past its last day the plan is finished. */
    private void nextDay(JsonObject p, JsonObject tp) {
        tp.addProperty("finishedDays", n(tp, "finishedDays") + 1);
        tp.add("finished", new JsonArray());
        if (n(tp, "finishedDays") >= n(p, "days")) {
            tp.addProperty("status", "_02");
        }
    }

    private JsonObject dayExercise(JsonObject pe) {
        JsonObject out = obj("groupNum", n(pe, "groupNum"), "times", n(pe, "times"), "distance", n(pe, "distance"),
                "score", s(pe, "score"), "programExerciseId", s(pe, "programExerciseId"));
        out.add("exercise", exercise(pe));
        return out;
    }

    private String exerciseIdOf(String programExerciseId) {
        for (JsonObject p : all("programs")) {
            for (JsonObject pe : objects(p.get("exercises"))) {
                if (programExerciseId.equals(s(pe, "programExerciseId"))) {
                    return s(pe, "exerciseId");
                }
            }
        }
        throw new Fail("400", "计划动作不存在");
    }

    private JsonObject saveExercise(Req r) {
        JsonObject init = get("exerciseInits", "id", r.need("exerciseInitDataId"));
        if (!s(init, "userId").equals(r.me)) {
            throw new Fail("400", "训练数据不存在");
        }
        int times = r.i("realTimes", 0);
        JsonObject ex = get("exercises", "id", s(init, "actionId"));
        double perTime = ex.has("energyPerTime") ? ex.get("energyPerTime").getAsDouble() : 0.5;
        float energy = (float) (times * perTime);
        int points = times > 0 ? 1 + times / 10 : 0;
        coll("consumes").add(obj("userId", r.me, "date", format(new Date(), "yyyyMMdd"), "consumeEnergy", energy,
                "sportsTime", r.i("sportsTime", 0), "score", Math.min(100, times), "filePath", r.s("serverFilePath")));
        JsonObject u = get("users", "id", r.me);
        u.addProperty("accumulatePoints", n(u, "accumulatePoints") + points);
        if (points > 0) {
            coll("pointRecords").add(obj("userId", r.me, "itemName", "训练 " + s(ex, "name"), "datetime", now(),
                    "accumulatePoints", points));
        }
        JsonObject tp = first("traineePrograms", "id", s(init, "traineeProgramId"));
        if ("1".equals(s(init, "isProgram")) && tp != null) {
            JsonArray finished = tp.has("finished") ? tp.getAsJsonArray("finished") : new JsonArray();
            finished.add(s(init, "programExerciseId"));
            tp.add("finished", finished);
            tp.addProperty("currLastTime", n(tp, "currLastTime") + r.i("sportsTime", 0));
            tp.addProperty("currConsumeEnergy", n(tp, "currConsumeEnergy") + (int) energy);
            tp.addProperty("currAccumulatePoints", n(tp, "currAccumulatePoints") + points);
            // Version 1 calls no programs/finish: the day's last exercise moves the plan on.
            JsonObject p = get("programs", "id", s(tp, "programId"));
            boolean dayDone = true;
            for (JsonObject pe : today(p, tp)) {
                dayDone &= contains(finished, s(pe, "programExerciseId"));
            }
            if (dayDone) {
                nextDay(p, tp);
            }
        }
        JsonObject c = first("challenges", "id", r.s("challengeId").isEmpty() ? s(init, "challengeId") : r.s("challengeId"));
        if (c != null) {
            String side = s(c, "partyIdFrom").equals(r.me) ? "from" : "to";
            c.addProperty("partyId" + ("from".equals(side) ? "From" : "To") + "Time", times);
            c.addProperty(side + "FinishTime", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            if (n(c, "partyIdFromTime") > 0 && n(c, "partyIdToTime") > 0) {
                c.addProperty("challengeStatus", 2);
                c.addProperty("results", n(c, "partyIdFromTime") >= n(c, "partyIdToTime") ? 2 : 3);
                c.addProperty("finishDate", format(new Date(), "ddMMyyyy"));
            }
        }
        return okWith("consumeEnergy", energy, "points", points);
    }

    private JsonObject trainInfo(Req r) {
        JsonObject u = get("users", "id", r.uid());
        JsonObject out = ok();
        out.addProperty("userId", s(u, "id"));
        out.addProperty("nickname", s(u, "nickname"));
        out.addProperty("headPhotoUrl", s(u, "headPhotoUrl"));
        out.addProperty("sandbagWeight", s(u, "sandbagWeight"));
        out.addProperty("rank", rankOf(s(u, "id"), false));
        out.addProperty("consumeEnergy", (int) sum(consumes(s(u, "id"), null), "consumeEnergy"));
        JsonArray current = new JsonArray();
        for (JsonObject tp : where("traineePrograms", "userId", s(u, "id"), "status", "_01")) {
            JsonObject item = obj("finishedDays", n(tp, "finishedDays"), "traineeProgramId", s(tp, "id"));
            item.add("program", program(get("programs", "id", s(tp, "programId"))));
            current.add(item);
        }
        out.add("currPrograms", current);
        return out;
    }

    private JsonObject challenge(JsonObject c, Req r) {
        JsonObject out = c.deepCopy();
        for (String side : new String[]{"from", "to"}) {
            JsonObject u = first("users", "id", s(c, "from".equals(side) ? "partyIdFrom" : "partyIdTo"));
            out.addProperty(side + "Nickname", u == null ? "" : s(u, "nickname"));
            out.addProperty(side + "HeadPhoto", u == null ? "" : s(u, "headPhotoUrl"));
        }
        JsonObject ex = first("exercises", "id", s(c, "exerciseId"));
        if (ex != null) {
            out.addProperty("exerciseName", s(ex, "name"));
            out.addProperty("exerciseImage", s(ex, "exerciseImage"));
            out.addProperty("videoUrl", s(ex, "videoUrl"));
            out.addProperty("videoPreviewUrl", s(ex, "videoPreviewUrl"));
        }
        return out;
    }

    private static boolean mine(JsonObject challenge, String me) {
        return s(challenge, "partyIdFrom").equals(me) || s(challenge, "partyIdTo").equals(me);
    }

    private JsonObject article(JsonObject a, Req r) {
        JsonObject out = a.deepCopy();
        String id = s(a, "id");
        JsonObject author = first("users", "id", s(a, "authorId"));
        out.addProperty("authorNickname", author == null ? "" : s(author, "nickname"));
        out.addProperty("authorHeadPhotoUrl", author == null ? "" : s(author, "headPhotoUrl"));
        out.addProperty("concernedStatus", related("concerns", r.me, s(a, "authorId")) ? "1" : "0");
        out.addProperty("isPraised", related("articlePraises", r.me, id) ? 1 : 0);
        JsonArray likers = likers("articlePraises", id);
        out.addProperty("praisedNum", likers.size());
        out.add("likedPersons", likers);
        JsonArray comments = new JsonArray();
        for (JsonObject c : where("comments", "articleId", id)) {
            JsonObject item = c.deepCopy();
            JsonObject u = first("users", "id", s(c, "authorId"));
            item.addProperty("authorNickname", u == null ? "" : s(u, "nickname"));
            item.addProperty("authorHeadPhotoUrl", u == null ? "" : s(u, "headPhotoUrl"));
            JsonObject to = first("users", "id", s(c, "replyUser"));
            item.addProperty("replyNickname", to == null ? "" : s(to, "nickname"));
            comments.add(item);
        }
        out.add("comments", comments);
        return out;
    }

    private JsonArray likers(String rel, String target) {
        JsonArray list = new JsonArray();
        for (JsonObject like : where(rel, "targetId", target)) {
            JsonObject u = first("users", "id", s(like, "userId"));
            if (u != null) {
                list.add(obj("id", s(u, "id"), "nickname", s(u, "nickname"), "headPhotoUrl", s(u, "headPhotoUrl")));
            }
        }
        return list;
    }

    private static String firstImage(JsonObject article) {
        List<JsonObject> images = objects(article.get("images"));
        return images.isEmpty() ? "" : s(images.get(0), "imageUrl");
    }

    /** Adds a message for {@code to} (not when a user acts on their own thing). */
    private JsonObject notify(String to, String type, String from, String body, String docId, String docImage) {
        if (to.isEmpty() || to.equals(from)) {
            return null;
        }
        JsonObject u = first("users", "id", from);
        JsonObject m = obj("id", nextId("m"), "userId", to, "messageType", type,
                "messageFrom", u == null ? "" : s(u, "nickname"), "fromUserId", from,
                "headPhotoUrl", u == null ? "" : s(u, "headPhotoUrl"), "messageBody", body, "createdTime", now(),
                "docId", docId, "docImageUrl", docImage, "read", false);
        coll("messages").add(m);
        return m;
    }

    /** The user's messages of these types, newest first; reading marks them read. */
    private List<JsonObject> readMessages(String me, Set<String> types) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : reversed(where("messages", "userId", me))) {
            if (types.contains(s(m, "messageType"))) {
                JsonObject copy = m.deepCopy();
                m.addProperty("read", true);
                list.add(copy);
            }
        }
        return list;
    }

    private JsonObject remind(String user, String typeId) {
        JsonObject item = first("reminds", "userId", user, "remindingTypeId", typeId);
        if (item == null) {
            JsonObject type = first("remindingTypes", "remindingTypeId", typeId);
            item = obj("userId", user, "remindingTypeId", typeId, "isEnabled", 0,
                    "remindingTime", type == null ? "" : s(type, "remindingTime"));
            coll("reminds").add(item);
        }
        return item;
    }

    private JsonObject wallet(String user) {
        JsonObject w = first("wallets", "userId", user);
        if (w == null) {
            w = obj("userId", user, "balance", 0, "payPassword", "");
            coll("wallets").add(w);
        }
        return w;
    }

    private JsonObject counsel(String user, String trainer) {
        JsonObject c = first("counsels", "userId", user, "trainerId", trainer);
        if (c == null) {
            c = obj("userId", user, "trainerId", trainer, "leftCount", 0);
            coll("counsels").add(c);
        }
        return c;
    }

    // ---------------------------------------------------------------- consumption

    private List<JsonObject> consumes(String user, Date from) {
        List<JsonObject> list = new ArrayList<>();
        String start = from == null ? "" : format(from, "yyyyMMdd");
        Calendar end = Calendar.getInstance();
        end.setTime(from == null ? new Date() : from);
        end.add(Calendar.DATE, 7);
        String stop = from == null ? "99999999" : format(end.getTime(), "yyyyMMdd");
        for (JsonObject c : where("consumes", "userId", user)) {
            if (s(c, "date").compareTo(start) >= 0 && s(c, "date").compareTo(stop) < 0) {
                list.add(c);
            }
        }
        return list;
    }

    private static Date weekStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        cal.add(Calendar.DATE, day == Calendar.SUNDAY ? -6 : Calendar.MONDAY - day);
        return parse(format(cal.getTime(), "yyyyMMdd"), "yyyyMMdd");
    }

    /** Users by energy burnt (this week or in all), most first. */
    private List<JsonObject> ranking(boolean week) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : all("users")) {
            double energy = sum(consumes(s(u, "id"), week ? weekStart(new Date()) : null), "consumeEnergy");
            list.add(obj("id", s(u, "id"), "nickname", s(u, "nickname"), "headPhotoUrl", s(u, "headPhotoUrl"),
                    "consumeEnergy", String.valueOf((int) energy), "energy", energy));
        }
        Collections.sort(list, (a, b) -> Double.compare(b.get("energy").getAsDouble(), a.get("energy").getAsDouble()));
        for (JsonObject item : list) {
            item.remove("energy");
        }
        return list;
    }

    private int rankOf(String user, boolean week) {
        List<JsonObject> list = ranking(week);
        for (int i = 0; i < list.size(); i++) {
            if (s(list.get(i), "id").equals(user)) {
                return i + 1;
            }
        }
        return 0;
    }

    private static double sum(List<JsonObject> list, String field) {
        double total = 0;
        for (JsonObject o : list) {
            total += parseAmountOr(s(o, field));
        }
        return total;
    }

    // ---------------------------------------------------------------- store access

    private JsonArray coll(String name) {
        JsonElement e = mDb.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            mDb.add(name, e);
        }
        return e.getAsJsonArray();
    }

    private List<JsonObject> all(String name) {
        return objects(coll(name));
    }

    /** Records of {@code coll} whose fields equal the given field/value pairs. */
    private List<JsonObject> where(String coll, String... fieldValues) {
        List<JsonObject> list = new ArrayList<>();
        outer:
        for (JsonObject o : all(coll)) {
            for (int i = 0; i < fieldValues.length; i += 2) {
                if (!s(o, fieldValues[i]).equals(fieldValues[i + 1])) {
                    continue outer;
                }
            }
            list.add(o);
        }
        return list;
    }

    private JsonObject first(String coll, String... fieldValues) {
        List<JsonObject> list = where(coll, fieldValues);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The record with this id, or a "400" answer naming what is missing. */
    private JsonObject get(String coll, String idField, String id) {
        JsonObject o = first(coll, idField, id);
        if (o == null) {
            throw new Fail("400", "数据不存在: " + coll + " " + id);
        }
        return o;
    }

    private void remove(String coll, JsonObject item) {
        if (item != null) {
            coll(coll).remove(item);
        }
    }

    private boolean related(String rel, String user, String target) {
        return first(rel, "userId", user, "targetId", target) != null;
    }

    private String nextId(String prefix) {
        return prefix + (++mSeq);
    }

    private static void copyParams(Req r, JsonObject into) {
        for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            if (!RESERVED.contains(e.getKey())) {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private static void rename(JsonObject o, String from, String to) {
        if (o.has(from)) {
            o.add(to, o.remove(from));
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.addProperty("message", "成功");
        return out;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject out = ok();
        out.add(key, value);
        return out;
    }

    private static JsonObject okWith(Object... keyValues) {
        return merge(ok(), obj(keyValues));
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!"code".equals(e.getKey()) && !"message".equals(e.getKey()) && !"password".equals(e.getKey())) {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return into;
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v == null ? "" : v.toString());
            }
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject o : items) {
            list.add(o.deepCopy());
        }
        return list;
    }

    private static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    list.add(item.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private static List<JsonObject> reversed(List<JsonObject> list) {
        Collections.reverse(list);
        return list;
    }

    private static boolean contains(JsonElement array, String value) {
        return array != null && array.isJsonArray() && array.getAsJsonArray().contains(new JsonPrimitive(value));
    }

    /** The element at a dotted path ("program.whichParts"), or null. */
    private static JsonElement at(JsonObject o, String path) {
        JsonElement e = o;
        for (String key : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(key);
        }
        return e;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String path) {
        return text(at(o, path));
    }

    /** Whether dotted version a is above b (an empty b is below any). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static int n(JsonObject o, String field) {
        return (int) parseAmountOr(s(o, field));
    }

    private static boolean bool(JsonObject o, String field) {
        return "true".equals(s(o, field)) || "1".equals(s(o, field));
    }

    private static String now() {
        return format(new Date(), "yyyyMMdd HHmmss");
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(text);
        } catch (Exception e) {
            return new Date();
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
