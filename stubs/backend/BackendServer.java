// Backend stand-in: a small HTTP server on 127.0.0.1 that answers the app's REST endpoints from an in-memory Store
// (the real backend can't be had); start with BackendServer.start(port) or main(port, default 8085).
package backend;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class BackendServer {

    static final String API = "/user-api/user/api/";
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    private static final int[] COLOURS = {0xB3D4F5, 0xF5D0A9, 0xB8E0C2, 0xE0C3E8, 0xD9D9D9};
    private static final Map<Integer, byte[]> PLACEHOLDERS = new ConcurrentHashMap<>();
    final Store db;
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Object[]> routes = new HashMap<>();
    private final HttpServer server;

    private BackendServer(HttpServer server) throws IOException {
        this.server = server;
        db = new Store(url(), "catalog", "content", "help");
        // each seeded picture is a file of its own: a small plain placeholder, one colour per folder (service, shop, user, ...)
        for (String name : db.pictures) {
            int rgb = COLOURS[Math.floorMod(name.split("/")[0].hashCode(), COLOURS.length)];
            if (!PLACEHOLDERS.containsKey(rgb)) PLACEHOLDERS.put(rgb, placeholder(rgb));
            files.put(name, PLACEHOLDERS.get(rgb));
        }
    }

    interface Api {
        Object call(Req r) throws Exception;
    }

    /** A refused call: code other than 10200 and a message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Data with a message of its own (and the envelope's count, the total of a paged list). */
    static class Reply {
        final String message;
        final Object data;
        Integer count;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    static Fail fail(String message) {
        return new Fail(10500, message);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        UserApi.register(b);
        CatalogApi.register(b);
        OrderApi.register(b);
        HelpApi.register(b);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code generated for a phone (tests read it here). */
    public static String smsCode(String phone) {
        return SMS.get(phone);
    }

    static String newSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SMS.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Plays the merchant side on a service order: status 2 accepted, 3 serving, 4 done; addPrice above 0 asks that much more. */
    public void merchant(long orderId, int status, double addPrice, String reason) {
        OrderApi.merchant(db, orderId, status, addPrice, reason);
    }

    /** Plays the merchant shipping a paid mall order. */
    public void ship(long orderId, String carrier, String number) {
        OrderApi.ship(db, orderId, carrier, number);
    }

    /** Plays a member joining a captain's group buy at DATE (yyyy-MM-dd HH:mm:ss): NUMBER of the group's product. */
    public void joinTeam(long teamId, long uid, int number, String date) {
        HelpApi.join(db, teamId, uid, number, date);
    }

    /** A 64 x 64 PNG of one colour. */
    static byte[] placeholder(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("Backend stand-in listening on " + b.url());
    }

    /** A public endpoint; path relative to /user-api/user/api/ unless it starts with '/'. */
    void on(String path, Api api) {
        routes.put(path.startsWith("/") ? path : API + path, new Object[]{false, api});
    }

    /** An endpoint that needs a logged-in user (valid uid/token headers). */
    void user(String path, Api api) {
        routes.put(path.startsWith("/") ? path : API + path, new Object[]{true, api});
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(ex, 200, files.get(path.substring(7)), "application/octet-stream");
                return;
            }
            Object[] route = routes.get(path);
            if (route == null) {
                send(ex, 404, "{\"code\":404,\"message\":\"no such endpoint\"}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Req r = new Req(this, ex);
            Map<String, Object> env = new LinkedHashMap<>();
            String token = ex.getRequestHeaders().getFirst("token");
            boolean badToken = token != null && !token.isEmpty() && r.uid == 0;
            if (r.uid == 0 && ((Boolean) route[0] || badToken)) {
                env.put("code", 20107);
                env.put("message", "登录已失效，请重新登录");
            } else {
                try {
                    Object data = ((Api) route[1]).call(r);
                    env.put("code", 10200);
                    env.put("message", data instanceof Reply ? ((Reply) data).message : "成功");
                    env.put("data", data instanceof Reply ? ((Reply) data).data : data);
                    if (data instanceof Reply && ((Reply) data).count != null) env.put("count", ((Reply) data).count);
                } catch (Fail f) {
                    env.put("code", f.code);
                    env.put("message", f.getMessage());
                }
            }
            send(ex, 200, Store.GSON.toJson(env).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, ("{\"code\":500,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** One request: query, form, JSON and multipart fields merged into p; the session's user in uid. */
    static class Req {
        final Map<String, Object> p = new HashMap<>();
        final List<String> uploads = new ArrayList<>();
        final long uid;

        Req(BackendServer b, HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("json") && !text.isBlank()) {
                Object json = Store.GSON.fromJson(text, Object.class);
                if (json instanceof Map) p.putAll(Store.GSON.fromJson(text, new TypeToken<Map<String, Object>>() {
                }.getType()));
                else p.put("_body", json);
            } else if (type.contains("multipart")) {
                multipart(b, body, type.substring(type.indexOf("boundary=") + 9));
            } else if (!text.isBlank()) {
                form(text);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            Long u = token == null ? null : b.sessions.get(token);
            String uidHeader = ex.getRequestHeaders().getFirst("uid");
            uid = u != null && (uidHeader == null || Store.eq(uidHeader, u)) ? u : 0;
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private void multipart(BackendServer b, byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                String name = between(headers, "name=\"", "\"");
                String file = between(headers, "filename=\"", "\"");
                if (file != null) {
                    String stored = b.db.nextId() + "-" + file.replaceAll("[^A-Za-z0-9._-]", "_");
                    b.files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                    uploads.add(b.url() + "/files/" + stored);
                } else if (name != null) {
                    p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String between(String s, String a, String b) {
            int i = s.indexOf(a);
            return i < 0 ? null : s.substring(i + a.length(), s.indexOf(b, i + a.length()));
        }

        String s(String k) {
            return Store.s(p.get(k));
        }

        long l(String k) {
            return Store.l(p.get(k));
        }

        double d(String k) {
            return Store.d(p.get(k));
        }

        boolean has(String k) {
            return !s(k).isEmpty() && !s(k).equals("null");
        }

        /** The session's user, else the uid/userId the call names (calls that send no headers). */
        long user() {
            return uid != 0 ? uid : has("uid") ? l("uid") : l("userId");
        }

        /** Keeps the records whose field equals the request's parameter, for each key given. */
        List<Map<String, Object>> filter(List<Map<String, Object>> list, String... keys) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : list) {
                boolean ok = true;
                for (String k : keys) if (has(k) && !Store.eq(m.get(k), p.get(k))) ok = false;
                if (ok) out.add(m);
            }
            return out;
        }

        /** The page the request asks for (pageNum or pageNo, pageSize). */
        <T> List<T> slice(List<T> list) {
            int size = has("pageSize") ? (int) l("pageSize") : 10;
            int page = Math.max(1, (int) (has("pageNum") ? l("pageNum") : has("pageNo") ? l("pageNo") : 1));
            int from = Math.min(list.size(), (page - 1) * size);
            return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
        }

        /** The page as data, the total as the envelope's count. */
        Reply counted(List<?> list) {
            Reply r = new Reply("成功", slice(list));
            r.count = list.size();
            return r;
        }

        /** ListData: {count, records}. */
        Map<String, Object> page(List<?> list) {
            return Store.map("count", list.size(), "records", slice(list));
        }

        /** Meters from the request's latitude/longitude to a record's. */
        long distance(Map<String, Object> m) {
            if (!has("latitude") || Store.d(m.get("latitude")) == 0) return 0;
            double la1 = Math.toRadians(d("latitude")), la2 = Math.toRadians(Store.d(m.get("latitude")));
            double dl = Math.toRadians(Store.d(m.get("longitude")) - d("longitude"));
            double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl);
            return Math.round(6371000 * Math.acos(Math.min(1, c)));
        }
    }
}
