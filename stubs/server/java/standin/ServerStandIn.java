// Stand-in for the app's server, which cannot be had here. It answers the app's one request shape
// (a JSON POST naming service.bl and service.function, with parameters.parameter and the session
// token) on the JDK's HTTP server, on 127.0.0.1 only. Users, SMS codes, tokens, bound points and
// orders are kept in memory; each reply is computed from them, the data file standin/data.json and
// the request. Start it with ServerStandIn.start(); its port comes from the system property
// huandian.host (the same setting that points the app at it).
package standin;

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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every JSON call passes through handle, which reads the envelope, records the parameters and
 * sends "bl.function" to call. Each handler reads data (the parsed data.json) and the in-memory
 * maps, then either returns a data object, which success wraps, or throws Refusal, which handle
 * turns into a failure head. Only one instance is ever built, by start.
 */
public class ServerStandIn {
    /**
     * The single server that start builds; it is read and written only inside the synchronized
     * start.
     */
    private static ServerStandIn instance;
    /**
     * Parsed once in the constructor. Handlers that return parts of it deep-copy those parts
     * first. This matters most in queryUserFacts, which writes "amount" into each card it returns;
     * writing into the tree itself would change data for every later call.
     */
    public final JsonObject data;
    final Gson gson = new Gson();
    private final HttpServer server;
    /** What each call received last, by function name. */
    public final Map<String, JsonObject> lastParameters = new ConcurrentHashMap<>();
    /** The deals published, newest first, as the ticker shows them. */
    final List<String> deals = Collections.synchronizedList(new ArrayList<String>());
    /** Registered users by phone ("+86 1xxxxxxxxxx"), and the logged-in ones by session token. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /**
     * Several tokens may point to the same User, because each login adds a new session and leaves
     * the older ones valid. log_off removes only the token it is given.
     */
    public final Map<String, User> sessions = new ConcurrentHashMap<>();
    /** The last SMS code sent to each phone; a code cannot be sent here, so it is printed instead. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /**
     * Used only to draw SMS codes.
     */
    private final java.util.Random random = new java.util.Random();
    /** The newest app version that checkVersion offers. */
    public volatile String newestVersion;

