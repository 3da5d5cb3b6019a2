package com.taldatec.mars24.backend;

// Stand-in for the app's backend (not served): a small HTTP server on this machine that answers every
// endpoint of ApiService (under "/" and "/passport/") and WeChat's two OAuth GETs from its own store,
// seeded from seed.json beside this class. Start it with start(port) or main(args).

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store = new Store();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        store.base = baseUrl();
    }

    /** Starts the server on the given port of this machine (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer b = new BackendServer(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        String host = server.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to the phone, as a person would read it from the SMS. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** The code shown by the last picture from account/getGraphCode. */
    public String lastGraphCode() {
        return store.lastGraphCode();
    }

    public static void main(String[] args) {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String route = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (route.startsWith("passport/")) route = route.substring("passport/".length());
            Map<String, String> query = Store.form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (route.startsWith("img/")) {
                send(ex, 200, "image/png", Images.solid(route));
            } else if (route.startsWith("upload/")) {
                Store.Part f = store.uploaded(route);
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.type, f.data);
            } else if (route.equals("account/getGraphCode")) {
                send(ex, 200, "image/png", Images.code(store.newGraphCode()));
            } else if (route.startsWith("sns/")) {
                boolean token = route.equals("sns/oauth2/access_token");
                Map<String, Object> o = token ? store.wxToken(query) : route.equals("sns/userinfo") ? store.wxUser(query) : null;
                if (o == null) o = Store.m("errcode", token ? 40029 : 40001, "errmsg", token ? "invalid code" : "invalid access_token");
                json(ex, o.containsKey("errcode") ? 400 : 200, o);
            } else {
                Store.Req r = new Store.Req();
                r.p.putAll(query);
                parseBody(route, ex.getRequestHeaders().getFirst("Content-Type"), body, r);
                Object obj = store.call(route, r);
                json(ex, 200, envelope(1, obj instanceof String ? (String) obj : "ok", obj));
            }
        } catch (Store.ApiError e) {
            json(ex, e.code == 404 ? 404 : 200, envelope(e.code, e.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 200, envelope(0, "服务器繁忙,请稍后再试", null));
        } finally {
            ex.close();
        }
    }

    /** JSON bodies for querycoins and user/login, multipart for the upload, form fields for the rest (whatever Content-Type says). */
    private static void parseBody(String route, String contentType, byte[] body, Store.Req r) {
        if (route.equals("market/coin/querycoins") || route.equals("user/login")) {
            r.json = Store.jsonObject(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (route.equals("mgr/picture/upload")) {
            r.parts = multipart(contentType, body);
            for (Store.Part p : r.parts.values()) {
                if (p.filename == null) r.p.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            }
        } else {
            r.p.putAll(Store.form(new String(body, StandardCharsets.UTF_8).trim()));
        }
    }

    private static Map<String, Store.Part> multipart(String contentType, byte[] body) {
        String boundary = null;
        Matcher m = Pattern.compile("boundary=\"?([^\";,]+)").matcher(contentType == null ? "" : contentType);
        if (m.find()) boundary = m.group(1);
        int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (boundary == null && eol > 2 && body[0] == '-' && body[1] == '-') boundary = new String(body, 2, eol - 2, StandardCharsets.ISO_8859_1);
        if (boundary == null) throw new Store.ApiError(2, "multipart 请求缺少 boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Store.Part> parts = new HashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Store.Part p = new Store.Part();
            p.name = attr(headers, "name");
            p.filename = attr(headers, "filename");
            Matcher t = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
            p.type = t.find() ? t.group(1).trim() : null;
            p.data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            if (p.name != null) parts.put(p.name, p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static Map<String, Object> envelope(int code, String msg, Object obj) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("code", code);
        e.put("msg", msg);
        if (obj != null) e.put("obj", obj);
        return e;
    }

    private void json(HttpExchange ex, int status, Object o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", store.gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
    }
}
