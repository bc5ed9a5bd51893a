// Stand-in for the app's back end (AppConfig.apiHost): answers every ApiService call from in-memory
// state, with catalogue data from /backend/catalogue.json, and serves the pictures and web pages.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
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

import javax.imageio.ImageIO;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int IN_PROGRESS = 3, OVERDUE = 7, CANCELLED = 5;

    private final HttpServer server;
    private final ExecutorService pool;
    private final String base;
    private final JsonObject cat;
    private final Map<String, Function<Req, Object>> api = new HashMap<>();
    private final Random random = new Random();

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> smsVerified = new HashSet<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, User> zhimaTickets = new HashMap<>();
    private int nextUserId = 10001, nextOrderId = 100001, nextUpload = 1;

    private static final class User {
        String id, phone, pwd, payPwd, operatorToken, cardNo, bankName, contacts;
        boolean verified, operator, zhima;
        final Map<String, String> info = new HashMap<>();
        final Set<String> read = new HashSet<>();
        final List<String> feedback = new ArrayList<>();
    }

    private static final class Order {
        String id, userId, dateTime, cardType, cardCode;
        JsonObject device;
        LocalDateTime end;
        int status;
        final List<Map<String, String>> history = new ArrayList<>();

        String get(String key) {
            return device.get(key).getAsString();
        }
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
        return smsCodes.get(phone);
    }

    private void routes() {
        api.put("home/info", r -> Map.of("bannerList", cat.get("banners"), "borrowOrderList", cat.get("rollingLines")));
        api.put("device/list", r -> r.s("page").isEmpty() ? cat.get("devices") : page(cat.getAsJsonArray("devices").asList(), r));
        api.put("app/service", r -> cat.get("service"));
        api.put("region/list", r -> cat.get("regions"));
        api.put("user/checkPhone", r -> Map.of("code", users.containsKey(r.s("phone")) ? "1" : "0"));
        api.put("sms/send", r -> sendSms(r.s("phone")));
        api.put("sms/check", r -> {
            checkSms(r.s("phone"), r.s("code"));
            smsVerified.add(r.s("phone"));
            return Map.of();
        });
        api.put("user/register", r -> {
            if (users.containsKey(r.s("phone"))) throw refuse("该手机号已注册");
            checkSms(r.s("phone"), r.s("code"));
            User u = new User();
            u.id = String.valueOf(nextUserId++);
            u.phone = r.s("phone");
            u.pwd = r.s("pwd");
            users.put(u.phone, u);
            return Map.of("token", newToken(u));
        });
        api.put("user/login", r -> {
            User u = users.get(r.s("phone"));
            if (u == null || !u.pwd.equals(r.s("pwd"))) throw refuse("密码错误");
            return Map.of("token", newToken(u));
        });
        api.put("user/resetPassword", r -> {
            User u = users.get(r.s("phone"));
            if (u == null || !smsVerified.remove(u.phone)) throw refuse("请先验证短信验证码");
            u.pwd = r.s("newPwd");
            return Map.of();
        });
        api.put("user/updatePassword", r -> {
            User u = r.user();
            if (r.s("type").equals("1")) {
                if (!u.pwd.equals(r.s("oldPwd"))) throw refuse("原登录密码错误");
                u.pwd = r.s("newPwd");
            } else {
                checkPayPwd(u, r.s("oldPwd"));
                u.payPwd = r.s("newPwd");
            }
            return Map.of();
        });
        api.put("user/payPwdStatus", r -> r.user().payPwd == null ? "0" : "1");
        api.put("user/setPayPwd", r -> {
            User u = r.user();
            if (!r.s("pwd").equals(r.s("pwd2"))) throw refuse("两次输入的交易密码不一致");
            if (u.payPwd != null && !smsVerified.remove(u.phone)) throw refuse("交易密码已设置");
            u.payPwd = r.s("pwd");
            return Map.of();
        });
        api.put("user/checkPayPwd", r -> {
            checkPayPwd(r.user(), r.s("pwd"));
            return Map.of();
        });
        api.put("user/perfectInfo", r -> {
            User u = r.user();
            return Map.of("isVerified", flag(u.verified), "isPhone", flag(u.contacts != null), "isOperator", flag(u.operator),
                    "isCard", flag(u.cardNo != null), "isZhima", flag(u.zhima));
        });
        api.put("user/realNameInfo", r -> {
            User u = r.user();
            Map<String, Object> m = new HashMap<>(u.info);
            m.put("id", u.id);
            m.put("isVerified", u.verified ? "1" : "0");
            m.put("cardCode", u.cardNo);
            m.put("cardName", u.bankName);
            m.put("ueList", cat.get("education"));
            m.put("umList", cat.get("marriage"));
            m.put("lsList", cat.get("liveTime"));
            return m;
        });
        api.put("user/uploadPhoto", this::uploadPhoto);
        api.put("user/saveRealName", r -> {
            User u = r.user();
            u.info.putAll(r.p);
            u.verified = true;
            return Map.of();
        });
        api.put("user/contacts", r -> {
            r.user().contacts = r.s("contacts");
            return Map.of();
        });
        api.put("user/feedback", r -> {
            r.user().feedback.add(r.s("content"));
            return Map.of();
        });
        api.put("bank/type", r -> bankType(r.s("cardNo")));
        api.put("bank/sms", r -> {
            r.user();
            return sendSms(r.s("mobile"));
        });
        api.put("bank/bind", r -> {
            User u = r.user();
            JsonObject bank = bankType(r.s("cardNo"));
            checkSms(r.s("mobile"), r.s("smsCode"));
            u.cardNo = r.s("cardNo");
            u.bankName = bank.get("bankDescription").getAsString();
            return Map.of();
        });
        // Carrier check: the first verify sends an SMS code to the phone and answers "001"; a
        // re-verify with that code and the token it gave answers "000".
        api.put("operator/verify", r -> {
            User u = r.user();
            sendSms(r.s("phone"));
            u.operatorToken = UUID.randomUUID().toString();
            return Map.of("code", "001", "jxlToken", u.operatorToken, "website", "operator");
        });
        api.put("operator/reVerify", r -> {
            User u = r.user();
            if (!r.s("jxlToken").equals(u.operatorToken)) throw refuse("认证已失效，请重新提交");
            checkSms(r.s("phone"), r.s("smsCode"));
            u.operatorToken = null;
            u.operator = true;
            return Map.of("code", "000");
        });
        api.put("zhima/auth", r -> {
            User u = r.user();
            if (u.zhima) return Map.of("isAuth", "1");
            String ticket = UUID.randomUUID().toString();
            zhimaTickets.put(ticket, u);
            return Map.of("isAuth", "0", "authUrl", base + "zm/auth?ticket=" + ticket);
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
            noOrderInProgress(r.user(), "您有进行中的订单，暂不能更换银行卡");
            return Map.of();
        });
        api.put("order/submitInfo", r -> {
            User u = r.user();
            JsonObject m = device("id", r.s("deviceId")).deepCopy();
            m.addProperty("userCardCode", u.cardNo);
            m.addProperty("userCardName", u.bankName);
            return m;
        });
        api.put("order/apply", this::applyLoan);
        api.put("order/list", r -> {
            User u = r.user();
            boolean closed = r.s("type").equals("1");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.userId.equals(u.id) && closed == !open(age(o))) list.add(0, orderVo(o));
            }
            return Map.of("list", page(list, r));
        });
        api.put("order/detail", r -> orderVo(order(r)));
        api.put("order/delayInfo", r -> {
            Order o = order(r);
            return Map.of("renewalDay", o.get("renewalDay"), "renewalMoney", o.get("renewalMoney"));
        });
        api.put("order/cancelInfo", r -> {
            Order o = order(r);
            return Map.of("map", Map.of("perPayMoney", o.get("perPayMoney"), "penaltyAmount", o.get("penaltyAmount"),
                    "lateMoney", lateMoney(o)));
        });
        api.put("order/logistics", r -> {
            order(r);
            return cat.get("express");
        });
        api.put("order/saveLogistics", r -> {
            Order o = order(r);
            String company = cat.getAsJsonObject("express").getAsJsonObject("logisticsCompany").get(r.s("company")).getAsString();
            progress(o, "设备已寄出：" + company + " " + r.s("expressNo").trim());
            return Map.of();
        });
    }

    private Object uploadPhoto(Req r) {
        User u = r.user();
        String key = switch (r.s("type")) {
            case "100" -> "humanFaceImg";
            case "101" -> "cardPositiveImg";
            case "102" -> "cardAntiImg";
            default -> throw refuse("图片类型有误");
        };
        String name = (nextUpload++) + ".jpg";
        uploads.put(name, Base64.getDecoder().decode(r.s("image")));
        u.info.put(key, base + "upload/" + name);
        return Map.of("fullFileUrl", u.info.get(key));
    }

    private Object applyLoan(Req r) {
        User u = r.user();
        checkPayPwd(u, r.s("payPwd"));
        if (!(u.verified && u.contacts != null && u.operator && u.cardNo != null && u.zhima)) throw refuse("请先完善资料");
        noOrderInProgress(u, "您有进行中的订单，暂不能再次申请");
        Order o = new Order();
        o.device = device("equipmentName", r.s("equipmentName"));
        o.id = String.valueOf(nextOrderId++);
        o.userId = u.id;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        o.dateTime = TIME.format(now);
        o.end = now.plusDays(Long.parseLong(o.get("performanceDay")));
        o.status = IN_PROGRESS;
        o.cardType = u.bankName;
        o.cardCode = u.cardNo;
        orders.put(o.id, o);
        progress(o, "订单已提交，预付款" + o.get("perPayMoney") + "元已打款至" + o.cardType
                + "（" + o.cardCode.substring(o.cardCode.length() - 4) + "）");
        progress(o, "履约期至" + TIME.format(o.end));
        return o.id;
    }

    // ---- helpers ----

    private static Refusal refuse(String msg) {
        return new Refusal(1, msg);
    }

    private static int flag(boolean b) {
        return b ? 1 : 0;
    }

    private static void checkPayPwd(User u, String pwd) {
        if (!pwd.equals(u.payPwd)) throw refuse("交易密码错误");
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return token;
    }

    private Object sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return Map.of();
    }

    private void checkSms(String phone, String code) {
        if (!code.equals(smsCodes.get(phone))) throw refuse("验证码错误");
    }

    private JsonObject bankType(String cardNo) {
        for (JsonElement e : cat.getAsJsonArray("bankTypes")) {
            if (cardNo.startsWith(e.getAsJsonObject().get("prefix").getAsString())) return e.getAsJsonObject();
        }
        throw refuse("暂不支持该银行卡");
    }

    private JsonObject device(String key, String value) {
        for (JsonElement e : cat.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw refuse("设备信息有误");
    }

    private static JsonObject message(User u, JsonObject m) {
        JsonObject copy = m.deepCopy();
        copy.addProperty("isread", flag(u.read.contains(m.get("id").getAsString())));
        return copy;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int size = Integer.parseInt(r.s("pageSize")), from = (Integer.parseInt(r.s("page")) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private Order order(Req r) {
        User u = r.user();
        Order o = orders.get(r.s("orderId"));
        if (o == null || !o.userId.equals(u.id)) throw refuse("订单不存在");
        return age(o);
    }

    private static Order age(Order o) {
        if (o.status == IN_PROGRESS && LocalDateTime.now().isAfter(o.end)) {
            o.status = OVERDUE;
            progress(o, "已逾期");
        }
        return o;
    }

    private static boolean open(Order o) {
        return o.status == IN_PROGRESS || o.status == OVERDUE;
    }

    private void noOrderInProgress(User u, String msg) {
        for (Order o : orders.values()) {
            if (o.userId.equals(u.id) && open(age(o))) throw refuse(msg);
        }
    }

    private static void progress(Order o, String text) {
        o.history.add(Map.of("dateTime", TIME.format(LocalDateTime.now()), "statusStr", text));
    }

    private static String lateMoney(Order o) {
        long days = o.status == OVERDUE ? (Duration.between(o.end, LocalDateTime.now()).toHours() + 23) / 24 : 0;
        return new BigDecimal(o.get("lateFeePerDay")).multiply(BigDecimal.valueOf(days)).setScale(2).toPlainString();
    }

    private static Map<String, Object> orderVo(Order o) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", o.id);
        m.put("dateTime", o.dateTime);
        m.put("status", o.status);
        m.put("statusStr", o.status == IN_PROGRESS ? "履约中" : o.status == OVERDUE ? "已逾期" : "已取消");
        m.put("deviceModel", o.get("equipmentName"));
        m.put("userCardType", o.cardType);
        m.put("userCardCode", o.cardCode);
        m.put("perPayMoney", o.get("perPayMoney"));
        m.put("penaltyAmount", o.get("penaltyAmount"));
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
            send(ex, 200, "image/jpeg", uploads.get(path.substring(7)));
        } else if (path.equals("baoFooPay/userPay") || path.equals("huichao/userPay")) {
            String id = q.getOrDefault("orderId", "");
            String to = base + (pay(id, q.getOrDefault("type", "")) ? "fuiou/suc" : "fuiou/fail") + "?orderId=" + id;
            html(ex, "支付", "<meta http-equiv=\"refresh\" content=\"0;url=" + to + "\">", "");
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
        if (o == null || !open(age(o)) || !paid.remove(orderId)) return false;
        if (type.equals("1")) {
            BigDecimal sum = new BigDecimal(o.get("perPayMoney")).add(new BigDecimal(o.get("penaltyAmount"))).add(new BigDecimal(lateMoney(o)));
            o.status = CANCELLED;
            progress(o, "已支付" + sum.toPlainString() + "元，订单已取消");
        } else {
            o.end = o.end.plusDays(Long.parseLong(o.get("renewalDay")));
            if (o.status == OVERDUE && LocalDateTime.now().isBefore(o.end)) o.status = IN_PROGRESS;
            progress(o, "已支付" + o.get("renewalMoney") + "元，履约期延长" + o.get("renewalDay") + "天至" + TIME.format(o.end));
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

    private static byte[] png(int w, int h, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, rgb);
        img.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
