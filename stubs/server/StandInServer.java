// Stand-in for the app's backend, which can't be had: answers network.ApiService on 127.0.0.1 from in-memory state seeded by data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.UnaryOperator;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StandInServer {
    private static final String TEXT = "text/plain; charset=utf-8";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Set<String> TOKEN_CALLS = Set.of("dashboard_banner", "user_status", "user_details",
            "update_profile", "game_list", "starline_game_list", "desawar_game_list", "place_bid",
            "transfer_points", "wallet_statement", "bid_history", "add_coins");
    private static StandInServer running;

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();      // token -> mobile
    private final Map<String, Integer> orders = new LinkedHashMap<>(); // order id -> amount

    /** An account. The field names are those of DataLogIN.Data, as in the data file. */
    static final class User {
        String mobile = "", username = "", email = "", account_holder_name = "", bank_account_no = "",
                ifsc_code = "", bank_name = "", branch_address = "", paytm_mobile_no = "",
                phonepe_mobile_no = "", gpay_mobile_no = "";
        int points;
        boolean live = true;
        final transient List<Map<String, Object>> statement = new ArrayList<>(); // newest first
        final transient List<Map<String, Object>> bids = new ArrayList<>();      // newest first
    }

    private StandInServer(int port) throws IOException {
        data = GSON.fromJson(Files.readString(Path.of(System.getProperty("standin.data", "stubs/server/data.json"))),
                JsonObject.class);
        for (JsonElement e : data.getAsJsonArray("users")) {
            User user = GSON.fromJson(e, User.class);
            users.put(user.mobile, user);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port or returns the running one; null if the port is taken (another classloader's). */
    public static synchronized StandInServer start(int port) {
        if (running != null) {
            return running;
        }
        try {
            running = new StandInServer(port);
            return running;
        } catch (BindException e) {
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port);
        if (server == null) {
            System.err.println("Port " + port + " is already in use");
            System.exit(1);
        }
        System.out.println("Stand-in server on " + server.base);
    }

    /** Signs the mobile in, as verify_user does, and returns the new token. */
    public synchronized String tokenFor(String mobile) {
        if (!users.containsKey(mobile)) {
            User user = new User();
            user.mobile = mobile;
            user.points = data.get("new_account_points").getAsInt();
            users.put(mobile, user);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        return token;
    }

    public synchronized int balanceOf(String mobile) {
        return account(mobile).points;
    }

    public synchronized void setBalance(String mobile, int points) {
        account(mobile).points = points;
    }

    private User account(String mobile) {
        return Optional.ofNullable(users.get(mobile)).orElseThrow(() -> new IllegalArgumentException("No account for " + mobile));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.split("/");
            if (path.startsWith("/api/") && parts.length == 3) {
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                Map<String, Object> answer;
                synchronized (this) {
                    answer = api(parts[2], form);
                }
                if (answer != null) {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
                    return;
                }
            } else if (path.equals("/")) {
                send(ex, 200, "text/html; charset=utf-8", homePage().getBytes(UTF_8));
                return;
            } else if (path.matches("/banner/[1-3]\\.png")) {
                send(ex, 200, "image/png", png(data.getAsJsonArray("banner_colors").get(path.charAt(8) - '1').getAsString()));
                return;
            } else if (parts.length == 3 && (parts[1].equals("chart") || parts[1].equals("pay"))) {
                String page;
                synchronized (this) {
                    page = parts[1].equals("chart") ? chartPage(parts[2]) : payPage(parts[2]);
                }
                if (page != null) {
                    send(ex, 200, "text/html; charset=utf-8", page.getBytes(UTF_8));
                    return;
                }
            }
            send(ex, 404, TEXT, ("Not found: " + path).getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, TEXT, e.toString().getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The answer of one api call, or null if there is no such call. */
    private Map<String, Object> api(String call, Map<String, String> form) {
        UnaryOperator<String> field = name -> form.getOrDefault(name, "").trim();
        if (call.equals("app_details")) {
            return ok("App details loaded", appDetails());
        }
        if (call.equals("verify_user")) {
            return verifyUser(field.apply("mobile"), field.apply("code"));
        }
        if (!TOKEN_CALLS.contains(call)) {
            return null;
        }
        String token = form.get("token");
        User user = users.get(tokens.get(token));
        if (user == null) {
            return answer("505", "failure", "Session expired, please sign in again", null);
        }
        return switch (call) {
            case "dashboard_banner" -> ok("Banner loaded", appDetails());
            case "user_status" -> userStatus(user);
            case "user_details" -> ok("Details loaded", userData(user, token));
            case "update_profile" -> {
                user.email = field.apply("email");
                user.username = field.apply("username");
                yield ok("Profile updated", userData(user, token));
            }
            case "game_list" -> {
                JsonArray markets = data.getAsJsonArray("markets").deepCopy();
                for (JsonElement m : markets) {
                    JsonObject market = m.getAsJsonObject();
                    market.addProperty("chart_url", base + "chart/" + market.get("id").getAsString());
                }
                yield ok("Games loaded", markets);
            }
            case "starline_game_list" -> ok("Starline games loaded", map("starlineChart", base + "chart/starline",
                    "starlineRates", data.get("starline_rates"), "starlineGame", data.get("starline_games")));
            case "desawar_game_list" -> ok("Desawar games loaded", Map.of("galiDesawarGame", data.get("desawar_games")));
            case "place_bid" -> placeBid(user, field.apply("bids"));
            case "transfer_points" -> transfer(user, number(field.apply("points")), field.apply("user_number"));
            case "wallet_statement" -> ok("Statement loaded", Map.of("statement", user.statement));
            case "bid_history" -> bidHistory(user, date(field.apply("from_date")), date(field.apply("to_date")));
            case "add_coins" -> addCoins(number(field.apply("amount")));
            default -> null;
        };
    }

    private Map<String, Object> verifyUser(String mobile, String code) {
        if (mobile.isEmpty()) {
            return fail("Please enter your mobile number");
        }
        if (code.isEmpty()) {
            return fail("Please enter the verification code");
        }
        String token = tokenFor(mobile); // creates the account if new
        return ok("Verified successfully", userData(users.get(mobile), token));
    }

    private Map<String, Object> userStatus(User user) {
        Map<String, Object> status = map("availablePoints", String.valueOf(user.points),
                "transferPoint", data.get("transfers_enabled").getAsBoolean() ? "1" : "0");
        data.getAsJsonObject("wallet").entrySet().forEach(e -> status.put(e.getKey(), e.getValue().getAsString()));
        return user.live ? ok("Status loaded", status) : answer("200", "failure", "Account is not active", status);
    }

    private Map<String, Object> placeBid(User user, String bidsJson) {
        JsonElement parsed;
        try {
            parsed = GSON.fromJson(bidsJson, JsonElement.class);
        } catch (JsonParseException e) {
            parsed = null;
        }
        if (parsed == null || !parsed.isJsonArray() || parsed.getAsJsonArray().size() == 0) {
            return fail("Please add at least one bid");
        }
        List<Map<String, Object>> kept = new ArrayList<>();
        Set<String> games = new LinkedHashSet<>();
        long total = 0;
        for (JsonElement e : parsed.getAsJsonArray()) {
            JsonObject bid = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String game = text(bid, "game_name"), digit = text(bid, "digit");
            int points = number(text(bid, "points"));
            if (points <= 0 || game.isEmpty() || digit.isEmpty()) {
                return fail("Invalid bid: each bid needs a game, a digit and positive points");
            }
            total += points;
            games.add(game);
            kept.add(map("game_name", game, "type", text(bid, "type"), "digit", digit, "points", String.valueOf(points),
                    "date", LocalDate.now().toString()));
        }
        if (total > user.points) {
            return fail("Insufficient balance");
        }
        user.points -= (int) total;
        user.bids.addAll(0, kept);
        record(user, -(int) total, "Bid on " + String.join(", ", games));
        return ok("Bid placed successfully", null);
    }

    private Map<String, Object> transfer(User user, int points, String to) {
        User other = users.get(to);
        if (!data.get("transfers_enabled").getAsBoolean()) {
            return fail("Point transfers are not enabled");
        } else if (points <= 0) {
            return fail("Please enter valid points");
        } else if (other == null) {
            return fail("No account with mobile number " + to);
        } else if (other == user) {
            return fail("You cannot transfer points to yourself");
        } else if (points > user.points) {
            return fail("Insufficient balance");
        }
        user.points -= points;
        other.points += points;
        record(user, -points, "Transfer to " + other.mobile);
        record(other, points, "Transfer from " + user.mobile);
        return ok("Points transferred", null);
    }

    private Map<String, Object> bidHistory(User user, LocalDate from, LocalDate to) {
        if (from == null || to == null || from.isAfter(to)) {
            return fail("Please choose a valid date range");
        }
        List<Map<String, Object>> found = user.bids.stream().filter(b -> {
            LocalDate day = LocalDate.parse((String) b.get("date"));
            return !day.isBefore(from) && !day.isAfter(to);
        }).toList();
        return found.isEmpty() ? answer("200", "failure", "No bids found", found) : ok("Bids loaded", found);
    }

    private Map<String, Object> addCoins(int amount) {
        if (amount <= 0) {
            return fail("Please enter a valid amount");
        }
        String id = "ORD" + (1001 + orders.size());
        orders.put(id, amount);
        return ok("Order created", map("payment_url", base + "pay/" + id, "order_id", id));
    }

    private String chartPage(String id) {
        String name = id.equals("starline") ? "Starline" : null;
        for (JsonElement m : data.getAsJsonArray("markets")) {
            JsonObject market = m.getAsJsonObject();
            name = market.get("id").getAsString().equals(id) ? market.get("name").getAsString() : name;
        }
        return name == null ? null : html(name + " chart", "<p>Results chart of " + escape(name) + ".</p>");
    }

    /** The site's front page, where an account that is not live is sent: the app's name and its contacts. */
    private String homePage() {
        JsonObject app = data.getAsJsonObject("app"), contacts = app.getAsJsonObject("contact_details");
        return html(app.get("name").getAsString(), "<p>Phone: " + escape(contacts.get("mobile_no_1").getAsString())
                + "</p><p>WhatsApp: " + escape(contacts.get("whatsapp_no").getAsString()) + "</p><p>Email: "
                + escape(contacts.get("email_1").getAsString()) + "</p><p>Channel: "
                + escape(contacts.get("telegram_channel_link").getAsString()) + "</p>");
    }

    private String payPage(String orderId) {
        Integer amount = orders.get(orderId);
        return amount == null ? null : html("Order " + orderId, "<p>Order " + escape(orderId) + " for " + amount
                + " points.</p><p>Payment is not available here: the order stays unpaid.</p>");
    }

    private JsonObject appDetails() {
        JsonObject details = data.getAsJsonObject("app").deepCopy(), images = new JsonObject();
        for (int i = 1; i <= 3; i++) {
            images.addProperty("banner_img_" + i, base + "banner/" + i + ".png");
        }
        details.add("banner_image", images);
        return details;
    }

    private static JsonObject userData(User user, String token) {
        JsonObject json = GSON.toJsonTree(user).getAsJsonObject();
        json.remove("points");
        json.remove("live");
        json.addProperty("token", token);
        return json;
    }

    private static void record(User user, int points, String remark) {
        user.statement.add(0, map("points", (points > 0 ? "+" : "") + points, "remark", remark,
                "date", LocalDateTime.now().format(MINUTE), "balance", String.valueOf(user.points)));
    }

    private static Map<String, Object> answer(String code, String status, String message, Object data) {
        Map<String, Object> answer = map("code", code, "status", status, "message", message);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    private static Map<String, Object> ok(String message, Object data) {
        return answer("200", "success", message, data);
    }

    private static Map<String, Object> fail(String message) {
        return answer("200", "failure", message, null);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    /** The whole number written in s, or -1 if it is not one. */
    private static int number(String s) {
        try {
            return new BigDecimal(s).intValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return form;
    }

    private static byte[] png(String colour) throws IOException {
        BufferedImage image = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(colour.substring(1), 16);
        for (int i = 0; i < 320 * 120; i++) {
            image.setRGB(i % 320, i / 320, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
