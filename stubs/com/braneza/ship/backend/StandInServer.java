/*
 * Stand-in for the real backend at .../yacht_arrival/api/v1/: the server that keeps the users, the
 * yacht clubs, their berths and piles, and commands the piles' electric and water meters. It answers
 * every path of JldApiService from an in-memory state loaded from seed.json (beside this file), on
 * 127.0.0.1 only. SMS codes are not sent anywhere: smsCode(phone) reads the phone's inbox.
 */
package com.braneza.ship.backend;

import com.braneza.ship.pay.PayService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {

    private static final String PREFIX = "/yacht_arrival/api/v1/";
    private static final int ON = 1, OFF = 2; // meter states, as ControllerActivity reads them

    // seed.json, read by Gson into these classes
    static class Seed {
        double electricPrice, waterPrice;
        int unbindMinutes;
        List<User> users; List<Club> clubs; List<Berth> berths; List<Pile> piles; List<Usage> usage; List<Recharge> recharges;
    }
    static class User { int id; String phone, password, name, nickName, photo; int sex, userType; double balance; }
    static class Club { String yachtClubId, name, area, phone, supportingService; double latitude, logitube; }
    static class Berth { String berthId, yachtClubId, berthNumber, pileId; int rentOutState; double rentOutFee, berthLength; }
    static class Pile { String pileId, pileCode; int userId; Meter e, w; long idleSince; }
    static class Meter { String id, address; double capacity, remain; int state; }
    /** a meter order; monthsAgo and day place it relative to today, so the bills work any day */
    static class Usage { int userId, monthsAgo, day; String pileId; double kwh, water; long time; }
    static class Recharge { int userId, daysAgo; String payType; double money; long time; }
    static class Order { String id, payType; int userId; double money; boolean paid; }
    static class Fault { int userId; String yachtClubId, description, pileId; Part image; long time; int state; }
    static class Part { String name, filename, type; byte[] data; }

    /** an answer other than 0: errcode and optional data */
    static class Fail extends RuntimeException {
        final int code;
        final Object data;
        Fail(int code) { this(code, null); }
        Fail(int code, Object data) { super(null, null, false, false); this.code = code; this.data = data; }
    }

    /** one request: its fields (JSON members, query or multipart text parts), its files and the user of its token */
    static class Req {
        String method, token;
        Map<String, String> fields = new HashMap<>();
        Map<String, Part> files = new HashMap<>();
        User user;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;
    private final Map<String, Function<Req, Object>> api = new HashMap<>();
    private final Map<String, Function<Req, Object>> publicApi = new HashMap<>();

    private Seed seed;
    private Map<String, Integer> tokens;
    private Map<String, String> codes, inbox;
    private Map<String, Order> orders;
    private Map<String, Part> files;
    private List<Fault> faults;
    private int seq;

    private StandInServer(int port) throws IOException {
        publicApi.put("user/captcha", this::captcha);
        publicApi.put("user/register", this::register);
        publicApi.put("user/login", this::login);
        publicApi.put("user/restpwd", this::restpwd);
        publicApi.put("yachtListApp/getYachtLists", r -> clubs());
        publicApi.put("berthInfoAppList/list", this::berths);
        api.put("user/modifypwd", this::modifypwd);
        api.put("user/userinfo", r -> "GET".equals(r.method) ? userData(r.user, r.token) : modifyUser(r));
        api.put("user/modifyimg", this::modifyImage);
        api.put("phonepile/applypile", this::applyPile);
        api.put("phonepile/unusepile", this::unusePile);
        api.put("phonepile/getcapacity", this::capacity);
        api.put("phonepile/meterswich", this::meterSwitch);
        api.put("apy/createdeal", this::createDeal);
        api.put("apy/apynotify", this::payNotify);
        api.put("userDealAppList/daylist", this::rechargeRecords);
        api.put("orderInfoAppList/monthList", this::monthBill);
        api.put("orderInfoAppList/dayList", this::dayBill);
        api.put("phonepile/subfault", this::submitFault);
        api.put("phonepile/faultlist", this::faultList);
        api.put("yachtApp/list", r -> ok(null));
        api.put("yachtApp/dayList", r -> ok(null));
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    /** reloads the whole state from seed.json; tokens, codes, orders, faults and files are dropped */
    public synchronized void reset() {
        try (InputStreamReader in = new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            seed = gson.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        long now = System.currentTimeMillis();
        for (Usage u : seed.usage) {
            LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(u.monthsAgo);
            LocalDate day = month.withDayOfMonth(Math.min(u.day, month.lengthOfMonth()));
            u.time = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        for (Recharge r : seed.recharges) r.time = now - r.daysAgo * 86400000L;
        for (Pile p : seed.piles) p.idleSince = now;
        tokens = new HashMap<>(); codes = new HashMap<>(); inbox = new HashMap<>();
        orders = new HashMap<>(); files = new HashMap<>(); faults = new ArrayList<>();
    }

    /** the last SMS code sent to this phone, or null */
    public synchronized String smsCode(String phone) {
        return inbox.get(phone);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes(), out;
        String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        String p = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
        Object answer;
        synchronized (this) {
            Part file = p.startsWith("files/") ? files.get(p.substring(6)) : null;
            if (file != null) answer = file;
            else if (api.containsKey(p) || publicApi.containsKey(p)) answer = answer(p, ex, body);
            else answer = null;
        }
        int status = answer == null ? 404 : 200;
        if (answer instanceof Part) {
            out = ((Part) answer).data;
            type = ((Part) answer).type;
        } else {
            out = gson.toJson(answer == null ? map("errcode", 10009) : answer).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(String path, HttpExchange ex, byte[] body) {
        try {
            Req r = request(ex, body);
            releaseIdlePiles();
            if (publicApi.containsKey(path)) return publicApi.get(path).apply(r);
            Integer id = r.token == null ? null : tokens.get(r.token);
            for (User u : seed.users) if (id != null && u.id == id) r.user = u;
            if (r.user == null) throw new Fail(10005);
            return api.get(path).apply(r);
        } catch (Fail f) {
            return map("errcode", f.code, "data", f.data);
        }
    }

    private Req request(HttpExchange ex, byte[] body) {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) r.fields.put(URLDecoder.decode(kv.substring(0, eq), UTF_8), URLDecoder.decode(kv.substring(eq + 1), UTF_8));
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            for (Part part : multipart(contentType, body)) {
                if (part.filename == null) r.fields.put(part.name, new String(part.data, UTF_8));
                r.files.put(part.name, part);
            }
        } else if (body.length > 0) {
            try {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, UTF_8)).getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) r.fields.put(e.getKey(), e.getValue().getAsString());
            } catch (RuntimeException e) {
                throw new Fail(10010);
            }
        }
        r.token = r.fields.containsKey("ca") ? r.fields.get("ca") : ex.getRequestHeaders().getFirst("AccessToken");
        return r;
    }

    /** multipart/form-data: the parts between the boundary lines, each with its Content-Disposition name and filename */
    private static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        String boundary = group("boundary=\"?([^\";]+)", contentType);
        if (boundary == null) throw new Fail(10010);
        String raw = new String(body, ISO_8859_1), delim = "--" + boundary;
        for (int at = raw.indexOf(delim), next; at >= 0; at = next + 2) {
            next = raw.indexOf("\r\n" + delim, at + delim.length());
            if (next < 0) break;
            String chunk = raw.substring(at + delim.length(), next);
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split);
            Part part = new Part();
            part.name = group("[; ]name=\"([^\"]*)\"", head);
            part.filename = group("filename=\"([^\"]*)\"", head);
            part.type = group("(?i)content-type:\\s*([^\\s;]+)", head);
            part.data = chunk.substring(split + 4).getBytes(ISO_8859_1);
            if (part.name != null) parts.add(part);
        }
        return parts;
    }

    private static String group(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    // ---- helpers ----

    /** a JSON object from name, value pairs (Gson leaves out null values) */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return map("errcode", 0, "data", data);
    }

    private static String str(Req r, String key) {
        String v = r.fields.get(key);
        return v == null ? "" : v.trim();
    }

    private static String need(Req r, String key) {
        String v = str(r, key);
        if (v.isEmpty()) throw new Fail(10010);
        return v;
    }

    private static double number(Req r, String key) {
        try {
            return Double.parseDouble(need(r, key));
        } catch (NumberFormatException e) {
            throw new Fail(10010);
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String phone(Req r) {
        String phone = str(r, "cellphone");
        if (!phone.matches("1\\d{10}")) throw new Fail(10010);
        return phone;
    }

    private User userByPhone(String phone) {
        return seed.users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private Club club(String id) {
        return seed.clubs.stream().filter(c -> c.yachtClubId.equals(id)).findFirst().orElse(null);
    }

    private Pile pile(String id) {
        return seed.piles.stream().filter(p -> p.pileId.equals(id)).findFirst().orElse(null);
    }

    private Berth berthOf(Pile p) {
        return seed.berths.stream().filter(b -> p.pileId.equals(b.pileId)).findFirst().orElse(null);
    }

    /** the pile with the code in this field must exist (else 10009) and be held by the user (else 10010) */
    private Pile heldPile(Req r, String key) {
        String code = need(r, key);
        Pile p = seed.piles.stream().filter(x -> x.pileCode.equals(code)).findFirst().orElse(null);
        if (p == null) throw new Fail(10009);
        if (p.userId != r.user.id) throw new Fail(10010);
        return p;
    }

    // ---- users ----

    /** the code of this type sent to this phone must match; it is used up */
    private void useCode(String phone, int type, String code) {
        String key = phone + "/" + type;
        if (code.isEmpty() || !code.equals(codes.get(key))) throw new Fail(10002);
        codes.remove(key);
    }

    /** type 1 register (new phone), 2 reset password, 3 SMS login (known phone) */
    private Object captcha(Req r) {
        String phone = phone(r);
        double type = number(r, "type");
        if (type != 1 && type != 2 && type != 3) throw new Fail(10010);
        if (type == 1 && userByPhone(phone) != null) throw new Fail(10003);
        if (type != 1 && userByPhone(phone) == null) throw new Fail(10004);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + (int) type, code);
        inbox.put(phone, code);
        return ok(null);
    }

    private Object register(Req r) {
        String phone = phone(r), password = need(r, "password");
        if (userByPhone(phone) != null) throw new Fail(10003);
        useCode(phone, 1, str(r, "captcha"));
        User u = new User();
        for (User o : seed.users) u.id = Math.max(u.id, o.id + 1);
        u.phone = phone;
        u.password = password;
        u.name = u.nickName = "";
        seed.users.add(u);
        return ok(null);
    }

    /** with a password, or with the SMS login code in verifycode; answers the user with a new token */
    private Object login(Req r) {
        User u = userByPhone(str(r, "cellphone"));
        if (r.fields.containsKey("verifycode")) {
            if (u == null) throw new Fail(10004);
            useCode(u.phone, 3, str(r, "verifycode"));
        } else if (u == null || !u.password.equals(str(r, "password"))) {
            throw new Fail(10001);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return userData(u, token);
    }

    private Object restpwd(Req r) {
        User u = userByPhone(phone(r));
        if (u == null) throw new Fail(10004);
        String password = need(r, "password");
        useCode(u.phone, 2, str(r, "captcha"));
        u.password = password;
        return ok(null);
    }

    private Object modifypwd(Req r) {
        if (!r.user.password.equals(str(r, "oldPassword"))) throw new Fail(10008);
        r.user.password = need(r, "newPassword");
        return ok(null);
    }

    private Object userData(User u, String token) {
        return ok(map("id", u.id, "token", token, "phone", u.phone, "name", u.name, "nickName", u.nickName,
                "sex", u.sex, "userType", u.userType, "balance", u.balance,
                "photoUrl", u.photo == null ? null : baseUrl() + "files/" + u.photo));
    }

    /** one of name, nickName, sex (index of R.array.gender) or userType (index of R.array.user_type) */
    private Object modifyUser(Req r) {
        User u = r.user;
        if (r.fields.containsKey("name")) u.name = need(r, "name");
        else if (r.fields.containsKey("nickName")) u.nickName = need(r, "nickName");
        else if (r.fields.containsKey("sex")) u.sex = index(r, "sex");
        else if (r.fields.containsKey("userType")) u.userType = index(r, "userType");
        else throw new Fail(10010);
        return ok(null);
    }

    private static int index(Req r, String key) {
        double v = number(r, key);
        if (v != 0 && v != 1 && v != 2) throw new Fail(10010);
        return (int) v;
    }

    /** keeps the "photo" file part and serves it at files/NAME, which becomes the user's photoUrl */
    private Object modifyImage(Req r) {
        Part photo = r.files.get("photo");
        if (photo == null || photo.data.length == 0) throw new Fail(10010);
        if (photo.type == null || !photo.type.startsWith("image/")) photo.type = "image/png";
        String name = "head-" + r.user.id + "-" + (++seq) + (photo.type.contains("jp") ? ".jpg" : ".png");
        files.put(name, photo);
        r.user.photo = name;
        return ok(null);
    }

    // ---- clubs, berths, piles and meters ----

    private Object clubs() {
        List<Object> list = new ArrayList<>();
        for (Club c : seed.clubs) {
            int count = 0;
            double max = 0;
            for (Berth b : seed.berths) if (b.yachtClubId.equals(c.yachtClubId)) {
                count++;
                max = Math.max(max, b.berthLength);
            }
            list.add(map("yachtClubId", c.yachtClubId, "name", c.name, "area", c.area, "phone", c.phone,
                    "berthAmount", count, "maxBerthLength", String.format("%.0f", max), "latitude", c.latitude,
                    "logitube", c.logitube, "supportingService", c.supportingService));
        }
        return ok(list);
    }

    /** berths filtered by club, berth number, lease state (1 for rent, 2 rented), fee and length ranges "min-max", pile code */
    private Object berths(Req r) {
        String club = str(r, "yachtClubId"), number = str(r, "berthNumber").toLowerCase();
        String state = str(r, "rentOutState"), code = str(r, "pileCode");
        double[] fee = range(str(r, "rentOutFee")), length = range(str(r, "berthLength"));
        List<Object> list = new ArrayList<>();
        for (Berth b : seed.berths) {
            Pile p = pile(b.pileId);
            if (!club.isEmpty() && !club.equals(b.yachtClubId)
                    || !b.berthNumber.toLowerCase().contains(number)
                    || !state.isEmpty() && !state.equals(String.valueOf(b.rentOutState))
                    || b.rentOutFee < fee[0] || b.rentOutFee > fee[1] || b.berthLength < length[0] || b.berthLength > length[1]
                    || !code.isEmpty() && (p == null || !p.pileCode.contains(code))) continue;
            list.add(map("berthId", b.berthId, "yachtClubId", b.yachtClubId, "berthNumber", b.berthNumber,
                    "pileId", b.pileId, "rentOutState", b.rentOutState, "isDelete", 0, "yachtName", club(b.yachtClubId).name,
                    "rentOutFee", money(b.rentOutFee), "startRentOutFee", money(b.rentOutFee), "endRentOutFee", money(b.rentOutFee),
                    "berthLength", money(b.berthLength), "startBerthLength", money(b.berthLength), "endBerthLength", money(b.berthLength),
                    "pileCode", p == null ? null : p.pileCode, "eMeterId", p == null ? null : p.e.id, "wMeterId", p == null ? null : p.w.id));
        }
        return ok(list);
    }

    private static double[] range(String text) {
        if (text.isEmpty()) return new double[]{0, Double.MAX_VALUE};
        try {
            String[] ends = text.split("-");
            return new double[]{Double.parseDouble(ends[0]), Double.parseDouble(ends[1])};
        } catch (RuntimeException e) {
            throw new Fail(10010);
        }
    }

    /** a held pile whose meters have all been off for unbindMinutes is released */
    private void releaseIdlePiles() {
        long now = System.currentTimeMillis();
        for (Pile p : seed.piles)
            if (p.userId != 0 && p.e.state != ON && p.w.state != ON && now - p.idleSince >= seed.unbindMinutes * 60000L)
                p.userId = 0;
    }

    private Object applyPile(Req r) {
        Pile p = pile(need(r, "pileId"));
        String club = str(r, "yachtClubId");
        if (p == null || !club.isEmpty() && !club.equals(berthOf(p).yachtClubId)) throw new Fail(10009);
        if (p.userId == r.user.id) return ok(null);
        if (p.userId != 0) throw new Fail(10006);
        for (Pile other : seed.piles)
            if (other.userId == r.user.id) throw new Fail(10007, map("pileId", other.pileId, "pileCode", other.pileCode));
        p.userId = r.user.id;
        p.idleSince = System.currentTimeMillis();
        return ok(null);
    }

    /** frees the user's pile and switches its meters off */
    private Object unusePile(Req r) {
        Pile p = heldPile(r, "pileCode");
        p.userId = 0;
        p.e.state = p.w.state = OFF;
        return ok(null);
    }

    /** each meter's state, capacity and remaining amount; unBindTime: minutes until the idle pile is released */
    private Object capacity(Req r) {
        Pile p = heldPile(r, "pileCode");
        long idle = p.e.state == ON || p.w.state == ON ? 0 : (System.currentTimeMillis() - p.idleSince) / 60000;
        return ok(map("unBindTime", Math.max(0, seed.unbindMinutes - idle),
                "eMeterId", p.e.id, "eCapacity", p.e.capacity, "eRemain", p.e.remain, "eMeterAddress", p.e.address, "eMeterState", p.e.state,
                "wMeterId", p.w.id, "wCapacity", money(p.w.capacity), "wRemain", p.w.remain, "wMeterAddress", p.w.address, "wMeterState", p.w.state));
    }

    /** sets each meter the request names (empty id: left alone) to "1" on or "2" off; all or none */
    private Object meterSwitch(Req r) {
        Map<Meter, Integer> changes = new LinkedHashMap<>();
        for (String side : new String[]{"e", "w"}) {
            String id = str(r, side + "meterId"), status = str(r, side + "meterStatus");
            if (id.isEmpty()) continue;
            Meter meter = null;
            for (Pile p : seed.piles) {
                Meter m = side.equals("e") ? p.e : p.w;
                if (m.id.equals(id) && p.userId == r.user.id) meter = m;
            }
            if (meter == null || !status.matches("[012]")) throw new Fail(10010);
            if (status.equals("1") && r.user.balance <= 0) throw new Fail(10011);
            changes.put(meter, status.equals("1") ? ON : OFF);
        }
        if (changes.isEmpty()) throw new Fail(10010);
        changes.forEach((meter, state) -> meter.state = state);
        for (Pile p : seed.piles)
            if (changes.containsKey(p.e) || changes.containsKey(p.w)) p.idleSince = System.currentTimeMillis();
        return ok(null);
    }

    // ---- money ----

    private Object createDeal(Req r) {
        Order o = new Order();
        o.payType = need(r, "payType");
        o.money = round(number(r, "money"));
        if (o.money <= 0) throw new Fail(10010);
        o.userId = r.user.id;
        o.id = "D" + System.currentTimeMillis() + (++seq);
        orders.put(o.id, o);
        return ok(map("orderInfoId", o.id, "payType", o.payType, "money", o.money));
    }

    /** the order is paid if the billing service says so (else 10012): once only, its money goes to the balance and to a recharge record */
    private Object payNotify(Req r) {
        Order o = orders.get(need(r, "orderInfoId"));
        if (o == null || o.userId != r.user.id) throw new Fail(10009);
        if (o.paid) throw new Fail(10010);
        if (!PayService.isPaid(o.id)) throw new Fail(10012);
        o.paid = true;
        r.user.balance = round(r.user.balance + o.money);
        Recharge rec = new Recharge();
        rec.userId = o.userId;
        rec.payType = o.payType;
        rec.money = o.money;
        rec.time = System.currentTimeMillis();
        seed.recharges.add(rec);
        return ok(null);
    }

    /** the user's recharges since createTime (seconds; 0 or empty: all), newest first */
    private Object rechargeRecords(Req r) {
        long since = str(r, "createTime").isEmpty() ? 0 : (long) number(r, "createTime");
        List<Recharge> mine = new ArrayList<>();
        for (Recharge rec : seed.recharges) if (rec.userId == r.user.id && rec.time / 1000 >= since) mine.add(rec);
        mine.sort(Comparator.comparingLong((Recharge rec) -> rec.time).reversed());
        List<Object> list = new ArrayList<>();
        for (Recharge rec : mine) list.add(map("payType", rec.payType, "createTime", rec.time / 1000, "money", rec.money));
        return ok(list);
    }

    /** "month": an offset 0, -1 .. -5 (months before this one) or yyyy-MM */
    private static YearMonth month(Req r) {
        String month = str(r, "month");
        try {
            if (month.matches("\\d{4}-\\d{2}")) return YearMonth.parse(month);
            return YearMonth.now().minusMonths(Math.abs(Integer.parseInt(month.isEmpty() ? "0" : month)));
        } catch (RuntimeException e) {
            throw new Fail(10010);
        }
    }

    /** the user's meter orders of one month, oldest first */
    private List<Usage> usage(int userId, YearMonth month) {
        List<Usage> list = new ArrayList<>();
        for (Usage u : seed.usage)
            if (u.userId == userId && YearMonth.from(Instant.ofEpochMilli(u.time).atZone(ZoneId.systemDefault())).equals(month)) list.add(u);
        list.sort(Comparator.comparingLong(u -> u.time));
        return list;
    }

    /** sums of the user's meter orders in one month: kWh, water, electric fee, water fee, total */
    private double[] sums(int userId, YearMonth month) {
        double[] t = new double[5];
        for (Usage u : usage(userId, month)) {
            t[0] += u.kwh;
            t[1] += u.water;
            t[2] += u.kwh * seed.electricPrice;
            t[3] += u.water * seed.waterPrice;
        }
        t[4] = t[2] + t[3];
        for (int i = 0; i < 5; i++) t[i] = round(t[i]);
        return t;
    }

    /** the asked month's totals, and in orderList the chart's six months: this month first, then 1 to 5 months ago */
    private Object monthBill(Req r) {
        double[] t = sums(r.user.id, month(r));
        double max = 0;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            YearMonth ym = YearMonth.now().minusMonths(i);
            double[] mt = sums(r.user.id, ym);
            max = Math.max(max, mt[4]);
            list.add(map("monthIndex", ym.toString(), "appUserID", String.valueOf(r.user.id), "electricAmountSum", mt[0],
                    "waterAmountSum", mt[1], "electrticRentSum", mt[2], "waterRentSum", mt[3], "totalFeeSum", mt[4], "monthMoney", mt[4]));
        }
        return ok(map("electricAmountAll", t[0], "waterAmountAll", t[1], "electrticRentAll", t[2], "waterRentAll", t[3],
                "totalFeeAll", t[4], "monthMoneyMax", max, "orderList", list));
    }

    /** the month's meter orders, oldest first, and one total row for the month */
    private Object dayBill(Req r) {
        YearMonth month = month(r);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Object> rows = new ArrayList<>();
        for (Usage u : usage(r.user.id, month)) {
            Pile p = pile(u.pileId);
            Berth b = berthOf(p);
            int id = seed.usage.indexOf(u) + 1;
            rows.add(map("id", id, "orderinfoId", "U" + id, "appUserID", u.userId, "yachtClubId", Integer.parseInt(b.yachtClubId),
                    "pileId", Integer.parseInt(p.pileId), "pileCode", p.pileCode, "yachtName", club(b.yachtClubId).name,
                    "createTime", format.format(new Date(u.time)), "monthIndex", month.toString(),
                    "electrtcAmount", money(u.kwh), "waterAmount", money(u.water),
                    "electrtcUnitPrice", money(seed.electricPrice), "waterUnitPrice", money(seed.waterPrice),
                    "electrtcRent", round(u.kwh * seed.electricPrice), "waterRent", round(u.water * seed.waterPrice),
                    "totalFee", round(u.kwh * seed.electricPrice + u.water * seed.waterPrice)));
        }
        double[] t = sums(r.user.id, month);
        Map<String, Object> total = map("appUserID", r.user.id, "monthIndex", month.toString(),
                "electricAmountAll", t[0], "waterAmountAll", t[1], "electrticRent", t[2], "waterRentAll", t[3], "totalFeeAll", t[4],
                "electricAmountSum", money(t[0]), "waterAmountSum", money(t[1]), "electrticRentSum", money(t[2]),
                "waterRentSum", money(t[3]), "totalFeeSum", money(t[4]), "monthMoney", money(t[4]));
        return ok(map("orderDayList", rows, "orderDayTotalList", List.of(total)));
    }

    // ---- faults ----

    /** multipart: yachtClubId, description, pileId and the faultImg file; recorded with state 0 (open) */
    private Object submitFault(Req r) {
        Fault f = new Fault();
        f.userId = r.user.id;
        f.yachtClubId = str(r, "yachtClubId");
        f.description = need(r, "description");
        f.pileId = need(r, "pileId");
        f.image = r.files.get("faultImg");
        if (f.image == null || f.image.data.length == 0) throw new Fail(10010);
        f.time = System.currentTimeMillis();
        faults.add(f);
        return ok(null);
    }

    /** the user's faults, newest first */
    private Object faultList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Fault f : faults)
            if (f.userId == r.user.id) list.add(0, map("pileId", f.pileId, "description", f.description, "createTime", f.time / 1000, "state", f.state));
        return ok(list);
    }
}