    /**
     * Construction fails if the resource /standin/data.json is not on the classpath, because the
     * reader cannot be built from a null stream.
     */
    private ServerStandIn(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                ServerStandIn.class.getResourceAsStream("/standin/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Starts from data but is public and volatile, so code that holds the instance can change
        // what checkVersion offers without touching data.
        newestVersion = data.getAsJsonObject("newestVersion").get("name").getAsString();
        // Binds to loopback whatever host huandian.host names. A backlog of 0 lets the JDK choose
        // its default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context at "/" catches every path; handle then routes GET /bind itself.
        server.createContext("/", this::handle);
        // No executor is set, so under the JDK's rules exchanges are handled one after another on
        // the thread that start creates.
        server.start();
    }

    /** Starts the server once, on the port of the huandian.host setting; later calls return it. */
    public static synchronized ServerStandIn start() throws IOException {
        // The instance is created lazily on the first call, and every later call returns the same
        // server.
        if (instance == null) {
            // Only the port of the setting is used. The default URL gives 18431. The setting must
            // name a port: without one, URI.getPort gives -1, which InetSocketAddress rejects.
            instance = new ServerStandIn(URI.create(System.getProperty("huandian.host", "http://127.0.0.1:18431/")).getPort());
        }
        return instance;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("server stand-in on " + System.getProperty("huandian.host", "http://127.0.0.1:18431/"));
    }

    /** Bind grants handed out by getMiddlePointsBindWay: secret to the user and programme. */
    final Map<String, Object[]> bindGrants = new ConcurrentHashMap<>();

    /** The partner's bind page (the H5URL): opening it with a valid grant binds the programme. */
    private void bindPage(HttpExchange exchange) throws IOException {
        Map<String, String> query = new java.util.HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        // With no query string there are no parameters. Values are URL-decoded but keys are not,
        // and a pair without "=" maps its key to "".
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        // The grant is removed before the user is checked, so a secret works at most once even
        // when the check fails. A missing param_secret is looked up as "null", which never
        // matches, since issued secrets are 32 hex characters.
        Object[] grant = bindGrants.remove(String.valueOf(query.get("param_secret")));
        String page;
        // The grant's user must match param_user_id, which getMiddlePointsBindWay wrote into the
        // URL together with the secret.
        if (grant != null && ((User) grant[0]).seq.equals(query.get("param_user_id"))) {
            // bind uses putIfAbsent, so opening a bind page for a programme that is already bound
            // keeps its current holding.
            bind((User) grant[0], (String) grant[1]);
            page = "<html><body>绑定成功</body></html>";
        } else {
            page = "<html><body>绑定失败</body></html>";
        }
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(grant != null ? 200 : 403, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Only GET /bind gets HTML. Any other method or path is parsed as a JSON call, so a GET to
        // another path fails to parse and gets code 9999.
        if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().equals("/bind")) {
            bindPage(exchange);
            return;
        }
        JsonObject reply;
        try {
            // The body must be a JSON object of the form {"request": {"service", "parameters",
            // "security"}}.
            JsonObject request = new JsonParser().parse(read(exchange.getRequestBody())).getAsJsonObject().getAsJsonObject("request");
            JsonObject service = request.getAsJsonObject("service");
            // A missing "parameter" member gives null here and is replaced by an empty object. A
            // missing "parameters" member throws instead and ends as 9999.
            JsonObject parameters = request.getAsJsonObject("parameters").getAsJsonObject("parameter");
            if (parameters == null) {
                parameters = new JsonObject();
            }
            // A token is required on every call, even on calls such as getAllAppCode that never
            // check it. Without security.session.token the call fails with 9999.
            String token = request.getAsJsonObject("security").getAsJsonObject("session").get("token").getAsString();
            String function = service.get("function").getAsString();
            // Recorded before dispatch, so refused calls are recorded too. A later call to the
            // same function replaces the entry.
            lastParameters.put(function, parameters);
            reply = success(call(service.get("bl").getAsString(), function, parameters, token));
        } catch (Refusal refusal) {
            reply = failure(refusal.code, refusal.getMessage());
        } catch (Exception e) {
            // Any other exception lands here, with its text in the reason. This includes a number
            // that will not parse in a handler or a data field that is missing.
            reply = failure("9999", "请求有误: " + e);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        // The HTTP status is 200 for every JSON call. Success or failure is told only by
        // head.result.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Collects the whole body and decodes it as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop stops when read returns -1 at the end of the stream; with a 4096-byte buffer,
        // read never returns 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** A refused call: the reply's head carries the code and reason. */
    static class Refusal extends RuntimeException {
        /**
         * Goes into head.error_code through failure.
         */
        final String code;

        Refusal(String code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    /**
     * The error fields are present but empty strings, so a client can read them without a null
     * check.
     */
    private JsonObject success(JsonObject data) {
        JsonObject head = new JsonObject();
        head.addProperty("result", "success");
        head.addProperty("error_code", "");
        head.addProperty("error_reason", "");
        return envelope(head, data);
    }

    /**
     * data is still an empty object, so a client always finds return.data.
     */
    private JsonObject failure(String code, String reason) {
        JsonObject head = new JsonObject();
        head.addProperty("result", "fail");
        head.addProperty("error_code", code);
        head.addProperty("error_reason", reason);
        return envelope(head, new JsonObject());
    }

    /**
     * Builds {"return": {"head": head, "data": data}}, the one reply shape of the JSON calls.
     */
    private static JsonObject envelope(JsonObject head, JsonObject data) {
        JsonObject ret = new JsonObject();
        ret.add("head", head);
        ret.add("data", data);
        JsonObject root = new JsonObject();
        root.add("return", ret);
        return root;
    }

    /**
     * A missing member or JSON null gives "", so callers test isEmpty and never get null. Numbers
     * come back as their string form. An object or array value throws, and the call ends as 9999.
     */
    static String text(JsonObject parameters, String key) {
        JsonElement value = parameters.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * Dispatches on the joined "bl.function" name. Cases that call user(token) refuse an unknown
     * or ended session with 0010016. Any name not listed is refused with 0000404.
     */
    JsonObject call(String bl, String function, JsonObject p, String token) {
        switch (bl + "." + function) {
            case "gp.apiserver.bl.ApiServerBL.getAllAppCode":
                // Deep-copied so that nothing done to the reply can reach data.
                return data.getAsJsonObject("dictionary").deepCopy();
            case "gp.ss.bl.VersionCheckerBL.checkVersion":
                return checkVersion(p);
            case "gp.ss.bl.LoginBL.loginDevEnv":
                return new JsonObject();
            case "gp.ss.bl.LoginBL.send_pwd_sms":
                // The two SMS calls check registration in opposite directions: the login SMS needs
                // a registered phone, and the registration SMS needs an unregistered one. The
                // phone must match the stored key exactly.
                if (!users.containsKey(text(p, "user_phone"))) {
                    throw new Refusal("0010001", "该手机号未注册，请先注册");
                }
                return sendSms(p, "send_pwd_sms");
            case "gp.user.bl.RegisterBL.send_reg_sms":
                if (users.containsKey(text(p, "user_phone"))) {
                    throw new Refusal("0010002", "该手机号已注册");
                }
                return sendSms(p, "send_reg_sms");
            case "gp.ss.bl.LoginBL.user_login":
                return userLogin(p);
            case "gp.user.bl.RegisterBL.user_register2":
                return register(p);
            case "gp.ss.bl.LoginBL.log_off":
                // No session check: an unknown token is removed silently and the call still
                // succeeds.
                sessions.remove(token);
                return new JsonObject();
            case "gp.user.bl.CardRealNameAuthBL.analyzePic":
                // Reading an ID card from a photo is not done here: nothing is recognised, and the
                // user types name and number.
                return new JsonObject();
            case "gp.user.bl.CardRealNameAuthBL.cardRealNameAuth":
                return realNameAuth(user(token), p);
            case "gp.user.bl.CardRealNameAuthBL.getRealNameMsg":
                return realNameMsg(user(token));
            case "gp.account.bl.Level2BL.queryUserLevel2Authority": {
                // Reads sessions directly instead of calling user, so an unknown token gets "N"
                // rather than a refusal.
                User user = sessions.get(token);
                JsonObject reply = new JsonObject();
                reply.addProperty("level2Authority", user != null && user.realName != null ? "Y" : "N");
                return reply;
            }
            case "gp.point.bl.QueryOrderBL.getBanner":
                return getBanner();
            case "gp.point.bl.QueryOrderBL.query10NewEst":
                return query10NewEst();
            case "gp.account.bl.AccountBL.quotePrice":
                return quotePrice();
            case "gp.account.bl.PointsBL.queryUserBindPoints":
                return bindPoints(user(token), p);
            case "gp.account.bl.PointsBL.queryUserUnBindPoints":
                return unbindPoints(user(token), p);
            case "gp.account.bl.PointsBL.queryPointTotal": {
                User user = user(token);
                JsonObject reply = new JsonObject();
                // Both totals are the same holding. holding refuses a programme that is unknown or
                // not bound.
                reply.addProperty("PointTotal", holding(user, text(p, "child_id")).toPlainString());
                reply.addProperty("MaxTotal", holding(user, text(p, "child_id")).toPlainString());
                return reply;
            }
            case "gp.account.bl.PointsBL.getMiddlePointsBindWay": {
                // This call takes its session from the "token" parameter, not from the security
                // header, and refuses it in the same way.
                User user = user(text(p, "token"));
                JsonObject point = point(text(p, "child_id_point"));
                // A UUID without dashes: 32 hex characters, used once by bindPage.
                String secret = java.util.UUID.randomUUID().toString().replace("-", "");
                bindGrants.put(secret, new Object[]{user, text(p, "child_id_point")});
                JsonObject reply = new JsonObject();
                // The setting is used exactly as written, so it must end with "/" for the path to
                // become /bind. The URL carries the user's seq (for example 10001), the secret and
                // the point_cv.
                reply.addProperty("H5URL", System.getProperty("huandian.host", "http://127.0.0.1:18431/") + "bind?param_user_id="
                        + user.seq + "&param_secret=" + secret + "&param_point_code=" + point.get("point_cv").getAsString());
                reply.addProperty("user_id", user.seq);
                reply.addProperty("secret", secret);
                reply.addProperty("point_code", point.get("point_cv").getAsString());
                return reply;
            }
            case "gp.point.bl.OrderBL.queryMinUnit": {
                // point refuses an unknown child_id_point. MinUnit is reported under both keys,
                // and query_type is always "List".
                JsonObject point = point(text(p, "child_id_point"));
                JsonObject reply = new JsonObject();
                reply.addProperty("MinUnit", point.get("MinUnit").getAsString());
                reply.addProperty("finalMinUnit", point.get("MinUnit").getAsString());
                reply.addProperty("pointsPrec", point.get("pointsPrec").getAsString());
                reply.addProperty("query_type", "List");
                return reply;
            }
            case "gp.account.bl.PointsBL.allpoint_query": {
                JsonObject reply = new JsonObject();
                // holding refuses an unbound programme, so a total is given only for programmes
                // the user has bound.
                reply.addProperty("total", holding(user(token), text(p, "child_id")).toPlainString());
                return reply;
            }
            case "gp.point.bl.OrderBL.trial": {
                JsonObject reply = new JsonObject();
                // sell_amount must parse as a decimal; "" throws and the call ends as 9999.
                reply.addProperty("final_amount", convert(text(p, "sell_child_id_point"), text(p, "buy_child_id_point"),
                        new java.math.BigDecimal(text(p, "sell_amount"))).toPlainString());
                return reply;
            }
            case "gp.point.bl.OrderBL.calDamage": {
                JsonObject point = point(text(p, "sell_child_id_point"));
                JsonObject reply = new JsonObject();
                // Multiplies sell_amount by damageRate and rounds up to the selling programme's
                // decimals. With a damageRate of 0.005: 100 gives 0.500, which becomes 0.50 at two
                // decimals; 33 gives 0.165, which becomes 1 at zero decimals.
                reply.addProperty("account_damage", new java.math.BigDecimal(text(p, "sell_amount"))
                        .multiply(new java.math.BigDecimal(data.get("damageRate").getAsString()))
                        .setScale(decimals(point), java.math.RoundingMode.UP).toPlainString());
                return reply;
            }
            case "gp.point.bl.OrderBL.subOrder":
                return subOrder(user(token), p);
            case "gp.point.bl.QueryOrderBL.queryUserUnDealOrderByPage":
                // The state codes 0, 1 and 2 pick pending, done and cancelled orders, each under
                // its own list key.
                return orderPage(user(token), p, "0", "unDealList");
            case "gp.point.bl.QueryOrderBL.dealOrderByPages":
                return orderPage(user(token), p, "1", "DealList");
            case "gp.point.bl.QueryOrderBL.cancleOrderByPages":
                return orderPage(user(token), p, "2", "CancleList");
            case "gp.point.bl.CancelOrderBL.cancelOrder":
                return cancelOrder(user(token), p);
            case "gp.account.bl.AccountBL.checkUserPointsBind": {
                User user = user(token);
                JsonObject reply = new JsonObject();
                // pointByCv refuses a cv that is unknown or empty, so both sides must name real
                // programmes. A programme counts as bound while it has an entry in holdings.
                reply.addProperty("buy_is_bind", user.holdings.containsKey(pointByCv(text(p, "buy_point_cv"))) ? "Y" : "N");
                reply.addProperty("sell_is_bind", user.holdings.containsKey(pointByCv(text(p, "sell_point_cv"))) ? "Y" : "N");
                return reply;
            }
            case "gp.account.bl.FactsBL.queryUserFacts": {
                // Called only to refuse an expired session. The cards and rows come from data
                // alone, so every logged-in user gets the same figures.
                user(token);
                // The copy is needed because "amount" is written into each card below.
                JsonArray cards = data.getAsJsonArray("facts").deepCopy();
                for (JsonElement card : cards) {
                    // each card's total is the sum of the user's rows of that factor
                    java.math.BigDecimal total = java.math.BigDecimal.ZERO;
                    for (JsonElement row : factRows(card.getAsJsonObject().get("fact_cv").getAsString())) {
                        total = total.add(row.getAsJsonObject().get("amount").getAsBigDecimal());
                    }
                    // Replaces the card's amount with the sum of its rows; rows of 10 and 2.5 give
                    // "12.5".
                    card.getAsJsonObject().addProperty("amount", total.toPlainString());
                }
                JsonObject reply = new JsonObject();
                reply.add("FactsList", cards);
                return reply;
            }
            case "gp.account.bl.FactsBL.queryFacts":
                user(token);
                // The session is checked, then one factor's rows are paged like the other lists.
                return page(factRows(text(p, "fact_cv")), p, "FactsList");
            case "gp.point.bl.QueryOrderBL.queryCooperationSeller":
                // No session is needed; the sellers come straight from data.
                return page(data.getAsJsonArray("sellers"), p, "CooperationSeller");
            case "gp.share.bl.ShareBL.analysisUrl":
                return analysisUrl(text(p, "url"));
            case "gp.share.bl.ShareBL.recordShareResult":
                // Keeps the parameters exactly as received, in arrival order.
                shareResults.add(p);
                return new JsonObject();
            default:
                throw new Refusal("0000404", "未知的服务 " + bl + "." + function);
        }
    }

    /** The rows of one factor, as the factor details list them. */
    private JsonArray factRows(String factCv) {
        // Adds the elements of data themselves, not copies. Callers only read them, or copy them
        // in page.
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray("factDetails")) {
            if (row.getAsJsonObject().get("fact_cv").getAsString().equals(factCv)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A registered user and what the server keeps for them. */
    public static class User {
        /**
         * phone is the users key; seq, inviteCv and userNo are set once by register.
         */
        public String phone;
        public String seq;
        public String inviteCv;
        public String userNo;
        /** name and ID number once the real-name check passed. */
        public String[] realName;
        /** The bound programmes' holdings by child_id_point, in the order they were bound. */
        public final Map<String, java.math.BigDecimal> holdings = Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    }

    /** An exchange order as published: sell one point, buy another. */
    public static class Order {
        /**
         * Set by subOrder from the count of orders, starting at 100001.
         */
        public String id;
        public User user;
        public String sell;
        public String buy;
        public java.math.BigDecimal sellAmount;
        public java.math.BigDecimal buyAmount;
        public String time;
        /** "0" pending, "1" done, "2" cancelled. */
        public volatile String state = "0";
        /**
         * Stays "" while the order is pending. now() fills it when the order is done or cancelled,
         * and orderPage's month filter reads it.
         */
        public String endTime = "";
    }

    /**
     * Orders in publish order; orderPage reverses them so the newest comes first.
     */
    public final List<Order> orders = Collections.synchronizedList(new ArrayList<Order>());

    /** Binds a programme to the user; its holding is what the programme reports, its start amount. */
    public void bind(User user, String childId) {
        // The first holding is the programme's "start" amount from data. point refuses an unknown
        // id before anything is stored.
        user.holdings.putIfAbsent(childId, new java.math.BigDecimal(point(childId).get("start").getAsString()));
    }

    /** The user of a session; an unknown or ended session is refused as expired. */
    User user(String token) {
        // Also gives null, and so a refusal, for a null token.
        User user = sessions.get(token);
        if (user == null) {
            throw new Refusal("0010016", "登录已失效，请重新登录");
        }
        return user;
    }

    private JsonObject sendSms(JsonObject p, String function) {
        // Six digits, zero-padded: a draw of 4821 gives "004821". A new code replaces any older
        // one for the same phone.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(text(p, "user_phone"), code);
        System.out.println("[server stand-in] SMS code for " + text(p, "user_phone") + ": " + code);
        JsonObject reply = new JsonObject();
        // Echoes which SMS call was made.
        reply.addProperty("query_type", function);
        return reply;
    }

    /** The phone's last code is used up by a right answer; a wrong one is refused. */
    private void checkCode(String phone, String code) {
        // A code is used up only by a right answer. A wrong one leaves it in place, so the user
        // can try again. A phone with no code stored is always refused.
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Refusal("0010003", "验证码错误");
        }
        smsCodes.remove(phone);
    }

    public String newSession(User user) {
        // A new 32-hex-character token on every login or registration.
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /**
     * The SMS code arrives in "pwd"; there are no passwords here.
     */
    private JsonObject userLogin(JsonObject p) {
        String phone = text(p, "login_field");
        User user = users.get(phone);
        if (user == null) {
            throw new Refusal("0010001", "该手机号未注册，请先注册");
        }
        checkCode(phone, text(p, "pwd"));
        JsonObject token = new JsonObject();
        token.addProperty("data", newSession(user));
        token.addProperty("user_seq", user.seq);
        token.addProperty("invite_cv", user.inviteCv);
        token.addProperty("user_no", user.userNo);
        // Both flags follow from a passed real-name check.
        token.addProperty("confirm", user.realName != null ? "YES" : "NO");
        token.addProperty("authorize_object_cv", text(p, "authorize_object_cv"));
        token.addProperty("level2Authority", user.realName != null ? "Y" : "N");
        JsonObject reply = new JsonObject();
        reply.addProperty("query_type", "user_login");
        reply.add("token", token);
        return reply;
    }

    /**
     * The registration check is repeated here because the phone may have been registered after its
     * SMS was sent.
     */
    private JsonObject register(JsonObject p) {
        String phone = text(p, "user_phone");
        if (users.containsKey(phone)) {
            throw new Refusal("0010002", "该手机号已注册");
        }
        checkCode(phone, text(p, "pwd"));
        String invite = text(p, "invite_cv");
        // An invite code is optional. When one is given it must equal some existing user's
        // inviteCv.
        if (!invite.isEmpty() && users.values().stream().noneMatch(u -> u.inviteCv.equals(invite))) {
            throw new Refusal("0010004", "邀请码不存在");
        }
        User user = new User();
        user.phone = phone;
        // Numbers follow the count of users: the first user gets seq 10001, invite code HD10001
        // and userNo 880000000001, and the second gets 10002.
        user.seq = String.valueOf(10000 + users.size() + 1);
        user.inviteCv = "HD" + user.seq;
        user.userNo = String.format("%012d", 880000000000L + users.size() + 1);
        users.put(phone, user);
        JsonObject reply = new JsonObject();
        reply.addProperty("query_type", "user_register2");
        // Registering also opens a session, so the new user is logged in at once.
        reply.addProperty("data", newSession(user));
        reply.addProperty("user_seq", user.seq);
        reply.addProperty("invite_cv", user.inviteCv);
        reply.addProperty("user_no", user.userNo);
        reply.addProperty("confirm", "NO");
        reply.addProperty("authorize_object_cv", text(p, "authorize_object_cv"));
        return reply;
    }

    private JsonObject realNameAuth(User user, JsonObject p) {
        String name = text(p, "user_name").trim();
        // Trimmed and upper-cased, so a lowercase final x is accepted.
        String id = text(p, "user_cardId").trim().toUpperCase();
        if (name.isEmpty()) {
            throw new Refusal("0030001", "请输入姓名");
        }
        if (!validIdNumber(id)) {
            throw new Refusal("0030002", "身份证号码有误");
        }
        // A later successful check replaces the earlier name and number.
        user.realName = new String[]{name, id};
        return new JsonObject();
    }

    /** An 18-character resident ID number: 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean validIdNumber(String id) {
        // Requires exactly 17 digits and then a digit or X.
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The weighted sum mod 11 picks the check character. For example, seventeen 1s give a sum
        // of 100, which is 1 mod 11, so the check character is '0'.
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private JsonObject realNameMsg(User user) {
        JsonObject reply = new JsonObject();
        // Before a passed check, data stays empty.
        if (user.realName != null) {
            reply.addProperty("user_name", user.realName[0]);
            reply.addProperty("card_type", "居民身份证");
            reply.addProperty("user_id_card_no", user.realName[1]);
        }
        return reply;
    }

    private JsonObject checkVersion(JsonObject p) {
        JsonObject result = new JsonObject();
        // "YES" only when newestVersion is strictly greater. An empty versionno counts as all
        // zeros, so any positive newest version is newer.
        boolean newer = compareVersions(newestVersion, text(p, "versionno")) > 0;
        result.addProperty("needupdate", newer ? "YES" : "NO");
        result.addProperty("necessary", data.getAsJsonObject("newestVersion").get("necessary").getAsString());
        result.addProperty("url", data.getAsJsonObject("newestVersion").get("url").getAsString());
        result.addProperty("newestversion", newestVersion);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    /** Compares dotted version names part by part as numbers. */
    static int compareVersions(String a, String b) {
        // Missing parts count as 0, so "1.2" equals "1.2.0", and parts compare as numbers, so
        // "1.10" is newer than "1.9". A part that is not a number throws, and the call ends as
        // 9999.
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }

    private JsonObject getBanner() {
        JsonObject reply = new JsonObject();
        // Copied so the reply cannot reach data.
        reply.add("BannerList", data.getAsJsonArray("banners").deepCopy());
        return reply;
    }

    private JsonObject query10NewEst() {
        JsonArray list = new JsonArray();
        // Iterating a view of a synchronized list needs its lock. The list is newest first because
        // subOrder inserts at index 0, so this takes the 10 newest.
        synchronized (deals) {
            for (String deal : deals.subList(0, Math.min(10, deals.size()))) {
                JsonObject item = new JsonObject();
                item.addProperty("newest", deal);
                list.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("dealNewEst", list);
        return reply;
    }

    /**
     * Linear search of data's points. An unknown id is refused with 0020001.
     */
    JsonObject point(String childId) {
        for (JsonElement point : data.getAsJsonArray("points")) {
            if (point.getAsJsonObject().get("child_id_point").getAsString().equals(childId)) {
                return point.getAsJsonObject();
            }
        }
        throw new Refusal("0020001", "积分不存在");
    }

    /**
     * Gives the child_id_point of the programme with that cv, with the same refusal for an unknown
     * cv.
     */
    String pointByCv(String cv) {
        for (JsonElement point : data.getAsJsonArray("points")) {
            if (point.getAsJsonObject().get("point_cv").getAsString().equals(cv)) {
                return point.getAsJsonObject().get("child_id_point").getAsString();
            }
        }
        throw new Refusal("0020001", "积分不存在");
    }

    /** Decimals a programme's amounts may have: pointsPrec "-N" allows N. */
    static int decimals(JsonObject point) {
        // "-2" allows 2 decimals; "0" or any positive value allows none.
        int prec = Integer.parseInt(point.get("pointsPrec").getAsString());
        return prec < 0 ? -prec : 0;
    }

    java.math.BigDecimal holding(User user, String childId) {
        // Looked up first so that an unknown programme gets 0020001 before the not-bound refusal
        // 0020002.
        point(childId);
        java.math.BigDecimal holding = user.holdings.get(childId);
        if (holding == null) {
            throw new Refusal("0020002", "请先绑定" + point(childId).get("point_name").getAsString());
        }
        return holding;
    }

    /** What an amount of one programme is worth in another, through their rates against the platform point, cut to the target's decimals. */
    java.math.BigDecimal convert(String fromId, String toId, java.math.BigDecimal amount) {
        // Divides with the target's decimals and rounds down. Selling 100 at rate 0.5 into a
        // programme at rate 0.3 with 2 decimals gives 50.0 / 0.3 = 166.666…, which becomes 166.66.
        JsonObject from = point(fromId);
        JsonObject to = point(toId);
        return amount.multiply(new java.math.BigDecimal(from.get("rate").getAsString()))
                .divide(new java.math.BigDecimal(to.get("rate").getAsString()), decimals(to), java.math.RoundingMode.DOWN);
    }

    /** A programme's own fields and icon, with the fields whose keys match wayKeys. */
    private JsonObject pointFields(JsonObject point, String wayKeys) {
        JsonObject item = new JsonObject();
        for (String key : point.keySet()) {
            // String.matches must match the whole key, so wayKeys is a set of whole-key patterns
            // added to the fixed names.
            if (key.matches("type_name|point_type|point_name|point_introduce|child_id_point|point_cv|" + wayKeys)) {
                item.add(key, point.get(key));
            }
        }
        // The icon URL is built from the programme's child id.
        item.addProperty("point_icon", "https://web-host.example/img/point" + point.get("child_id_point").getAsString() + ".png");
        return item;
    }

    private JsonObject pointJson(User user, String childId) {
        JsonObject point = point(childId);
        // each field of its way of getting points (H5, app, mini-programs)
        JsonObject item = pointFields(point, "consumegetpoints.*|(one|two)miniprogram.*");
        // Sent as "minUnit" here, unlike the "MinUnit" that queryMinUnit sends.
        item.addProperty("minUnit", point.get("MinUnit").getAsString());
        // Only called for ids taken from holdings, so the value is present.
        item.addProperty("PointTotal", user.holdings.get(childId).toPlainString());
        item.addProperty("MaxTotal", user.holdings.get(childId).toPlainString());
        return item;
    }

    /** The user's bound programmes whose name holds query_field; "Pages" gives page pPage of pSize, "total" "0" past the last. */
    private JsonObject bindPoints(User user, JsonObject p) {
        JsonArray rows = new JsonArray();
        // The lock is needed to iterate the synchronized map. pointJson reads the same map inside
        // it, which works because Java locks are reentrant.
        synchronized (user.holdings) {
            for (String id : user.holdings.keySet()) {
                if (point(id).get("point_name").getAsString().contains(text(p, "query_field"))) {
                    rows.add(pointJson(user, id));
                }
            }
        }
        JsonObject reply;
        // Without "Pages" every matching row is returned at once and pPage is only echoed.
        if ("Pages".equals(text(p, "query_type"))) {
            reply = page(rows, p, "PointsList");
        } else {
            reply = new JsonObject();
            reply.addProperty("total", String.valueOf(rows.size()));
            reply.addProperty("page", text(p, "pPage"));
            reply.add("PointsList", rows);
        }
        // The tip asks the user to bind, so it comes only while nothing is bound.
        reply.addProperty("Tip", user.holdings.isEmpty() ? data.get("tip").getAsString() : "");
        // In the "Pages" case this writes the same value page already set; otherwise it echoes the
        // request.
        reply.addProperty("query_type", text(p, "query_type"));
        return reply;
    }

    /** The programmes the user has not bound, whose name holds query_field, paged like bindPoints. */
    private JsonObject unbindPoints(User user, JsonObject p) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("points")) {
            JsonObject point = element.getAsJsonObject();
            String id = point.get("child_id_point").getAsString();
            // An empty query_field matches every name, because contains("") is true.
            if (!user.holdings.containsKey(id) && point.get("point_name").getAsString().contains(text(p, "query_field"))) {
                // each field of its way of binding (H5, app, mini-programs)
                rows.add(pointFields(point, "pointsbind.*"));
            }
        }
        return page(rows, p, "PointsList");
    }

    /** Publishes an order: both programmes bound, the amounts positive, the sold amount held; it is taken from the holding. */
    private JsonObject subOrder(User user, JsonObject p) {
        // Checks run in this order: the two programmes differ, the bought one is bound, both
        // amounts are positive, then the sold one is bound and covers the amount. An amount that
        // will not parse throws first and ends as 9999.
        String sell = text(p, "sell_child_id_point");
        String buy = text(p, "buy_child_id_point");
        if (sell.equals(buy)) {
            throw new Refusal("0020003", "相同积分不能互换");
        }
        java.math.BigDecimal sellAmount = new java.math.BigDecimal(text(p, "sell_amount"));
        java.math.BigDecimal buyAmount = new java.math.BigDecimal(text(p, "buy_amount"));
        holding(user, buy);
        if (sellAmount.signum() <= 0 || buyAmount.signum() <= 0) {
            throw new Refusal("0020004", "数量有误");
        }
        // The check and the debit happen under the map's lock. The map's own merge calls, used by
        // cancelOrder and match, take the same lock, so they cannot slip in between.
        synchronized (user.holdings) {
            if (holding(user, sell).compareTo(sellAmount) < 0) {
                throw new Refusal("0020005", "积分余额不足");
            }
            user.holdings.put(sell, user.holdings.get(sell).subtract(sellAmount));
        }
        Order order = new Order();
        // Built from the count of orders: the first order is 100001.
        order.id = String.valueOf(100000 + orders.size() + 1);
        order.user = user;
        order.sell = sell;
        order.buy = buy;
        order.sellAmount = sellAmount;
        order.buyAmount = buyAmount;
        order.time = now();
        orders.add(order);
        // Matching runs after the order is stored. match skips orders of the same user, so the new
        // order never matches itself.
        match(order);
        // Keeps the last 11 characters and masks the middle four, so "+86 13812345678" is shown as
        // 138****5678.
        String phone = user.phone.substring(user.phone.length() - 11);
        // Every published order goes to the front of the ticker, whether it matched or not.
        deals.add(0, "用户" + phone.substring(0, 3) + "****" + phone.substring(7) + " 发布 " + sellAmount.toPlainString()
                + point(sell).get("point_name").getAsString() + "换" + buyAmount.toPlainString() + point(buy).get("point_name").getAsString());
        JsonObject reply = new JsonObject();
        reply.addProperty("query_type", "subOrder");
        return reply;
    }

    static String now() {
        // A weekday name, a space, then yyyy-MM-dd HH:mm:ss. orderPage depends on that space
        // coming right before the date.
        return new java.text.SimpleDateFormat("E yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /**
     * An order as a row of the order lists. An order that sells the platform's own point is a
     * "buy" (swap = what is given, point = what is got); any other is a "sell" (point = what is
     * given, swap = what is got).
     */
    private JsonObject orderRow(Order order) {
        // point_type "1" marks the platform's own point, as commonPoint also uses.
        boolean buy = "1".equals(point(order.sell).get("point_type").getAsString());
        String swap = buy ? order.sell : order.buy;
        String got = buy ? order.buy : order.sell;
        JsonObject row = new JsonObject();
        row.addProperty("serial_number", order.id);
        row.addProperty("buy_or_sell", buy ? "buy" : "sell");
        row.addProperty("swap_name", point(swap).get("point_name").getAsString());
        row.addProperty("swap_cv", point(swap).get("point_cv").getAsString());
        row.addProperty("child_id_swap", swap);
        row.addProperty("swap_amount", (buy ? order.sellAmount : order.buyAmount).toPlainString());
        row.addProperty("point_name", point(got).get("point_name").getAsString());
        row.addProperty("point_cv", point(got).get("point_cv").getAsString());
        row.addProperty("child_id_point", got);
        row.addProperty("buy_sell_amount", (buy ? order.buyAmount : order.sellAmount).toPlainString());
        // Matching is all or nothing, so the dealt amounts equal the ordered ones.
        row.addProperty("deal_swap_amount", (buy ? order.sellAmount : order.buyAmount).toPlainString());
        row.addProperty("deal_amount", (buy ? order.buyAmount : order.sellAmount).toPlainString());
        row.addProperty("commit_time", order.time);
        row.addProperty("end_time", order.endTime);
        row.addProperty("end_name", "2".equals(order.state) ? "已撤单" : "已完成");
        return row;
    }

    /** One page of the user's orders in a state, newest first; done and cancelled ones of the month query_time (yyyyMM). */
    private JsonObject orderPage(User user, JsonObject p, String state, String listKey) {
        List<Order> mine = new ArrayList<>();
        // Iterating a synchronized list needs its lock.
        synchronized (orders) {
            for (Order order : orders) {
                // Pending orders skip the month filter. For the others, removing dashes turns "
                // yyyy-MM-dd" into " yyyyMMdd", so " " plus query_time matches the year and month
                // right after the weekday. An empty query_time matches every ended order.
                boolean inMonth = "0".equals(state) || order.endTime.replace("-", "").contains(" " + text(p, "query_time"));
                if (order.user == user && state.equals(order.state) && inMonth) {
                    // Inserting at the front reverses publish order, so the newest comes first.
                    mine.add(0, order);
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Order order : mine) {
            rows.add(orderRow(order));
        }
        return page(rows, p, listKey);
    }

    /** Cancels a pending order of the user's; the amount it held goes back to the holding. */
    private JsonObject cancelOrder(User user, JsonObject p) {
        // An order of another user is not found, just as an unknown serial is not, and is refused
        // with 0020007.
        synchronized (orders) {
            for (Order order : orders) {
                if (order.id.equals(text(p, "serial_number")) && order.user == user) {
                    if (!"0".equals(order.state)) {
                        throw new Refusal("0020006", "订单已结束，不能撤单");
                    }
                    order.state = "2";
                    order.endTime = now();
                    // Gives back what subOrder took from the sold programme's holding.
                    user.holdings.merge(order.sell, order.sellAmount, java.math.BigDecimal::add);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("query_type", "cancelOrder");
                    return reply;
                }
            }
        }
        throw new Refusal("0020007", "订单不存在");
    }

    /** A new order deals with a pending one of another user that gives exactly what it asks and asks exactly what it gives. */
    private void match(Order order) {
        // Orders are scanned in publish order, so the oldest matching pending order wins.
        // compareTo makes 10 and 10.00 equal.
        synchronized (orders) {
            for (Order other : orders) {
                if ("0".equals(other.state) && other.user != order.user && other.sell.equals(order.buy) && other.buy.equals(order.sell)
                        && other.sellAmount.compareTo(order.buyAmount) == 0 && other.buyAmount.compareTo(order.sellAmount) == 0) {
                    for (Order done : new Order[]{order, other}) {
                        // Both orders end together. Each user is credited with what they bought;
                        // what they sold was already taken when each order was published.
                        done.state = "1";
                        done.endTime = now();
                        done.user.holdings.merge(done.buy, done.buyAmount, java.math.BigDecimal::add);
                    }
                    return;
                }
            }
        }
    }

    /** Page pPage of pSize rows under listKey; "total" is the count of all rows, "0" past the last page. */
    private static JsonObject page(JsonArray rows, JsonObject p, String listKey) {
        // pPage counts from 1. With pSize 10 and 25 rows, page 2 gives rows 10 to 19 with total
        // "25", and page 4 gives no rows with total "0". A value that will not parse ends as 9999.
        int size = Integer.parseInt(text(p, "pSize"));
        int from = (Integer.parseInt(text(p, "pPage")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            // Copied so the reply cannot reach the rows' source.
            list.add(rows.get(i).deepCopy());
        }
        JsonObject reply = new JsonObject();
        // Always "Pages" here; bindPoints then sets it from the request.
        reply.addProperty("query_type", "Pages");
        reply.addProperty("total", String.valueOf(list.size() == 0 ? 0 : rows.size()));
        reply.addProperty("page", text(p, "pPage"));
        reply.add(listKey, list);
        return reply;
    }

    /** The share outcomes reported, oldest first. */
    public final List<JsonObject> shareResults = Collections.synchronizedList(new ArrayList<JsonObject>());

    /** A page's title and text for sharing: the banner that links to it; a page it does not know is refused. */
    private JsonObject analysisUrl(String url) {
        for (JsonElement element : data.getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject();
            // The url must equal a banner's contenturl exactly. An empty url is never matched and
            // is refused with 0040001.
            if (!url.isEmpty() && url.equals(banner.get("contenturl").getAsString())) {
                JsonObject reply = new JsonObject();
                reply.addProperty("title", banner.get("contenttitle").getAsString());
                reply.addProperty("content", "换点 · " + banner.get("contenttitle").getAsString());
                return reply;
            }
        }
        throw new Refusal("0040001", "无法解析该链接");
    }

    /**
     * The first programme of type "1"; orderRow uses the same type test to spot the platform
     * point.
     */
    JsonObject commonPoint() {
        for (JsonElement point : data.getAsJsonArray("points")) {
            if ("1".equals(point.getAsJsonObject().get("point_type").getAsString())) {
                return point.getAsJsonObject();
            }
        }
        throw new Refusal("0020001", "积分不存在");
    }

    /** Each programme's rate against the platform's own point. */
    private JsonObject quotePrice() {
        JsonObject common = commonPoint();
        JsonArray quotes = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("points")) {
            JsonObject point = element.getAsJsonObject();
            // Compared by identity, which works because both come from the same array in data.
            if (point == common) {
                continue;
            }
            JsonObject quote = new JsonObject();
            quote.addProperty("name_point", point.get("point_name").getAsString());
            quote.addProperty("name_common", common.get("point_name").getAsString());
            // The rate stored in data, the same one that convert multiplies by.
            quote.addProperty("quote_price", point.get("rate").getAsString());
            quote.addProperty("point_cv", point.get("point_cv").getAsString());
            quote.addProperty("common_cv", common.get("point_cv").getAsString());
            quote.addProperty("child_id_point", point.get("child_id_point").getAsString());
            quote.addProperty("child_id_common", common.get("child_id_point").getAsString());
            // each field of both programmes' ways of binding, under _point and _common
            for (JsonObject side : new JsonObject[] {point, common}) {
                for (String key : side.keySet()) {
                    if (key.startsWith("pointsbind")) {
                        // A key pointsbindX of the programme becomes pointsbindX_point, and the
                        // same key of the platform point becomes pointsbindX_common.
                        quote.add(key + (side == point ? "_point" : "_common"), side.get(key));
                    }
                }
            }
            quotes.add(quote);
        }
        JsonObject reply = new JsonObject();
        reply.add("quotePrice", quotes);
        // Counts only the quotes, so the platform point itself is not included.
        reply.addProperty("total", String.valueOf(quotes.size()));
        return reply;
    }
}
