// Stand-in for the app's backend server, for running here (not the real server): the kept state (users,
// captchas, addresses, orders, drivers' quotes, messages, images) and the answer to every txcode.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.amap.api.services.geocoder.CityTable;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Backend {
    static final int ERR_LOGIN = 2, ERR_INPUT = 3, ERR_STATE = 4, ERR_TXCODE = 9, RELOGIN = 8;
    private static final long HOUR = 3600_000L;
    // reference price: start fare and rate per km by truck type 0-10 (CodeParser CAR_TYPES)
    static final double[] BASE_FARE = {80, 40, 60, 50, 60, 90, 150, 180, 300, 250, 350};
    static final double[] PER_KM = {3.0, 2.0, 2.5, 2.2, 2.6, 3.5, 5.0, 6.0, 8.0, 7.0, 9.0};
    // factor by truckingType 1-6 (同城货运, 零担, 整车, 特种, 冷链, 大件) and by routeType 0-2 (省际, 省内, 市内)
    static final double[] TRUCKING_FACTOR = {1.0, 1.0, 0.7, 1.0, 1.3, 1.2, 1.5};
    static final double[] ROUTE_FACTOR = {1.2, 1.1, 1.0};
    private static final Predicate<Order> DONE = o -> o.status == 1 || o.status >= 5 && o.status <= 7;
    private static final Comparator<Order> BY_CREATE = Comparator.comparing(o -> o.createTime);

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        String mobile, password, name = "", photo = "", address = "", company = "";
        double userScore;
        final List<JSONObject> addresses = new ArrayList<>(), notices = new ArrayList<>(), pending = new ArrayList<>();
    }

    static final class Order {
        String id, owner, driverId;
        JSONObject placed; // the AddedOrderEntity JSON as the app sent it (defaults filled in)
        int status, pushNum;
        Integer shipperLevel, driverLevel;
        double shipperPrice, baseFee;
        long createTime, updatetime;
        Long acceptTime, completeTime;
        final List<JSONObject> quotes = new ArrayList<>(), log = new ArrayList<>(), gps = new ArrayList<>(),
                receipts = new ArrayList<>(), evaluations = new ArrayList<>();
    }

    private final BiConsumer<String, String> publisher;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), currentToken = new HashMap<>();
    private final Set<String> replacedTokens = new HashSet<>();
    private final Map<String, String> regCaptcha = new HashMap<>(), resetCaptcha = new HashMap<>(),
            lastCaptcha = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, JSONObject> drivers = new LinkedHashMap<>();
    private final Map<String, StubServer.Upload> images = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;
    private Integer latestCode;
    private String latestNum;
    private File latestFile;

    Backend(BiConsumer<String, String> publisher) {
        this.publisher = publisher;
        try (InputStream in = Backend.class.getResourceAsStream("/drivers.json")) {
            for (Object d : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("drivers"))
                drivers.put(((JSONObject) d).getString("id"), (JSONObject) d);
        } catch (IOException e) {
            throw new IllegalStateException("drivers.json: " + e, e);
        }
    }

    // ---------------------------------------------------------------- entry points
    synchronized String lastCaptcha(String mobile) {
        return lastCaptcha.get(mobile);
    }

    synchronized void setLatestVersion(int versionCode, String versionNum, String path) {
        latestCode = versionCode;
        latestNum = versionNum;
        latestFile = path == null ? null : new File(path);
    }

    synchronized Object trade(String txcode, Map<String, String> form, JSONObject d, StubServer.Upload file) {
        expire();
        Object r = dispatch(txcode, form, d, file);
        return JSON.parse(JSON.toJSONString(r), Feature.OrderedField); // a copy, so the reply is written outside the lock
    }

    private Object dispatch(String tx, Map<String, String> form, JSONObject d, StubServer.Upload file) {
        switch (tx) {
            case "bootConfig":
            case "checkVersion": return versionReply(d);
            case "systemTime": return obj("systemTime", now());
            case "pushBrokerInfo": return obj("brokerUri", "tcp://" + StubServer.HOST + ":" + StubServer.MQTT_PORT,
                    "userName", StubServer.MQTT_USER, "password", StubServer.MQTT_PASSWORD);
            case "registerCaptcha": return registerCaptcha(d);
            case "pwResetCaptcha": return pwResetCaptcha(d);
            case "sregister": return register(d);
            case "shipperLogin": return login(d);
            case "userLogout": return logout(form);
            case "passwordReset": return passwordReset(d);
            case "passwordUpdate": return passwordUpdate(user(form), d);
            case "suserInfo": return userInfo(user(form), d);
            case "feedback": user(form); return feedback(d);
            case "recommend": return recommend(user(form), d);
            case "userMessage": return obj("messageList", page(user(form).notices, d));
            case "pushMessage": return pushMessage(user(form));
            case "saddrQuery": return addrQuery(user(form), d);
            case "saddrCreate": return addrCreate(user(form), d);
            case "saddrUpdate": return addrUpdate(user(form), d);
            case "saddrDelete": return addrDelete(user(form), d);
            case "imgUpload": return imgUpload(d, file);
            case "ftlCityRefPrice": return obj("price", refPrice(d));
            case "placeOrder": return placeOrder(user(form), d);
            case "squeryUnder": return underWay(user(form), d);
            case "squeryHistory": return orderList(user(form), d, DONE, Comparator.comparing((Order o) -> o.completeTime));
            case "squeryCancel": return orderList(user(form), d, o -> o.status == -1 || o.status == 8,
                    Comparator.comparing((Order o) -> o.updatetime));
            case "sorderSearch": return search(user(form), d);
            case "sorderDetail": return detail(ownOrder(user(form), d));
            case "schangePrice": return changePrice(ownOrder(user(form), d), d);
            case "entrustOrder": return entrust(ownOrder(user(form), d), d);
            case "befEntrustCancel": return cancel(ownOrder(user(form), d), 0);
            case "shipperCancel": return cancel(ownOrder(user(form), d), 2);
            case "shipperConfirm": return confirm(ownOrder(user(form), d));
            case "shipperEval": return shipperEval(ownOrder(user(form), d), d);
            case "sdriverInfo": return driverInfo(d);
            case "sdriverGps": return obj("driverGpsList", ownOrder(user(form), d).gps);
            // the drivers' side (another app in real life): no token, data carries driverId and orderId
            case "driverQuote": return driverQuote(d);
            case "driverPickup": return driverPickup(d);
            case "driverGps": return driverGps(d);
            case "driverDeliver": return driverDeliver(d);
            case "driverEval": return driverEval(d);
            default: throw new Fail(ERR_TXCODE, "未知的txcode: " + tx);
        }
    }

    // ---------------------------------------------------------------- helpers
    private static long now() {
        return System.currentTimeMillis();
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static String need(JSONObject d, String key, String what) {
        String v = d.getString(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(ERR_INPUT, "请填写" + what);
        return v.trim();
    }

    private static String mobile(JSONObject d, String key) {
        String m = need(d, key, "手机号");
        if (!m.matches("1\\d{10}")) throw new Fail(ERR_INPUT, "手机号格式不正确: " + m);
        return m;
    }

    private static <T> List<T> page(List<T> all, JSONObject d) {
        int size = d.getIntValue("pageSize"), from = Math.min(all.size(), (d.getIntValue("pageNo") - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private User user(Map<String, String> form) {
        String t = form.get("token");
        if (t != null && replacedTokens.contains(t)) throw new Fail(RELOGIN, "您的账号已在其他设备登录，请重新登录");
        String mobile = t == null ? null : tokens.get(t);
        if (mobile == null) throw new Fail(ERR_LOGIN, "未登录或登录已失效，请先登录");
        return users.get(mobile);
    }

    private void captcha(String mobile, Map<String, String> kind) {
        String c = String.format("%06d", random.nextInt(1_000_000));
        kind.put(mobile, c);
        lastCaptcha.put(mobile, c);
        System.out.println("[stub-server] SMS to " + mobile + ": captcha " + c);
    }

    // ---------------------------------------------------------------- boot, versions
    private JSONObject versionReply(JSONObject d) {
        JSONObject r = new JSONObject();
        if (latestCode != null && latestCode > d.getIntValue("versionCode")) {
            r.put("versionInfo", obj("versionNum", latestNum, "prompt", "新版本" + latestNum + "已发布，请更新",
                    "path", latestFile == null ? null : latestFile.getName()));
        }
        return r;
    }

    synchronized File download(String name) {
        return latestFile != null && latestFile.getName().equals(name) ? latestFile : null;
    }

    // ---------------------------------------------------------------- account
    private JSONObject registerCaptcha(JSONObject d) {
        String m = mobile(d, "mobile");
        if (users.containsKey(m)) throw new Fail(ERR_INPUT, "该手机号已注册");
        captcha(m, regCaptcha);
        return new JSONObject();
    }

    private JSONObject pwResetCaptcha(JSONObject d) {
        String m = mobile(d, "mobile");
        if (!users.containsKey(m)) throw new Fail(ERR_INPUT, "该手机号未注册");
        captcha(m, resetCaptcha);
        return obj("messageCode", "M" + (++seq));
    }

    private JSONObject register(JSONObject d) {
        String m = mobile(d, "mobile");
        String pw = need(d, "password", "密码");
        String c = d.getString("captchaCode");
        if (c == null || !c.trim().equals(regCaptcha.get(m))) throw new Fail(ERR_INPUT, "验证码错误");
        regCaptcha.remove(m);
        User u = new User();
        u.mobile = m;
        u.password = pw;
        users.put(m, u);
        return new JSONObject();
    }

    private JSONObject login(JSONObject d) {
        String m = need(d, "mobile", "手机号");
        User u = users.get(m);
        if (u == null) throw new Fail(ERR_INPUT, "该手机号未注册");
        if (!u.password.equals(d.getString("password"))) throw new Fail(ERR_INPUT, "密码错误");
        String old = currentToken.get(m);
        if (old != null) {
            tokens.remove(old);
            replacedTokens.add(old);
        }
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, m);
        currentToken.put(m, t);
        return obj("token", t, "user", obj("name", u.name, "photo", u.photo, "address", u.address, "company", u.company,
                "userLevel", 0, "userScore", u.userScore, "status", 1));
    }

    private JSONObject logout(Map<String, String> form) {
        String m = tokens.remove(form.get("token"));
        if (m != null) currentToken.remove(m);
        return new JSONObject();
    }

    private JSONObject passwordReset(JSONObject d) {
        String m = mobile(d, "mobile");
        User u = users.get(m);
        if (u == null) throw new Fail(ERR_INPUT, "该手机号未注册");
        String pw = need(d, "newPassoword", "新密码");
        String c = d.getString("captchaCode");
        if (c == null || !c.trim().equals(resetCaptcha.get(m))) throw new Fail(ERR_INPUT, "验证码错误");
        resetCaptcha.remove(m);
        u.password = pw;
        return new JSONObject();
    }

    private JSONObject passwordUpdate(User u, JSONObject d) {
        if (!u.password.equals(d.getString("oldPassword"))) throw new Fail(ERR_INPUT, "原密码错误");
        u.password = need(d, "newPassoword", "新密码");
        return new JSONObject();
    }

    private JSONObject userInfo(User u, JSONObject d) {
        if (d.containsKey("name")) u.name = d.getString("name");
        if (d.containsKey("photo")) u.photo = d.getString("photo");
        if (d.containsKey("address")) u.address = d.getString("address");
        if (d.containsKey("company")) u.company = d.getString("company");
        return new JSONObject();
    }

    /** Checked only: nothing here reads feedback back. */
    private JSONObject feedback(JSONObject d) {
        String type = d.getString("feedbackType"), content = d.getString("feedbackContent");
        if ((type == null || type.trim().isEmpty()) && (content == null || content.trim().isEmpty()))
            throw new Fail(ERR_INPUT, "请填写反馈内容");
        return new JSONObject();
    }

    private JSONObject recommend(User u, JSONObject d) {
        String m = mobile(d, "recommendMobile");
        if (m.equals(u.mobile)) throw new Fail(ERR_INPUT, "不能推荐自己的手机号");
        if (users.containsKey(m)) throw new Fail(ERR_INPUT, "该手机号已注册");
        return new JSONObject();
    }

    private JSONObject pushMessage(User u) {
        return u.pending.isEmpty() ? new JSONObject() : u.pending.remove(0);
    }

    // ---------------------------------------------------------------- addresses
    private JSONObject addrQuery(User u, JSONObject d) {
        Integer type = d.getInteger("addressType");
        List<JSONObject> list = u.addresses.stream()
                .filter(a -> type == null || type.equals(a.getInteger("addressType"))).collect(Collectors.toList());
        return obj("addrlist", page(list, d));
    }

    private JSONObject addrCreate(User u, JSONObject d) {
        Integer type = d.getInteger("addressType");
        if (type == null || type != 1 && type != 2) throw new Fail(ERR_INPUT, "地址类型须为1(发货)或2(收货)");
        if (d.getDouble("wgs84x") == null || d.getDouble("wgs84y") == null) throw new Fail(ERR_INPUT, "请在地图上选择地址位置");
        JSONObject a = obj("id", "A" + (++seq), "receiver", d.getString("receiver"),
                "receiverPhone", d.getString("receiverPhone"), "addressCity", d.getString("addressCity"),
                "address", need(d, "address", "地址"),
                "wgs84x", d.getDouble("wgs84x"), "wgs84y", d.getDouble("wgs84y"), "addressType", type);
        u.addresses.add(0, a);
        return new JSONObject();
    }

    private JSONObject ownAddr(User u, JSONObject d) {
        String id = need(d, "id", "地址id");
        for (JSONObject a : u.addresses) if (id.equals(a.getString("id"))) return a;
        throw new Fail(ERR_INPUT, "地址不存在: " + id);
    }

    private JSONObject addrUpdate(User u, JSONObject d) {
        JSONObject a = ownAddr(u, d);
        for (String k : Arrays.asList("receiver", "receiverPhone", "address", "wgs84x", "wgs84y"))
            if (d.containsKey(k)) a.put(k, d.get(k));
        return new JSONObject();
    }

    private JSONObject addrDelete(User u, JSONObject d) {
        u.addresses.remove(ownAddr(u, d));
        return new JSONObject();
    }

    // ---------------------------------------------------------------- images
    private JSONObject imgUpload(JSONObject d, StubServer.Upload file) {
        if (file == null || file.bytes.length == 0) throw new Fail(ERR_INPUT, "没有收到图片(savefile)");
        String name = file.fileName.toLowerCase();
        boolean png = name.endsWith(".png");
        String path = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + (++seq) + (png ? ".png" : ".jpg");
        images.put(path, new StubServer.Upload(name, png ? "image/png" : "image/jpeg", file.bytes));
        return obj("imgPath", path, "imgId", d.getIntValue("imgId"));
    }

    /** An uploaded image, or a plain picture drawn for a driver's photo or truck picture named in drivers.json. */
    synchronized StubServer.Upload image(String path) {
        StubServer.Upload up = images.get(path);
        if (up != null || !driverPictures().contains(path)) return up;
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.4f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return null;
        }
        up = new StubServer.Upload(path, "image/png", out.toByteArray());
        images.put(path, up);
        return up;
    }

    private Set<String> driverPictures() {
        Set<String> s = new HashSet<>();
        for (JSONObject dr : drivers.values()) {
            s.add(dr.getString("photo"));
            JSONArray pics = dr.getJSONObject("truck").getJSONArray("picList");
            for (int i = 0; i < pics.size(); i++) s.add(pics.getJSONObject(i).getString("driverTruckImg"));
        }
        return s;
    }

    // ---------------------------------------------------------------- wap pages
    String wapPage(String page) {
        String body;
        switch (page) {
            case "agreement.do":
                body = "<h3>用户协议</h3><p>本服务为货主与司机提供运单撮合。货主应如实填写货物信息、装卸地址与运价；"
                        + "司机报价后由货主委托承运，运单在确认收货并双方评价后结束。</p>";
                break;
            case "help.do":
                body = "<h3>帮助</h3><ol><li>叫车：填写起止地址、货物与车辆要求、运价后下单。</li>"
                        + "<li>询价：司机报价后，在运单详情中委托一位司机。</li>"
                        + "<li>跟踪：司机接货后可在地图上查看行驶轨迹。</li>"
                        + "<li>收货：司机送达后确认收货，并为司机评价。</li></ol>";
                break;
            case "price.do":
                StringBuilder sb = new StringBuilder("<h3>参考运价</h3><table><tr><th>车型</th><th>起步价(元)</th><th>每公里(元)</th></tr>");
                for (int i = 0; i < BASE_FARE.length; i++)
                    sb.append("<tr><td>").append(i).append("</td><td>").append(BASE_FARE[i]).append("</td><td>").append(PER_KM[i]).append("</td></tr>");
                body = sb.append("</table>").toString();
                break;
            default:
                return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"></head><body>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- orders
    private static double refPrice(JSONObject d) {
        double km = Math.max(0, d.getDoubleValue("distance")) / 1000.0;
        int truck = d.getIntValue("truckType");
        double tonnesOver = Math.max(0, d.getDoubleValue("weight") - 1000) / 1000.0;
        double p = BASE_FARE[truck] + PER_KM[truck] * km + 0.5 * tonnesOver * km;
        return (double) Math.round(p * TRUCKING_FACTOR[d.getIntValue("truckingType")] * ROUTE_FACTOR[d.getIntValue("routeType")]);
    }

    private static JSONObject part(Order o, String key) {
        return o.placed.getJSONObject(key);
    }

    private static Long time(JSONObject j, String key) {
        Date t = j.getDate(key);
        return t == null ? null : t.getTime();
    }

    private static double dbl(JSONObject j, String key) {
        Double v = j.getDouble(key);
        return v == null ? 0.0 : v;
    }

    private static int num(JSONObject j, String key) {
        Integer v = j.getInteger(key);
        return v == null ? 0 : v;
    }

    private void log(Order o, String text) {
        o.updatetime = now();
        o.log.add(0, obj("operationContent", text, "createTime", o.updatetime));
    }

    private JSONObject placeOrder(User u, JSONObject d) {
        JSONObject info = d.getJSONObject("oderinfo");
        if (info == null || d.getJSONObject("goodsinfo") == null || d.getJSONObject("require") == null)
            throw new Fail(ERR_INPUT, "运单信息不完整(oderinfo/goodsinfo/require)");
        Double price = info.getDouble("shipperPrice");
        if (price == null || price <= 0) throw new Fail(ERR_INPUT, "请填写运价");
        if (info.getString("endAddr") == null) throw new Fail(ERR_INPUT, "请填写收货地址");
        long t = now();
        Long appointment = time(info, "appointmentTime");
        info.put("appointmentTime", appointment == null ? (appointment = t) : appointment);
        if (time(info, "validTime") == null) info.put("validTime", appointment + 12 * HOUR);
        if (info.getInteger("orderType") == null) info.put("orderType", appointment - t > HOUR ? 1 : 0);
        if (info.getInteger("routeType") == null) info.put("routeType", 2);
        if (info.getDouble("distance") == null) info.put("distance", 0.0);
        Order o = new Order();
        o.id = new SimpleDateFormat("yyyyMMdd").format(new Date(t)) + (++seq);
        o.owner = u.mobile;
        o.placed = d;
        o.createTime = t;
        o.shipperPrice = o.baseFee = price;
        o.pushNum = drivers.size();
        log(o, "货主下单，运价" + price + "元，已推送给" + o.pushNum + "位司机");
        orders.put(o.id, o);
        return obj("orderId", o.id);
    }

    private Order ownOrder(User u, JSONObject d) {
        Order o = orders.get(need(d, "orderId", "运单号"));
        if (o == null || !o.owner.equals(u.mobile)) throw new Fail(ERR_INPUT, "运单不存在: " + d.getString("orderId"));
        return o;
    }

    private static Fail wrongState(Order o, String action) {
        return new Fail(ERR_STATE, "运单" + o.id + "当前状态(" + o.status + ")不能" + action);
    }

    synchronized void expire() {
        long t = now();
        for (Order o : orders.values()) {
            if (o.status != 0 || t <= time(part(o, "oderinfo"), "validTime")) continue;
            o.status = 8;
            log(o, "运单已过期，无司机成交");
            event(o, "运单已过期", "您的运单" + o.id + "已过有效期，未能成交");
        }
    }

    /** List fields shared by the under-way, history, cancelled, search lists and the push's orderInfo. */
    private JSONObject summary(Order o) {
        JSONObject info = part(o, "oderinfo"), goods = part(o, "goodsinfo"), req = part(o, "require");
        return obj("orderId", o.id, "orderType", info.getInteger("orderType"), "goodsName", goods.getString("name"),
                "fromAddr", info.getString("fromAddr"), "endAddr", info.getString("endAddr"),
                "truckingType", req.getInteger("truckingType"), "truckType", num(req, "truckType"),
                "appointmentTime", time(info, "appointmentTime"), "completeTime", o.completeTime,
                "requireOther", req.getString("other"),
                "routeType", info.getInteger("routeType"), "status", o.status, "distance", info.getDouble("distance"),
                "evaluationLevel", o.shipperLevel != null ? o.shipperLevel : o.driverLevel,
                "pushNum", o.pushNum, "acceptNum", o.quotes.size(), "updatetime", o.updatetime,
                "receiptType", num(info, "receiptType"));
    }

    private List<Order> ownOrders(User u, Predicate<Order> filter, Comparator<Order> newestFirst) {
        return orders.values().stream().filter(o -> o.owner.equals(u.mobile) && filter.test(o))
                .sorted(newestFirst.reversed()).collect(Collectors.toList());
    }

    private JSONObject orderList(User u, JSONObject d, Predicate<Order> filter, Comparator<Order> order) {
        return obj("orderList", page(ownOrders(u, filter, order), d).stream().map(this::summary).collect(Collectors.toList()));
    }

    private JSONObject underWay(User u, JSONObject d) {
        JSONObject r = orderList(u, d, o -> o.status == 0 || o.status >= 2 && o.status <= 7, BY_CREATE);
        r.put("historyNum", ownOrders(u, DONE, BY_CREATE).size());
        r.put("praiseNum", ownOrders(u, o -> o.driverLevel != null && o.driverLevel >= 4, BY_CREATE).size());
        return r;
    }

    private JSONObject search(User u, JSONObject d) {
        String id = d.getString("orderId"), from = d.getString("fromAddr"), end = d.getString("endAddr");
        Long day = time(d, "appointmentTime");
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        return orderList(u, d, o -> {
            JSONObject info = part(o, "oderinfo");
            return (id == null || id.trim().isEmpty() || o.id.contains(id.trim()))
                    && (from == null || from.trim().isEmpty() || String.valueOf(info.getString("fromAddr")).contains(from.trim()))
                    && (end == null || end.trim().isEmpty() || String.valueOf(info.getString("endAddr")).contains(end.trim()))
                    && (day == null || f.format(new Date(day)).equals(f.format(new Date(time(info, "appointmentTime")))));
        }, BY_CREATE);
    }

    private String surplusTime(Order o) {
        long ms;
        if (o.status == 0) ms = time(part(o, "oderinfo"), "validTime") - now();
        else if (o.status >= 2 && o.status <= 4) ms = now() - o.acceptTime;
        else return "";
        ms = Math.max(0, ms);
        return ms / HOUR + "小时" + ms % HOUR / 60_000 + "分";
    }

    private JSONObject detail(Order o) {
        JSONObject info = part(o, "oderinfo"), goods = part(o, "goodsinfo"), req = part(o, "require");
        JSONObject orderInfo = obj("orderId", o.id, "status", o.status, "fromAddr", info.getString("fromAddr"),
                "endAddr", info.getString("endAddr"),
                "fromWgs84x", info.getDouble("fromWgs84x"), "fromWgs84y", info.getDouble("fromWgs84y"),
                "endWgs84x", info.getDouble("endWgs84x"), "endWgs84y", info.getDouble("endWgs84y"),
                "appointmentTime", time(info, "appointmentTime"), "surplusTime", surplusTime(o), "distance", dbl(info, "distance"), "shipperPrice", o.shipperPrice,
                "baseFee", o.baseFee, "handingFee", 0.0, "parkingFee", 0.0, "roadFee", 0.0, "timeoutFee", 0.0,
                "otherFee", 0.0, "routeType", info.getInteger("routeType"), "receiptType", num(info, "receiptType"));
        JSONObject goodsInfo = obj("name", goods.getString("name"), "weight", String.valueOf(dbl(goods, "weight")),
                "volume", dbl(goods, "volume"), "number", goods.getString("number"));
        JSONObject require = obj("other", req.getString("other"), "coachLength", req.getInteger("coachLength"),
                "tonnage", req.getInteger("tonnage"), "truckingType", req.getInteger("truckingType"));
        for (String k : Arrays.asList("truckType", "truckStyle", "carryLoad", "carryUnload", "carryFloor", "floorNum",
                "follow", "followNum"))
            require.put(k, num(req, k));
        JSONArray pics = o.placed.getJSONArray("goodsPictures");
        List<JSONObject> goodsPicture = new ArrayList<>();
        if (pics != null)
            for (int i = 0; i < pics.size(); i++) goodsPicture.add(obj("picturePath", pics.getJSONObject(i).getString("picturePath")));
        return obj("orderInfo", orderInfo, "goodsInfo", goodsInfo, "require", require, "acceptDriver", o.quotes,
                "monitorLog", o.log, "evaluation", o.evaluations, "goodsPicture", goodsPicture,
                "receiptPicture", o.receipts, "userScore", obj("userScore", score(o)));
    }

    private static double score(Order o) {
        return Math.floor(o.baseFee / 10);
    }

    private JSONObject changePrice(Order o, JSONObject d) {
        if (o.status != 0) throw wrongState(o, "修改运价");
        Double price = d.getDouble("price");
        if (price == null || price <= 0) throw new Fail(ERR_INPUT, "请填写新的运价");
        o.shipperPrice = o.baseFee = price;
        String otherExp = d.getString("otherExp");
        log(o, "货主修改运价为" + price + "元" + (otherExp == null || otherExp.isEmpty() ? "" : "，" + otherExp));
        return new JSONObject();
    }

    private JSONObject quoteOf(Order o, String driverId) {
        for (JSONObject q : o.quotes) if (q.getString("driverId").equals(driverId)) return q;
        return null;
    }

    private JSONObject entrust(Order o, JSONObject d) {
        if (o.status != 0) throw wrongState(o, "委托司机");
        JSONObject q = quoteOf(o, need(d, "driverId", "司机"));
        if (q == null) throw new Fail(ERR_INPUT, "该司机未对运单" + o.id + "报价");
        for (JSONObject other : o.quotes) other.put("status", 2);
        q.put("status", 0);
        o.driverId = q.getString("driverId");
        o.baseFee = q.getDouble("price");
        o.status = 2;
        o.acceptTime = now();
        log(o, "货主委托司机" + q.getString("name") + "承运，运费" + o.baseFee + "元");
        return new JSONObject();
    }

    private JSONObject cancel(Order o, int from) {
        if (o.status != from) throw wrongState(o, "取消");
        o.status = -1;
        log(o, from == 0 ? "货主取消运单" : "货主取消已委托的运单");
        return new JSONObject();
    }

    private JSONObject confirm(Order o) {
        if (o.status != 4) throw wrongState(o, "确认收货");
        o.status = 5;
        o.completeTime = now();
        log(o, "货主确认收货");
        return new JSONObject();
    }

    private static int level(JSONObject d) {
        Integer level = d.getInteger("evaluationLevel");
        if (level == null) level = 5;
        if (level < 1 || level > 5) throw new Fail(ERR_INPUT, "评价等级须为1到5: " + level);
        return level;
    }

    private void finish(Order o) {
        o.status = 1;
        users.get(o.owner).userScore += score(o);
    }

    private JSONObject shipperEval(Order o, JSONObject d) {
        if (o.status != 5 && o.status != 6) throw wrongState(o, "评价司机");
        o.shipperLevel = level(d);
        o.evaluations.add(obj("evaluationLevel", o.shipperLevel, "evaluationInfo", d.getString("evaluationInfo")));
        JSONObject driver = drivers.get(o.driverId); // the driver's stars move towards the new rating
        driver.put("creditLevel", Math.round((dbl(driver, "creditLevel") * 4 + o.shipperLevel) / 5 * 10) / 10.0);
        if (o.status == 5) o.status = 7;
        else finish(o);
        log(o, "货主评价司机：" + o.shipperLevel + "星");
        return new JSONObject();
    }

    private JSONObject driverInfo(JSONObject d) {
        JSONObject info = driver(d).clone();
        return obj("driverInfo", info, "truckInfo", info.remove("truck"));
    }

    // ---------------------------------------------------------------- the drivers' side
    private JSONObject driver(JSONObject d) {
        JSONObject dr = drivers.get(need(d, "driverId", "driverId"));
        if (dr == null) throw new Fail(ERR_INPUT, "司机不存在: " + d.getString("driverId"));
        return dr;
    }

    private Order order(JSONObject d) {
        Order o = orders.get(need(d, "orderId", "orderId"));
        if (o == null) throw new Fail(ERR_INPUT, "运单不存在: " + d.getString("orderId"));
        return o;
    }

    private Order carried(JSONObject d, JSONObject dr) {
        Order o = order(d);
        if (!dr.getString("id").equals(o.driverId)) throw new Fail(ERR_STATE, "运单" + o.id + "未委托给司机" + dr.getString("id"));
        return o;
    }

    private JSONObject driverQuote(JSONObject d) {
        JSONObject dr = driver(d);
        Order o = order(d);
        if (o.status != 0) throw wrongState(o, "报价");
        Double price = d.getDouble("price");
        if (price == null || price <= 0) throw new Fail(ERR_INPUT, "请填写报价");
        JSONObject truck = dr.getJSONObject("truck");
        JSONObject q = quoteOf(o, dr.getString("id"));
        if (q == null) o.quotes.add(q = new JSONObject(true));
        q.putAll(obj("driverId", dr.getString("id"), "price", price, "proclaim", d.getString("proclaim"),
                "name", dr.getString("name"), "photo", dr.getString("photo"), "mobile", dr.getString("mobile"),
                "userLevel", num(dr, "userLevel"), "coachLength", dbl(truck, "coachLength"), "tonnage", dbl(truck, "tonnage"),
                "truckType", num(truck, "truckType"),
                "creditLevel", dbl(dr, "creditLevel"), "extraFee", num(d, "extraFee"), "timeoutFee", num(d, "timeoutFee"),
                "nightFee", num(d, "nightFee"), "status", 1));
        log(o, "司机" + dr.getString("name") + "报价" + price + "元");
        event(o, "司机报价", "司机" + dr.getString("name") + "对运单" + o.id + "报价" + price + "元");
        return new JSONObject();
    }

    private JSONObject driverPickup(JSONObject d) {
        JSONObject dr = driver(d);
        Order o = carried(d, dr);
        if (o.status != 2) throw wrongState(o, "接货");
        o.status = 3;
        log(o, "司机" + dr.getString("name") + "已接货");
        event(o, "司机已接货", "司机" + dr.getString("name") + "已接货，运单" + o.id + "运输中");
        return new JSONObject();
    }

    private JSONObject driverGps(JSONObject d) {
        JSONObject dr = driver(d);
        Order o = carried(d, dr);
        Double x = d.getDouble("wgs84x"), y = d.getDouble("wgs84y");
        if (x == null || y == null) throw new Fail(ERR_INPUT, "缺少wgs84x/wgs84y");
        if (o.status < 2 || o.status > 4) throw wrongState(o, "上报位置");
        o.gps.add(obj("wgs84x", String.valueOf(x), "wgs84y", String.valueOf(y)));
        dr.put("wgs84x", x);
        dr.put("wgs84y", y);
        dr.getJSONObject("truck").put("currentCity", CityTable.nearest(y, x).name);
        return new JSONObject();
    }

    private JSONObject driverDeliver(JSONObject d) {
        JSONObject dr = driver(d);
        Order o = carried(d, dr);
        if (o.status != 3) throw wrongState(o, "送达");
        String receipt = d.getString("receiptPicture");
        if (receipt != null && !receipt.isEmpty()) {
            o.receipts.add(obj("picturePath", receipt));
        }
        o.status = 4;
        log(o, "司机" + dr.getString("name") + "已送达" + (receipt == null || receipt.isEmpty() ? "" : "，已上传回单"));
        event(o, "货物已送达", "运单" + o.id + "的货物已送达，请确认收货");
        return new JSONObject();
    }

    private JSONObject driverEval(JSONObject d) {
        JSONObject dr = driver(d);
        Order o = carried(d, dr);
        if (o.status != 5 && o.status != 7) throw wrongState(o, "评价货主");
        o.driverLevel = level(d);
        o.evaluations.add(0, obj("evaluationLevel", o.driverLevel, "evaluationInfo", d.getString("evaluationInfo")));
        if (o.status == 5) o.status = 6;
        else finish(o);
        log(o, "司机评价货主：" + o.driverLevel + "星");
        event(o, "司机已评价", "司机" + dr.getString("name") + "评价了运单" + o.id + "：" + o.driverLevel + "星");
        return new JSONObject();
    }

    // ---------------------------------------------------------------- push
    /** Publishes a MessagePushData to shipper/<mobile> and keeps it for pushMessage and userMessage. */
    private void event(Order o, String title, String content) {
        User u = users.get(o.owner);
        String id = "P" + (++seq);
        long t = now();
        JSONObject info = obj("id", id, "title", title, "content", content, "createTime", t);
        JSONObject push = obj("orderInfo", summary(o), "pushInfo", obj("id", id, "pushContent", content));
        u.notices.add(0, info);
        u.pending.add(push);
        publisher.accept("shipper/" + u.mobile, JSON.toJSONString(push));
    }
}
