/*
 * Stand-in for the real backend at .../yacht_arrival/api/v1/: the server that keeps the users, the
 * yacht clubs, their berths and piles, and commands the piles' electric and water meters. It answers
 * every path of JldApiService from an in-memory state loaded from seed.json (beside this file), on
 * 127.0.0.1 only. SMS codes are not sent anywhere: smsCode(phone) reads the phone's inbox.
 */
package com.braneza.ship.backend;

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
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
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
        List<User> users;
        List<Club> clubs;
        List<Berth> berths;
        List<Pile> piles;
        List<Usage> usage;
        List<Recharge> recharges;
    }
    static class User { int id; String phone, password, name, nickName, photo; int sex, userType; double balance; }
    static class Club { String yachtClubId, name, area, phone, supportingService; double latitude, logitube; }
    static class Berth { String berthId, yachtClubId, berthNumber, pileId; int rentOutState; double rentOutFee, berthLength; }
    static class Pile { String pileId, pileCode; int userId; Meter e, w; long idleSince; }
    static class Meter { String id, address; double capacity, remain; int state; }
    /** a meter order: monthsAgo/day place it relative to today, so the bills work any day */
    static class Usage { int userId, monthsAgo, day; String pileId; double kwh, water; long time; }
    static class Recharge { int userId, daysAgo; String payType; double money; long time; }
    static class Order { String id, payType; int userId; double money; boolean paid; }
    static class Fault { int userId; String yachtClubId, description, pileId; Part image; long time; int state; }
    static class Part { String name, filename, type; byte[] data; }

    /** an answer other than 0: errcode and optional data */
    static class Fail extends RuntimeException {
        final int code; final Object data;
        Fail(int code, Object data) { super(null, null, false, false); this.code = code; this.data = data; }
    }

    /** one request: its fields (JSON members or multipart text parts), files and the user of its token */
    static class Req {
        String method, token;
        Map<String, String> f = new HashMap<>();
        Map<String, Part> files = new HashMap<>();
        User user;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private Seed s;
    private Map<String, Integer> tokens;
    private Map<String, String> codes, inbox;
    private Map<String, Order> orders;
    private Map<String, Part> files;
    private List<Fault> faults;
    private int seq;

    private StandInServer(int port) throws IOException {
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

    /** reloads the whole state from seed.json */
    public synchronized void reset() {
        try (InputStreamReader in = new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            s = gson.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        long now = System.currentTimeMillis();
        LocalDate firstOfMonth = LocalDate.now().withDayOfMonth(1);
        for (Usage u : s.usage) {
            LocalDate month = firstOfMonth.minusMonths(u.monthsAgo);
            LocalDate day = month.withDayOfMonth(Math.min(u.day, month.lengthOfMonth()));
            u.time = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        for (Recharge r : s.recharges) r.time = now - r.daysAgo * 86400000L;
        for (Pile p : s.piles) p.idleSince = now;
        tokens = new HashMap<>();
        codes = new HashMap<>();
        inbox = new HashMap<>();
        orders = new HashMap<>();
        files = new HashMap<>();
        faults = new ArrayList<>();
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
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        String p = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        Part file = p.startsWith("files/") ? file(p.substring(6)) : null;
        if (file != null) {
            out = file.data;
            type = file.type;
        } else {
            Object answer;
            try {
                synchronized (this) {
                    answer = answer(p, request(ex, body));
                }
            } catch (Fail f) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("errcode", f.code);
                m.put("data", f.data);
                answer = m;
            }
            if (answer == null) {
                status = 404;
                answer = Map.of("errcode", 10009);
            }
            out = gson.toJson(answer).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Part file(String name) {
        return files.get(name);
    }

    private Req request(HttpExchange ex, byte[] body) {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) r.f.put(decode(kv.substring(0, eq)), decode(kv.substring(eq + 1)));
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            for (Part part : multipart(contentType, body)) {
                if (part.filename == null) r.f.put(part.name, new String(part.data, UTF_8));
                r.files.put(part.name, part);
            }
        } else if (body.length > 0) {
            try {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, UTF_8)).getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) r.f.put(e.getKey(), e.getValue().getAsString());
            } catch (RuntimeException e) {
                throw new Fail(10010, null);
            }
        }
        r.token = r.f.containsKey("ca") ? r.f.get("ca") : ex.getRequestHeaders().getFirst("AccessToken");
        return r;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, UTF_8);
    }

    /** multipart/form-data: the parts between the boundary lines, each with its Content-Disposition name and filename */
    private static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) throw new Fail(10010, null);
        String raw = new String(body, ISO_8859_1), delim = "--" + b.group(1);
        int at = raw.indexOf(delim);
        while (at >= 0) {
            int next = raw.indexOf("\r\n" + delim, at + delim.length());
            if (next < 0) break;
            String chunk = raw.substring(at + delim.length(), next);
            int split = chunk.indexOf("\r\n\r\n");
            if (split >= 0) {
                String head = chunk.substring(0, split);
                Part part = new Part();
                part.name = group("[; ]name=\"([^\"]*)\"", head);
                part.filename = group("filename=\"([^\"]*)\"", head);
                part.type = group("(?i)content-type:\\s*([^\\s;]+)", head);
                part.data = chunk.substring(split + 4).getBytes(ISO_8859_1);
                if (part.name != null) parts.add(part);
            }
            at = next + 2;
        }
        return parts;
    }

    private static String group(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    // ---- the API ----

    private Object answer(String path, Req r) {
        releaseIdlePiles();
        if (!PUBLIC.contains(path)) {
            Integer id = r.token == null ? null : tokens.get(r.token);
            r.user = id == null ? null : user(id);
            if (r.user == null) throw new Fail(10005, null);
        }
        switch (path) {
            case "user/captcha": return captcha(r);
            case "user/register": return register(r);
            case "user/login": return login(r);
            case "user/restpwd": return restpwd(r);
            case "user/modifypwd": return modifypwd(r);
            case "user/userinfo": return "GET".equals(r.method) ? userData(r.user, r.token) : modifyUser(r);
            case "user/modifyimg": return modifyImage(r);
            case "yachtListApp/getYachtLists": return clubs();
            case "berthInfoAppList/list": return berths(r);
            case "phonepile/applypile": return applyPile(r);
            case "phonepile/unusepile": return unusePile(r);
            case "phonepile/getcapacity": return capacity(r);
            case "phonepile/meterswich": return meterSwitch(r);
            case "apy/createdeal": return createDeal(r);
            case "apy/apynotify": return payNotify(r);
            case "userDealAppList/daylist": return rechargeRecords(r);
            case "orderInfoAppList/monthList": return monthBill(r);
            case "orderInfoAppList/dayList": return dayBill(r);
            case "phonepile/subfault": return submitFault(r);
            case "phonepile/faultlist": return faultList(r);
            case "yachtApp/list":
            case "yachtApp/dayList": return ok(null);
            default: return null; // not a path of the API: 404
        }
    }

    private static final List<String> PUBLIC = List.of("user/captcha", "user/register", "user/login", "user/restpwd",
            "yachtListApp/getYachtLists", "berthInfoAppList/list");

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", 0);
        m.put("data", data);
        return m;
    }

    private String str(Req r, String key) {
        String v = r.f.get(key);
        return v == null ? "" : v.trim();
    }

    private String need(Req r, String key) {
        String v = str(r, key);
        if (v.isEmpty()) throw new Fail(10010, null);
        return v;
    }

    private double number(Req r, String key) {
        try {
            return Double.parseDouble(need(r, key));
        } catch (NumberFormatException e) {
            throw new Fail(10010, null);
        }
    }

    private String phone(Req r) {
        String phone = str(r, "cellphone");
        if (!phone.matches("1\\d{10}")) throw new Fail(10010, null);
        return phone;
    }

    private User user(int id) {
        for (User u : s.users) if (u.id == id) return u;
        return null;
    }

    private User userByPhone(String phone) {
        for (User u : s.users) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** the code of this type sent to this phone must match; it is used up */
    private void useCode(String phone, int type, String code) {
        String key = phone + "/" + type;
        if (code.isEmpty() || !code.equals(codes.get(key))) throw new Fail(10002, null);
        codes.remove(key);
    }

    /** type 1 register (new phone), 2 reset password, 3 SMS login (known phone) */
    private Object captcha(Req r) {
        String phone = phone(r);
        int type = (int) number(r, "type");
        if (type < 1 || type > 3) throw new Fail(10010, null);
        if (type == 1 && userByPhone(phone) != null) throw new Fail(10003, null);
        if (type != 1 && userByPhone(phone) == null) throw new Fail(10004, null);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        inbox.put(phone, code);
        return ok(null);
    }

    private Object register(Req r) {
        String phone = phone(r), password = need(r, "password");
        if (userByPhone(phone) != null) throw new Fail(10003, null);
        useCode(phone, 1, str(r, "captcha"));
        User u = new User();
        for (User o : s.users) u.id = Math.max(u.id, o.id);
        u.id++;
        u.phone = phone;
        u.password = password;
        u.name = u.nickName = "";
        s.users.add(u);
        return ok(null);
    }

    /** with a password, or with the SMS login code in verifycode; answers the user with a new token */
    private Object login(Req r) {
        User u = userByPhone(str(r, "cellphone"));
        if (r.f.containsKey("verifycode")) {
            if (u == null) throw new Fail(10004, null);
            useCode(u.phone, 3, str(r, "verifycode"));
        } else if (u == null || !u.password.equals(str(r, "password"))) {
            throw new Fail(10001, null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return userData(u, token);
    }

    private Object restpwd(Req r) {
        User u = userByPhone(phone(r));
        if (u == null) throw new Fail(10004, null);
        String password = need(r, "password");
        useCode(u.phone, 2, str(r, "captcha"));
        u.password = password;
        return ok(null);
    }

    private Object modifypwd(Req r) {
        if (!r.user.password.equals(str(r, "oldPassword"))) throw new Fail(10008, null);
        r.user.password = need(r, "newPassword");
        return ok(null);
    }

    private Object userData(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("token", token);
        m.put("phone", u.phone);
        m.put("name", u.name);
        m.put("nickName", u.nickName);
        m.put("sex", u.sex);
        m.put("userType", u.userType);
        m.put("photoUrl", u.photo == null ? null : baseUrl() + "files/" + u.photo);
        m.put("balance", u.balance);
        return ok(m);
    }

    /** one of name, nickName, sex (index of R.array.gender) or userType (index of R.array.user_type) */
    private Object modifyUser(Req r) {
        User u = r.user;
        if (r.f.containsKey("name")) u.name = need(r, "name");
        else if (r.f.containsKey("nickName")) u.nickName = need(r, "nickName");
        else if (r.f.containsKey("sex")) u.sex = index(r, "sex", 3);
        else if (r.f.containsKey("userType")) u.userType = index(r, "userType", 3);
        else throw new Fail(10010, null);
        return ok(null);
    }

    private int index(Req r, String key, int size) {
        double v = number(r, key);
        if (v < 0 || v >= size || v != (int) v) throw new Fail(10010, null);
        return (int) v;
    }

    /** keeps the "photo" file part and serves it at files/NAME, which becomes the user's photoUrl */
    private Object modifyImage(Req r) {
        Part photo = r.files.get("photo");
        if (photo == null || photo.data.length == 0) throw new Fail(10010, null);
        if (photo.type == null) photo.type = "image/png";
        String name = "head-" + r.user.id + "-" + (++seq) + (photo.type.contains("jp") ? ".jpg" : ".png");
        files.put(name, photo);
        r.user.photo = name;
        return ok(null);
    }

    private Object clubs() {
        List<Object> list = new ArrayList<>();
        for (Club c : s.clubs) {
            int count = 0;
            double max = 0;
            for (Berth b : s.berths) if (b.yachtClubId.equals(c.yachtClubId)) {
                count++;
                max = Math.max(max, b.berthLength);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("yachtClubId", c.yachtClubId);
            m.put("name", c.name);
            m.put("area", c.area);
            m.put("phone", c.phone);
            m.put("berthAmount", count);
            m.put("maxBerthLength", String.format("%.0f", max));
            m.put("latitude", c.latitude);
            m.put("logitube", c.logitube);
            m.put("supportingService", c.supportingService);
            list.add(m);
        }
        return ok(list);
    }

    private Club club(String id) {
        for (Club c : s.clubs) if (c.yachtClubId.equals(id)) return c;
        return null;
    }

    /** berths filtered by club, berth number, lease state (1 for rent, 2 rented), fee and length ranges "min-max", pile code */
    private Object berths(Req r) {
        String club = str(r, "yachtClubId"), number = str(r, "berthNumber").toLowerCase(), state = str(r, "rentOutState");
        String code = str(r, "pileCode");
        double[] fee = range(str(r, "rentOutFee")), length = range(str(r, "berthLength"));
        List<Object> list = new ArrayList<>();
        for (Berth b : s.berths) {
            Pile p = pile(b.pileId);
            if (!club.isEmpty() && !club.equals(b.yachtClubId)) continue;
            if (!b.berthNumber.toLowerCase().contains(number)) continue;
            if (!state.isEmpty() && !state.equals(String.valueOf(b.rentOutState))) continue;
            if (b.rentOutFee < fee[0] || b.rentOutFee > fee[1] || b.berthLength < length[0] || b.berthLength > length[1]) continue;
            if (!code.isEmpty() && (p == null || !p.pileCode.contains(code))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("berthId", b.berthId);
            m.put("yachtClubId", b.yachtClubId);
            m.put("berthNumber", b.berthNumber);
            m.put("pileId", b.pileId);
            m.put("rentOutState", b.rentOutState);
            m.put("rentOutFee", money(b.rentOutFee));
            m.put("startRentOutFee", money(b.rentOutFee));
            m.put("endRentOutFee", money(b.rentOutFee));
            m.put("berthLength", money(b.berthLength));
            m.put("startBerthLength", money(b.berthLength));
            m.put("endBerthLength", money(b.berthLength));
            m.put("isDelete", 0);
            m.put("yachtName", club(b.yachtClubId).name);
            if (p != null) {
                m.put("eMeterId", p.e.id);
                m.put("wMeterId", p.w.id);
                m.put("pileCode", p.pileCode);
            }
            list.add(m);
        }
        return ok(list);
    }

    private static double[] range(String text) {
        if (text.isEmpty()) return new double[]{Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY};
        try {
            String[] ends = text.split("-");
            return new double[]{Double.parseDouble(ends[0].trim()), Double.parseDouble(ends[1].trim())};
        } catch (RuntimeException e) {
            throw new Fail(10010, null);
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** a pile by its id or its code (the app sends either under pileId / pileCode) */
    private Pile pile(String idOrCode) {
        for (Pile p : s.piles) if (p.pileId.equals(idOrCode) || p.pileCode.equals(idOrCode)) return p;
        return null;
    }

    private Pile heldPile(Req r, String key) {
        Pile p = pile(need(r, key));
        if (p == null) throw new Fail(10009, null);
        if (p.userId != r.user.id) throw new Fail(10010, null);
        return p;
    }

    private Berth berthOf(Pile p) {
        for (Berth b : s.berths) if (p.pileId.equals(b.pileId)) return b;
        return null;
    }

    /** a held pile whose meters have all been off for unbindMinutes is released */
    private void releaseIdlePiles() {
        long now = System.currentTimeMillis();
        for (Pile p : s.piles)
            if (p.userId != 0 && p.e.state != ON && p.w.state != ON && now - p.idleSince >= s.unbindMinutes * 60000L)
                p.userId = 0;
    }

    private Object applyPile(Req r) {
        Pile p = pile(need(r, "pileId"));
        String club = str(r, "yachtClubId");
        if (p == null || !club.isEmpty() && !club.equals(berthOf(p).yachtClubId)) throw new Fail(10009, null);
        if (p.userId == r.user.id) return ok(null);
        if (p.userId != 0) throw new Fail(10006, null);
        for (Pile other : s.piles) if (other.userId == r.user.id) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pileId", other.pileId);
            m.put("pileCode", other.pileCode);
            throw new Fail(10007, m);
        }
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

    /** each meter's state, capacity and remaining amount; unBindTime: minutes until an idle pile is released */
    private Object capacity(Req r) {
        Pile p = heldPile(r, "pileCode");
        long idle = p.e.state == ON || p.w.state == ON ? 0 : (System.currentTimeMillis() - p.idleSince) / 60000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("unBindTime", Math.max(0, s.unbindMinutes - idle));
        m.put("eMeterId", p.e.id);
        m.put("eCapacity", p.e.capacity);
        m.put("eRemain", p.e.remain);
        m.put("eMeterAddress", p.e.address);
        m.put("eMeterState", p.e.state);
        m.put("wMeterId", p.w.id);
        m.put("wCapacity", money(p.w.capacity));
        m.put("wRemain", p.w.remain);
        m.put("wMeterAddress", p.w.address);
        m.put("wMeterState", p.w.state);
        return ok(m);
    }

    /** sets each meter the request names (empty id: left alone) to "1" on or "2" off, all or none */
    private Object meterSwitch(Req r) {
        Map<Meter, Integer> changes = new LinkedHashMap<>();
        for (String side : new String[]{"e", "w"}) {
            String id = str(r, side + "meterId");
            if (id.isEmpty()) continue;
            Pile held = null;
            for (Pile p : s.piles) if (id.equals((side.equals("e") ? p.e : p.w).id)) held = p;
            if (held == null || held.userId != r.user.id) throw new Fail(10010, null);
            String status = str(r, side + "meterStatus");
            if (!status.matches("[012]")) throw new Fail(10010, null);
            if (status.equals("1") && r.user.balance <= 0) throw new Fail(10011, null);
            changes.put(side.equals("e") ? held.e : held.w, status.equals("1") ? ON : OFF);
        }
        if (changes.isEmpty()) throw new Fail(10010, null);
        for (Map.Entry<Meter, Integer> c : changes.entrySet()) c.getKey().state = c.getValue();
        for (Pile p : s.piles)
            if (changes.containsKey(p.e) || changes.containsKey(p.w)) p.idleSince = System.currentTimeMillis();
        return ok(null);
    }

    private Object createDeal(Req r) {
        Order o = new Order();
        o.payType = need(r, "payType");
        o.money = round(number(r, "money"));
        if (o.money <= 0) throw new Fail(10010, null);
        o.userId = r.user.id;
        o.id = "D" + System.currentTimeMillis() + (++seq);
        orders.put(o.id, o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderInfoId", o.id);
        m.put("payType", o.payType);
        m.put("money", o.money);
        return ok(m);
    }

    /** the order is paid: once only, its money goes to the balance and a recharge record */
    private Object payNotify(Req r) {
        Order o = orders.get(need(r, "orderInfoId"));
        if (o == null || o.userId != r.user.id) throw new Fail(10009, null);
        if (o.paid) throw new Fail(10010, null);
        o.paid = true;
        r.user.balance = round(r.user.balance + o.money);
        Recharge rec = new Recharge();
        rec.userId = o.userId;
        rec.payType = o.payType;
        rec.money = o.money;
        rec.time = System.currentTimeMillis();
        s.recharges.add(rec);
        return ok(null);
    }

    /** the user's recharges since createTime (seconds; 0 or empty: all), newest first */
    private Object rechargeRecords(Req r) {
        long since = str(r, "createTime").isEmpty() ? 0 : (long) number(r, "createTime");
        List<Object> list = new ArrayList<>();
        for (Recharge rec : s.recharges) if (rec.userId == r.user.id && rec.time / 1000 >= since) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("payType", rec.payType);
            m.put("createTime", rec.time / 1000);
            m.put("money", rec.money);
            list.add(m);
        }
        list.sort((a, b) -> Long.compare((Long) ((Map<?, ?>) b).get("createTime"), (Long) ((Map<?, ?>) a).get("createTime")));
        return ok(list);
    }

    /** "month": an offset 0, -1 .. -5 (months before this one) or yyyy-MM; answers the month's first day */
    private YearMonth month(Req r) {
        String month = str(r, "month");
        try {
            if (month.matches("\\d{4}-\\d{2}")) return YearMonth.parse(month);
            return YearMonth.now().minusMonths(Math.abs(Integer.parseInt(month.isEmpty() ? "0" : month)));
        } catch (RuntimeException e) {
            throw new Fail(10010, null);
        }
    }

    private static YearMonth monthOf(long time) {
        return YearMonth.from(Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()));
    }

    /** sums of the user's meter orders in one month: kWh, water, electric fee, water fee, total */
    private double[] sums(int userId, YearMonth month) {
        double[] t = new double[5];
        for (Usage u : s.usage) if (u.userId == userId && monthOf(u.time).equals(month)) {
            t[0] += u.kwh;
            t[1] += u.water;
            t[2] += u.kwh * s.electricPrice;
            t[3] += u.water * s.waterPrice;
        }
        for (int i = 0; i < 4; i++) t[i] = round(t[i]);
        t[4] = round(t[2] + t[3]);
        return t;
    }

    /** the asked month's totals, and in orderList the six months of the chart: this month first, then 1..5 months ago */
    private Object monthBill(Req r) {
        double[] t = sums(r.user.id, month(r));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("electricAmountAll", t[0]);
        m.put("waterAmountAll", t[1]);
        m.put("electrticRentAll", t[2]);
        m.put("waterRentAll", t[3]);
        m.put("totalFeeAll", t[4]);
        double max = 0;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            YearMonth ym = YearMonth.now().minusMonths(i);
            double[] mt = sums(r.user.id, ym);
            max = Math.max(max, mt[4]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("monthIndex", ym.toString());
            row.put("appUserID", String.valueOf(r.user.id));
            row.put("electricAmountSum", mt[0]);
            row.put("waterAmountSum", mt[1]);
            row.put("electrticRentSum", mt[2]);
            row.put("waterRentSum", mt[3]);
            row.put("totalFeeSum", mt[4]);
            row.put("monthMoney", mt[4]);
            list.add(row);
        }
        m.put("monthMoneyMax", max);
        m.put("orderList", list);
        return ok(m);
    }

    /** the month's meter orders, oldest first, and one total row for the month */
    private Object dayBill(Req r) {
        YearMonth month = month(r);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Object> rows = new ArrayList<>();
        for (Usage u : s.usage) if (u.userId == r.user.id && monthOf(u.time).equals(month)) {
            Pile p = pile(u.pileId);
            Berth b = berthOf(p);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.usage.indexOf(u) + 1);
            m.put("orderinfoId", "U" + (s.usage.indexOf(u) + 1));
            m.put("appUserID", u.userId);
            m.put("yachtClubId", Integer.parseInt(b.yachtClubId));
            m.put("pileId", Integer.parseInt(p.pileId));
            m.put("createTime", format.format(new Date(u.time)));
            m.put("pileCode", p.pileCode);
            m.put("yachtName", club(b.yachtClubId).name);
            m.put("electrtcAmount", money(u.kwh));
            m.put("waterAmount", money(u.water));
            m.put("electrtcUnitPrice", money(s.electricPrice));
            m.put("waterUnitPrice", money(s.waterPrice));
            m.put("electrtcRent", round(u.kwh * s.electricPrice));
            m.put("waterRent", round(u.water * s.waterPrice));
            m.put("totalFee", round(u.kwh * s.electricPrice + u.water * s.waterPrice));
            m.put("monthIndex", month.toString());
            rows.add(m);
        }
        rows.sort((a, b) -> ((String) ((Map<?, ?>) a).get("createTime")).compareTo((String) ((Map<?, ?>) b).get("createTime")));
        double[] t = sums(r.user.id, month);
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("appUserID", r.user.id);
        total.put("monthIndex", month.toString());
        total.put("electricAmountAll", t[0]);
        total.put("waterAmountAll", t[1]);
        total.put("electrticRent", t[2]);
        total.put("waterRentAll", t[3]);
        total.put("totalFeeAll", t[4]);
        total.put("electricAmountSum", money(t[0]));
        total.put("waterAmountSum", money(t[1]));
        total.put("electrticRentSum", money(t[2]));
        total.put("waterRentSum", money(t[3]));
        total.put("totalFeeSum", money(t[4]));
        total.put("monthMoney", money(t[4]));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderDayList", rows);
        m.put("orderDayTotalList", List.of(total));
        return ok(m);
    }

    /** multipart: yachtClubId, description, pileId and the faultImg file; recorded with state 0 (open) */
    private Object submitFault(Req r) {
        Fault f = new Fault();
        f.userId = r.user.id;
        f.yachtClubId = str(r, "yachtClubId");
        f.description = need(r, "description");
        f.pileId = need(r, "pileId");
        f.image = r.files.get("faultImg");
        if (f.image == null || f.image.data.length == 0) throw new Fail(10010, null);
        f.time = System.currentTimeMillis();
        faults.add(f);
        return ok(null);
    }

    /** the user's faults, newest first */
    private Object faultList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Fault f : faults) if (f.userId == r.user.id) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pileId", f.pileId);
            m.put("description", f.description);
            m.put("createTime", f.time / 1000);
            m.put("state", f.state);
            list.add(0, m);
        }
        return ok(list);
    }
}
