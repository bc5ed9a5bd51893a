// Stand-in for the app's back end (AppConfig.apiHost): answers every ApiService call from in-memory
// state, with catalogue data from /backend/catalogue.json, and serves the pictures and web pages.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int IN_PROGRESS = 3, OVERDUE = 7, CANCELLED = 5;
    private static final String[] INFO_KEYS = {"userName", "userCardNo", "userEducation", "userMarriage", "lengthOfStay",
            "userProvince", "userCity", "userArea", "userAddress", "humanFaceImg", "cardPositiveImg", "cardAntiImg"};

    private final HttpServer server;
    private final ExecutorService pool;
    private final String base;
    private final JsonObject cat;
    private final Map<String, Function<Req, Object>> api = new HashMap<>();
    private final Random random = new SecureRandom();

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Set<String> smsVerified = new HashSet<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, User> zhimaTickets = new HashMap<>();
    private int nextUserId = 10001, nextOrderId = 100001, nextUpload = 1;

    private static final class User {
        String id, phone, pwd, payPwd, channel, operatorToken, operatorPwd;
        boolean verified, operator, zhima, contactsUploaded;
        Map<String, String> card;
        final Map<String, String> info = new HashMap<>();
        final List<JsonElement> contacts = new ArrayList<>();
        final Set<String> read = new HashSet<>();
        final List<String> feedback = new ArrayList<>();
    }

    private static final class Order {
        String id, userId, dateTime, deviceModel, perPayMoney, penaltyAmount, renewalDay, renewalMoney, lateFee,
                cardType, cardCode, deviceId, clientType;
        LocalDateTime end;
        int status;
        final List<Map<String, String>> history = new ArrayList<>();
    }

    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private final class Req {
        final Map<String, String> p;
        final String token;

        Req(Map<String, String> p, String token) {
            this.p = p;
            this.token = token;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        User user() {
            User u = token == null ? null : tokens.get(token);
            if (u == null) throw new Refusal(401, "请先登录");
            return u;
        }
    }

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (InputStream in = ApiServer.class.getResourceAsStream("/backend/catalogue.json")) {
            if (in == null) throw new IOException("/backend/catalogue.json not on the classpath");
            cat = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        routes();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.server.start();
            System.out.println("[backend] listening on " + s.base);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The next payment page opened for this order succeeds (once). */
    public synchronized void markPaid(String orderId) {
        paid.add(orderId);
    }

    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    private void routes() {
        api.put("home/info", r -> Map.of("bannerList", cat.get("banners"), "borrowOrderList", cat.get("rollingLines")));
        api.put("device/list", r -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement d : cat.getAsJsonArray("devices")) list.add(deviceVo(d.getAsJsonObject()));
            return list;
        });
        api.put("app/service", r -> cat.get("service"));
        api.put("region/list", r -> cat.get("regions"));
        api.put("user/checkPhone", r -> Map.of("code", users.containsKey(phone(r.s("phone"))) ? "1" : "0"));
        api.put("sms/send", r -> sendSms(phone(r.s("phone"))));
        api.put("sms/check", r -> {
            String phone = phone(r.s("phone"));
            useSms(phone, r.s("code"));
            smsVerified.add(phone);
            return Map.of();
        });
        api.put("user/register", this::register);
        api.put("user/login", r -> {
            User u = users.get(phone(r.s("phone")));
            if (u == null) throw refuse("该手机号未注册");
            if (!u.pwd.equals(r.s("pwd"))) throw refuse("密码错误");
            return Map.of("token", newToken(u));
        });
        api.put("user/resetPassword", r -> {
            User u = users.get(phone(r.s("phone")));
            if (u == null) throw refuse("该手机号未注册");
            if (!smsVerified.remove(u.phone)) throw refuse("请先验证短信验证码");
            u.pwd = loginPwd(r.s("newPwd"));
            tokens.values().removeIf(t -> t == u);
            return Map.of();
        });
        api.put("user/updatePassword", this::updatePassword);
        api.put("user/payPwdStatus", r -> r.user().payPwd == null ? "0" : "1");
        api.put("user/setPayPwd", r -> {
            User u = r.user();
            if (!r.s("pwd").equals(r.s("pwd2"))) throw refuse("两次输入的交易密码不一致");
            if (u.payPwd != null && !smsVerified.remove(u.phone)) throw refuse("交易密码已设置");
            u.payPwd = payPwd(r.s("pwd"));
            return Map.of();
        });
        api.put("user/checkPayPwd", r -> {
            checkPayPwd(r.user(), r.s("pwd"));
            return Map.of();
        });
        api.put("user/perfectInfo", r -> {
            User u = r.user();
            return Map.of("isVerified", flag(u.verified), "isPhone", flag(u.contactsUploaded), "isOperator", flag(u.operator),
                    "isCard", flag(u.card != null), "isZhima", flag(u.zhima));
        });
        api.put("user/realNameInfo", r -> realNameInfo(r.user()));
        api.put("user/uploadPhoto", this::uploadPhoto);
        api.put("user/saveRealName", this::saveRealName);
        api.put("user/contacts", r -> {
            User u = r.user();
            JsonElement list;
            try {
                list = JsonParser.parseString(r.s("contacts"));
            } catch (RuntimeException e) {
                throw refuse("通讯录数据有误");
            }
            if (!list.isJsonArray()) throw refuse("通讯录数据有误");
            u.contacts.clear();
            list.getAsJsonArray().forEach(u.contacts::add);
            u.contactsUploaded = true;
            return Map.of();
        });
        api.put("user/feedback", r -> {
            User u = r.user();
            if (r.s("content").isBlank()) throw refuse("请输入反馈内容");
            u.feedback.add(r.s("content"));
            return Map.of();
        });
        api.put("bank/type", r -> bankType(r.s("cardNo")));
        api.put("bank/sms", r -> {
            checkCard(r);
            return sendSms(phone(r.s("mobile")));
        });
        api.put("bank/bind", this::bindCard);
        api.put("operator/verify", this::operatorVerify);
        api.put("operator/reVerify", this::operatorReVerify);
        api.put("zhima/auth", r -> {
            User u = r.user();
            if (u.zhima) return Map.of("isAuth", "1", "authUrl", "", "alredayAuth", "1");
            String ticket = UUID.randomUUID().toString().replace("-", "");
            zhimaTickets.put(ticket, u);
            return Map.of("isAuth", "0", "authUrl", base + "zm/auth?ticket=" + ticket, "alredayAuth", "0");
        });
        api.put("user/messages", r -> {
            User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement m : cat.getAsJsonArray("messages")) list.add(message(u, m.getAsJsonObject()));
            return page(list, r);
        });
        api.put("user/message", r -> {
            User u = r.user();
            for (JsonElement m : cat.getAsJsonArray("messages")) {
                if (m.getAsJsonObject().get("id").getAsString().equals(r.s("id"))) {
                    u.read.add(r.s("id"));
                    return message(u, m.getAsJsonObject());
                }
            }
            throw refuse("消息不存在");
        });
        api.put("order/checkBorrow", r -> {
            noOrderInProgress(r.user(), "您有进行中的订单，暂不能再次申请");
            return Map.of();
        });
        api.put("order/checkBorrowOrder", r -> {
            User u = r.user();
            if (!u.id.equals(r.s("userId"))) throw refuse("用户信息有误");
            noOrderInProgress(u, "您有进行中的订单，暂不能更换银行卡");
            return Map.of();
        });
        api.put("order/submitInfo", r -> {
            User u = r.user();
            JsonObject d = device(r.s("deviceId"));
            if (d == null) throw refuse("设备信息有误");
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : new String[]{"perPayMoney", "equipmentName", "penaltyAmount", "performanceDay"}) m.put(k, d.get(k).getAsString());
            m.put("userCardCode", u.card == null ? "" : u.card.get("cardNo"));
            m.put("userCardName", u.card == null ? "" : u.card.get("bankDescription"));
            return m;
        });
        api.put("order/apply", this::applyLoan);
        api.put("order/list", r -> {
            User u = r.user();
            boolean closed = r.i("type", 0) == 1;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.userId.equals(u.id) && closed == !open(o)) list.add(0, orderVo(o));
            }
            return Map.of("list", page(list, r));
        });
        api.put("order/detail", r -> orderVo(order(r)));
        api.put("order/delayInfo", r -> {
            Order o = order(r);
            if (o.status != IN_PROGRESS) throw refuse("当前订单不能延长履约期");
            return Map.of("renewalDay", o.renewalDay, "renewalMoney", o.renewalMoney);
        });
        api.put("order/cancelInfo", r -> {
            Order o = order(r);
            if (!open(o)) throw refuse("订单已关闭");
            return Map.of("map", Map.of("perPayMoney", o.perPayMoney, "penaltyAmount", o.penaltyAmount, "lateMoney", lateMoney(o)));
        });
        api.put("order/logistics", r -> {
            order(r);
            return cat.get("express");
        });
        api.put("order/saveLogistics", r -> {
            Order o = order(r);
            if (!open(o)) throw refuse("订单已关闭");
            JsonElement company = cat.getAsJsonObject("express").getAsJsonObject("logisticsCompany").get(r.s("company"));
            if (company == null) throw refuse("请选择快递公司");
            if (r.s("expressNo").isBlank()) throw refuse("请输入快递单号");
            progress(o, "设备已寄出：" + company.getAsString() + " " + r.s("expressNo").trim());
            return Map.of();
        });
    }

    private Object register(Req r) {
        String phone = phone(r.s("phone"));
        if (users.containsKey(phone)) throw refuse("该手机号已注册");
        String pwd = loginPwd(r.s("pwd"));
        useSms(phone, r.s("code"));
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.phone = phone;
        u.pwd = pwd;
        u.channel = r.s("channel");
        users.put(phone, u);
        return Map.of("token", newToken(u));
    }

    private Object updatePassword(Req r) {
        User u = r.user();
        switch (r.s("type")) {
            case "1":
                if (!u.pwd.equals(r.s("oldPwd"))) throw refuse("原登录密码错误");
                u.pwd = loginPwd(r.s("newPwd"));
                tokens.values().removeIf(t -> t == u);
                return Map.of();
            case "0":
                checkPayPwd(u, r.s("oldPwd"));
                u.payPwd = payPwd(r.s("newPwd"));
                return Map.of();
            default:
                throw refuse("参数错误");
        }
    }

    private Object uploadPhoto(Req r) {
        User u = r.user();
        String key = switch (r.i("type", 0)) {
            case 100 -> "humanFaceImg";
            case 101 -> "cardPositiveImg";
            case 102 -> "cardAntiImg";
            default -> throw refuse("图片类型有误");
        };
        String data = r.s("image");
        if (data.startsWith("data:")) data = data.substring(data.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw refuse("图片数据有误");
        }
        if (bytes.length == 0) throw refuse("图片数据有误");
        String name = (nextUpload++) + (bytes[0] == (byte) 0x89 ? ".png" : ".jpg");
        uploads.put(name, bytes);
        String url = base + "upload/" + name;
        u.info.put(key, url);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("fullFileUrl", url);
        if (key.equals("cardPositiveImg")) {
            m.put("realName", u.info.getOrDefault("userName", ""));
            m.put("idCardNumber", u.info.getOrDefault("userCardNo", ""));
        }
        return m;
    }

    private Object saveRealName(Req r) {
        User u = r.user();
        Map<String, String> info = new HashMap<>(u.info);
        for (String k : INFO_KEYS) {
            if (r.p.containsKey(k)) info.put(k, r.s(k).trim());
        }
        if (info.getOrDefault("userName", "").isEmpty()) throw refuse("请填写真实姓名");
        if (info.getOrDefault("userCardNo", "").length() != 18) throw refuse("请填写正确的身份证号");
        for (String k : new String[]{"cardPositiveImg", "cardAntiImg", "humanFaceImg"}) {
            if (info.getOrDefault(k, "").isEmpty()) throw refuse("请上传身份证正反面及人脸照片");
        }
        u.info.putAll(info);
        u.verified = true;
        return Map.of();
    }

    private Map<String, Object> realNameInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>(u.info);
        m.put("id", u.id);
        m.put("isVerified", u.verified ? "1" : "0");
        m.put("cardCode", u.card == null ? "" : u.card.get("cardNo"));
        m.put("cardName", u.card == null ? "" : u.card.get("bankDescription"));
        m.put("ueList", cat.get("education"));
        m.put("umList", cat.get("marriage"));
        m.put("lsList", cat.get("liveTime"));
        return m;
    }

    private JsonObject bankType(String cardNo) {
        if (!cardNo.matches("\\d{16,19}")) throw refuse("银行卡号有误");
        JsonObject best = null;
        for (JsonElement e : cat.getAsJsonArray("bankTypes")) {
            JsonObject b = e.getAsJsonObject();
            String prefix = b.get("prefix").getAsString();
            if (cardNo.startsWith(prefix) && (best == null || prefix.length() > best.get("prefix").getAsString().length())) best = b;
        }
        if (best == null) throw refuse("暂不支持该银行卡");
        JsonObject vo = new JsonObject();
        vo.add("bankId", best.get("bankId"));
        vo.add("bankDescription", best.get("bankDescription"));
        return vo;
    }

    private JsonObject checkCard(Req r) {
        User u = r.user();
        if (!u.verified) throw refuse("请先进行实名认证");
        JsonObject bank = bankType(r.s("cardNo"));
        if (!bank.get("bankId").getAsString().equals(r.s("bankId"))) throw refuse("银行卡信息有误");
        return bank;
    }

    private Object bindCard(Req r) {
        User u = r.user();
        JsonObject bank = checkCard(r);
        noOrderInProgress(u, "您有进行中的订单，暂不能更换银行卡");
        String mobile = phone(r.s("mobile"));
        useSms(mobile, r.s("smsCode"));
        Map<String, String> card = new HashMap<>();
        card.put("cardNo", r.s("cardNo"));
        card.put("bankId", bank.get("bankId").getAsString());
        card.put("bankDescription", bank.get("bankDescription").getAsString());
        card.put("mobile", mobile);
        u.card = card;
        return Map.of();
    }

    // Carrier check: the first verify sends an SMS code to the phone and answers "001"; a
    // re-verify with that code, the same service password and the token it gave answers "000".
    private Object operatorVerify(Req r) {
        User u = r.user();
        if (!u.phone.equals(r.s("phone"))) throw refuse("请使用注册手机号认证");
        if (r.s("servicePwd").isEmpty()) throw refuse("服务密码不能为空");
        sendSms(u.phone);
        u.operatorToken = UUID.randomUUID().toString().replace("-", "");
        u.operatorPwd = r.s("servicePwd");
        return Map.of("code", "001", "jxlToken", u.operatorToken, "website", "operator");
    }

    private Object operatorReVerify(Req r) {
        User u = r.user();
        if (u.operatorToken == null || !u.operatorToken.equals(r.s("jxlToken")) || !u.phone.equals(r.s("phone"))) {
            throw refuse("认证已失效，请重新提交");
        }
        if (!u.operatorPwd.equals(r.s("servicePwd"))) throw refuse("服务密码错误");
        useSms(u.phone, r.s("smsCode"));
        u.operatorToken = null;
        u.operator = true;
        return Map.of("code", "000", "jxlToken", "", "website", "operator");
    }

    private Object applyLoan(Req r) {
        User u = r.user();
        checkPayPwd(u, r.s("payPwd"));
        if (!(u.verified && u.contactsUploaded && u.operator && u.card != null && u.zhima)) throw refuse("请先完善资料");
        noOrderInProgress(u, "您有进行中的订单，暂不能再次申请");
        JsonObject d = null;
        for (JsonElement e : cat.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get("equipmentName").getAsString().equals(r.s("equipmentName"))) d = e.getAsJsonObject();
        }
        if (d == null) throw refuse("设备信息有误");
        BigDecimal perPay = new BigDecimal(d.get("perPayMoney").getAsString());
        BigDecimal penalty = new BigDecimal(d.get("penaltyAmount").getAsString());
        if (!sameAmount(r.s("perPayMoney"), perPay) || !sameAmount(r.s("penaltyAmount"), penalty)
                || !sameAmount(r.s("total"), perPay.add(penalty)) || !d.get("performanceDay").getAsString().equals(r.s("performanceDay"))) {
            throw refuse("订单金额有误，请重新提交");
        }
        Order o = new Order();
        o.id = String.valueOf(nextOrderId++);
        o.userId = u.id;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        o.dateTime = TIME.format(now);
        o.end = now.plusDays(Integer.parseInt(r.s("performanceDay")));
        o.status = IN_PROGRESS;
        o.deviceModel = d.get("equipmentName").getAsString();
        o.perPayMoney = d.get("perPayMoney").getAsString();
        o.penaltyAmount = d.get("penaltyAmount").getAsString();
        o.renewalDay = d.get("renewalDay").getAsString();
        o.renewalMoney = d.get("renewalMoney").getAsString();
        o.lateFee = d.get("lateFeePerDay").getAsString();
        o.cardType = u.card.get("bankDescription");
        o.cardCode = u.card.get("cardNo");
        o.deviceId = r.s("deviceId");
        o.clientType = r.s("clientType");
        orders.put(o.id, o);
        String code = o.cardCode;
        progress(o, "订单已提交，预付款" + o.perPayMoney + "元已打款至" + o.cardType + "（" + code.substring(code.length() - 4) + "）");
        progress(o, "履约期至" + TIME.format(o.end));
        return o.id;
    }

    private static boolean sameAmount(String sent, BigDecimal expected) {
        try {
            return new BigDecimal(sent.trim()).compareTo(expected) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- helpers ----

    private static Refusal refuse(String msg) {
        return new Refusal(1, msg);
    }

    private static int flag(boolean b) {
        return b ? 1 : 0;
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
        return phone;
    }

    private static String loginPwd(String pwd) {
        if (!pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}")) throw refuse("请设置6-20位字母加数字登录密码");
        return pwd;
    }

    private static String payPwd(String pwd) {
        if (!pwd.matches("\\d{6}")) throw refuse("交易密码为6位数字");
        return pwd;
    }

    private static void checkPayPwd(User u, String pwd) {
        if (u.payPwd == null) throw refuse("请先设置交易密码");
        if (!u.payPwd.equals(pwd)) throw refuse("交易密码错误");
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    private Object sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        lastSms.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return Map.of();
    }

    private void useSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw refuse("验证码错误");
        smsCodes.remove(phone);
    }

    private JsonObject device(String id) {
        for (JsonElement e : cat.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, String> deviceVo(JsonObject d) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "piceUrl", "equipmentName", "price", "memory", "degree"}) m.put(k, d.get(k).getAsString());
        return m;
    }

    private static JsonObject message(User u, JsonObject m) {
        JsonObject copy = m.deepCopy();
        copy.addProperty("isread", u.read.contains(m.get("id").getAsString()) ? 1 : 0);
        return copy;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, r.i("pageSize", 15)), from = (Math.max(1, r.i("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Order order(Req r) {
        User u = r.user();
        Order o = orders.get(r.s("orderId"));
        if (o == null || !o.userId.equals(u.id)) throw refuse("订单不存在");
        age(o);
        return o;
    }

    private void age(Order o) {
        if (o.status == IN_PROGRESS && LocalDateTime.now().isAfter(o.end)) {
            o.status = OVERDUE;
            progress(o, "已逾期");
        }
    }

    private static boolean open(Order o) {
        return o.status == IN_PROGRESS || o.status == OVERDUE;
    }

    private void noOrderInProgress(User u, String msg) {
        for (Order o : orders.values()) {
            if (o.userId.equals(u.id) && open(o)) throw refuse(msg);
        }
    }

    private static void progress(Order o, String text) {
        o.history.add(Map.of("dateTime", TIME.format(LocalDateTime.now()), "statusStr", text));
    }

    private static String lateMoney(Order o) {
        long days = o.status == OVERDUE ? (Duration.between(o.end, LocalDateTime.now()).toHours() + 23) / 24 : 0;
        return new BigDecimal(o.lateFee).multiply(BigDecimal.valueOf(days)).setScale(2).toPlainString();
    }

    private Map<String, Object> orderVo(Order o) {
        age(o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("dateTime", o.dateTime);
        m.put("status", o.status);
        m.put("statusStr", o.status == IN_PROGRESS ? "履约中" : o.status == OVERDUE ? "已逾期" : "已取消");
        m.put("deviceModel", o.deviceModel);
        m.put("userCardType", o.cardType);
        m.put("userCardCode", o.cardCode);
        m.put("perPayMoney", o.perPayMoney);
        m.put("penaltyAmount", o.penaltyAmount);
        m.put("loanEndTime", TIME.format(o.end));
        m.put("historyList", o.history);
        return m;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Function<Req, Object> call = api.get(path);
            if (call != null) {
                send(ex, 200, "application/json; charset=utf-8", answer(call, new Req(params, ex.getRequestHeaders().getFirst("token"))));
            } else {
                web(ex, path, params);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized byte[] answer(Function<Req, Object> call, Req req) {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object data = call.apply(req);
            env.put("code", 0);
            env.put("msg", "ok");
            env.put("data", data);
        } catch (Refusal e) {
            env.put("code", e.code);
            env.put("msg", e.getMessage());
        }
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private synchronized void web(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.startsWith("img/") && cat.getAsJsonObject("images").has(path.substring(4))) {
            JsonObject img = cat.getAsJsonObject("images").getAsJsonObject(path.substring(4));
            send(ex, 200, "image/png", png(img.get("width").getAsInt(), img.get("height").getAsInt(),
                    Integer.parseInt(img.get("color").getAsString().substring(1), 16)));
        } else if (path.startsWith("upload/") && uploads.containsKey(path.substring(7))) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", uploads.get(path.substring(7)));
        } else if (path.equals("baoFooPay/userPay") || path.equals("huichao/userPay")) {
            boolean ok = pay(q.getOrDefault("orderId", ""), q.getOrDefault("type", ""));
            String to = base + (ok ? "fuiou/suc" : "fuiou/fail") + "?orderId=" + q.getOrDefault("orderId", "");
            html(ex, "支付", "<meta http-equiv=\"refresh\" content=\"0;url=" + to + "\">",
                    "<a href=\"" + to + "\">正在跳转</a><script>location.replace(\"" + to + "\");</script>");
        } else if (path.equals("fuiou/suc") || path.equals("fuiou/fail")) {
            String title = path.endsWith("suc") ? "支付成功" : "支付失败";
            html(ex, title, "", "<h3>" + title + "</h3>");
        } else if (path.equals("zm/auth") && zhimaTickets.containsKey(q.getOrDefault("ticket", ""))) {
            zhimaTickets.remove(q.get("ticket")).zhima = true;
            html(ex, "芝麻信用授权", "", "<h3>授权成功</h3>");
        } else if (cat.getAsJsonObject("pages").has(path)) {
            JsonObject page = cat.getAsJsonObject("pages").getAsJsonObject(path);
            String title = page.get("title").getAsString();
            html(ex, title, "", "<h3>" + title + "</h3><p>" + page.get("body").getAsString() + "</p>");
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // A payment page succeeds once per markPaid: type 1 cancels the order, type 2 extends it.
    private boolean pay(String orderId, String type) {
        Order o = orders.get(orderId);
        if (o == null || !paid.contains(orderId)) return false;
        age(o);
        if (!open(o) || !(type.equals("1") || type.equals("2"))) return false;
        paid.remove(orderId);
        if (type.equals("1")) {
            BigDecimal sum = new BigDecimal(o.perPayMoney).add(new BigDecimal(o.penaltyAmount)).add(new BigDecimal(lateMoney(o)));
            o.status = CANCELLED;
            progress(o, "已支付" + sum.toPlainString() + "元，订单已取消");
        } else {
            o.end = o.end.plusDays(Integer.parseInt(o.renewalDay));
            if (o.status == OVERDUE && LocalDateTime.now().isBefore(o.end)) o.status = IN_PROGRESS;
            progress(o, "已支付" + o.renewalMoney + "元，履约期延长" + o.renewalDay + "天至" + TIME.format(o.end));
        }
        return true;
    }

    private static void html(HttpExchange ex, String title, String head, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>" + head
                + "</head><body>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
