package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarFile;

/**
 * Stand-in for the app's backend, which can't be had here: a small working replacement of the
 * server the Miners interfaces talk to. It runs in-process (JDK com.sun.net.httpserver) on
 * 127.0.0.1 with a free port; its state lives in memory, seeded at every start from the data file
 * stubs/standin-data.json (class-path resource "standin-data.json").
 *
 * <pre>
 * Use:
 *   StandInServer server = StandInServer.start();
 *   Config.isNonProduction();   // load Config first: its static block sets the real URLs
 *   Endpoint.javaBaseUrl = server.getBaseUrl(); JavaDomain.init();   // point the app at it
 *   ...
 *   server.stop();
 *
 * Add an area: write stubs/server/&lt;Area&gt;Endpoints.java with
 *   public static void register(StandInServer server) {
 *       server.get("/path", call -&gt; …);     // or server.post(…)
 *   }
 * Every class of package server whose name ends in "Endpoints" is registered at start, and the
 * area keeps its seed records under its own top-level key of standin-data.json: server.data("area").
 *
 * A Handler gets the Call and returns the data of the envelope
 *   {"code":200,"success":true,"msg":"操作成功","data":…}
 *   call.param(key), call.intParam(key, default)  a value from the query, the form or the JSON body
 *   call.body()         the JSON body (empty when there is none)
 *   call.requireUser()  the signed-in account record (token in header "Blade-Auth: bearer …");
 *                       a missing or unknown (expired) token answers 401 {"code":401,…}
 *   call.page(list)     the page current/size (defaults 1/10) of list:
 *                       {"records":[…],"total":n,"size":s,"current":c,"pages":p}
 *   throw new StandInServer.Fail(code, msg)   answers {"code":code,"success":false,"msg":msg} with
 *                       HTTP status code (400 for a refused action)
 *   return StandInServer.raw(status, json)    answers json as it is, without envelope
 *   server.issueToken(account)                a new token for an account record
 * Handlers run one at a time, so they may change the state freely.
 * </pre>
 */
public class StandInServer {

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /**
     * A failed answer: {"code":code,"success":false,"msg":message} with HTTP status code.
     */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * An answer sent as it is, without envelope.
     */
    public static class Raw {
        final int status;
        final Object body;

        Raw(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();

    private StandInServer() throws Exception {
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("standin-data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::dispatch);
        for (String name : endpointClasses()) {
            Class.forName("server." + name).getMethod("register", StandInServer.class).invoke(null, this);
        }
    }

    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            server.http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void get(String path, Handler handler) {
        routes.put("GET " + path, handler);
    }

    public void post(String path, Handler handler) {
        routes.put("POST " + path, handler);
    }

    /**
     * The live state of an area (its top-level object of the data file).
     */
    public JSONObject data(String area) {
        return data.getJSONObject(area);
    }

    public String issueToken(JSONObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    public static Raw raw(int status, Object body) {
        return new Raw(status, body);
    }

    /**
     * One request as a handler sees it.
     */
    public class Call {
        private final HttpExchange exchange;
        private final Map<String, String> values = new HashMap<>();
        private final JSONObject body;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parseForm(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json") && !text.isEmpty()) {
                body = JSON.parseObject(text, Feature.OrderedField);
            } else {
                body = new JSONObject(true);
                parseForm(text);
            }
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        public String param(String key) {
            return values.containsKey(key) ? values.get(key) : body.getString(key);
        }

        public int intParam(String key, int defaultValue) {
            String value = param(key);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        public JSONObject body() {
            return body;
        }

        public JSONObject requireUser() {
            String auth = exchange.getRequestHeaders().getFirst("Blade-Auth");
            JSONObject account = auth == null ? null : tokens.get(auth.replaceFirst("(?i)^bearer\\s+", ""));
            if (account == null) {
                throw new Fail(401, "请求未授权，请重新登录");
            }
            return account;
        }

        public JSONObject page(List<?> list) {
            int current = Math.max(1, intParam("current", 1));
            int size = Math.max(1, intParam("size", 10));
            int from = Math.min(list.size(), (current - 1) * size);
            JSONObject page = new JSONObject(true);
            page.put("records", new JSONArray(new ArrayList<Object>(list.subList(from, Math.min(list.size(), from + size)))));
            page.put("total", list.size());
            page.put("size", size);
            page.put("current", current);
            page.put("pages", (list.size() + size - 1) / size);
            return page;
        }
    }

    private synchronized void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Handler handler = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            if (handler == null) {
                throw new Fail(404, "no such endpoint: " + exchange.getRequestURI().getPath());
            }
            Object result = handler.handle(new Call(exchange));
            if (result instanceof Raw) {
                status = ((Raw) result).status;
                answer = ((Raw) result).body;
            } else {
                answer = envelope(200, true, "操作成功", result);
            }
        } catch (Fail fail) {
            status = fail.code;
            answer = envelope(fail.code, false, fail.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            answer = envelope(500, false, String.valueOf(e), null);
        }
        byte[] bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static JSONObject envelope(int code, boolean success, String msg, Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("success", success);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return envelope;
    }

    /**
     * The simple names of the classes of package server that end in "Endpoints".
     */
    private static List<String> endpointClasses() throws Exception {
        URL self = StandInServer.class.getResource("StandInServer.class");
        List<String> names = new ArrayList<>();
        if ("jar".equals(self.getProtocol())) {
            String path = self.getPath();
            try (JarFile jar = new JarFile(new File(new URL(path.substring(0, path.indexOf('!'))).toURI()))) {
                for (Enumeration<?> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String entry = entries.nextElement().toString();
                    if (entry.matches("server/\\w+Endpoints\\.class")) {
                        names.add(entry.substring(7, entry.length() - 6));
                    }
                }
            }
        } else {
            for (String file : new File(self.toURI()).getParentFile().list()) {
                if (file.matches("\\w+Endpoints\\.class")) {
                    names.add(file.substring(0, file.length() - 6));
                }
            }
        }
        Collections.sort(names);
        return names;
    }
}
