/*
 * Stand-in for the bank's server: the HTTP side. It loads the data file, keeps a route table
 * (method and path -> handler method), reads each request's JSON body and the session cookie, and
 * wraps every answer in the envelope that the app's ResponseObject reads
 * ({"Success", "Status", "Error", "Messages", "Result"}).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class BankServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A handler of one route: computes the reply from the request and the data. */
    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One request: method, path below the root, query, headers, JSON body and session. */
    static class Call {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, List<String>> headers;
        String rawBody = "";
        JsonObject body = new JsonObject();
        Sessions.Session session;

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        String cookie(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() == null || !e.getKey().equalsIgnoreCase("Cookie")) continue;
                for (String line : e.getValue()) {
                    for (String part : line.split(";")) {
                        String[] kv = part.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equals(name)) return kv[1];
                    }
                }
            }
            return null;
        }

        String text(String field) {
            return Json.str(body, field);
        }

        /** The form fields of a url-encoded body (used by the identity pages). */
        Map<String, String> form() {
            return parseQuery(rawBody);
        }
    }

    /** An answer: status, content type, body and extra headers. */
    static class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        String body = "";
        final Map<String, List<String>> headers = new LinkedHashMap<>();

        Reply header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    /**
     * The last request read (its method and path, and its headers), kept for tests that look at what
     * reached the server. It is kept in the JVM's system properties, which all of Robolectric's
     * sandboxes share: the server that runs may have been started from another sandbox's copy of
     * this class.
     */
    private static final String LAST_REQUEST = "stubs.server.lastRequest", LAST_HEADERS = "stubs.server.lastHeaders", DATA = "stubs.server.data";
    final Store store;
    final Sessions sessions = new Sessions();

    BankServer(Store store) {
        this.store = store;
        new StartRoutes(this).register();
        new LoginRoutes(this).register();
        new AccountRoutes(this).register();
        new AccountAreaRoutes(this).register();
        new MessageRoutes(this).register();
        new AlertRoutes(this).register();
        new DocumentRoutes(this).register();
        new SurveyRoutes(this).register();
        new CustomerRoutes(this).register();
        new LoginWorkflowRoutes(this).register();
        new SettingsRoutes(this).register();
        new PersonalDataRoutes(this).register();
        new DashboardRoutes(this).register();
        new CardRoutes(this).register();
        new Identity(this).register();
        new ProductRoutes(this).register();
        new OpenBankingRoutes(this).register();
        new LoanRoutes(this).register();
        new MoveMoneyRoutes(this).register();
        new OnBoardingRoutes(this).register();
        new PasswordRecoveryRoutes(this).register();
        new KycRoutes(this).register();
        new PendingOperationRoutes(this).register();
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), handler);
    }

    // region envelope

    /** A successful answer whose "Result" is the given value. */
    static Reply ok(JsonElement result) {
        return json(200, envelope(result));
    }

    static JsonObject envelope(JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Success", true);
        envelope.addProperty("Status", "Ok");
        envelope.add("Messages", new com.google.gson.JsonArray());
        if (result != null) envelope.add("Result", result);
        return envelope;
    }

    /** A refused answer: an "Error" object that the app's BaseModel turns into onTaskFailed. */
    static Reply error(int status, String code, String message, boolean business) {
        JsonObject error = new JsonObject();
        error.addProperty("Code", code);
        error.addProperty("Description", message);
        error.addProperty("Message", message);
        error.addProperty("Type", business ? "Business" : "Technical");
        error.addProperty("IsBusinessError", business);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Success", false);
        envelope.addProperty("Status", "Error");
        envelope.add("Error", error);
        envelope.add("Messages", new com.google.gson.JsonArray());
        return json(status, envelope);
    }

    static Reply businessError(String code, String message) {
        return error(200, code, message, true);
    }

    static Reply json(int status, JsonElement body) {
        Reply reply = new Reply();
        reply.status = status;
        reply.body = GSON.toJson(body);
        return reply;
    }

    // endregion

    void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = read(exchange);
            System.getProperties().put(LAST_HEADERS, call.headers);
            System.getProperties().put(LAST_REQUEST, call.method + " " + call.path);
            Handler handler = routes.get(call.method + " " + call.path.toLowerCase(Locale.ROOT));
            // a path with ids in it, e.g. "a/document/7/2", is served by the route "a/document/*"
            for (String path = call.path; handler == null && path.contains("/"); ) {
                path = path.substring(0, path.lastIndexOf('/'));
                handler = routes.get(call.method + " " + path.toLowerCase(Locale.ROOT) + "/*");
            }
            if (handler == null) {
                reply = error(404, "404", "No service at " + call.method + " /" + call.path, false);
            } else if (call.path.toLowerCase(Locale.ROOT).startsWith("private/") && call.session == null) {
                reply = error(401, "401", "The session has ended. Please log in again.", false);
            } else {
                synchronized (store) {
                    reply = handler.handle(call);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "5", "The server could not handle the request: " + e.getMessage(), false);
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, List<String>> e : reply.headers.entrySet()) {
            for (String value : e.getValue()) exchange.getResponseHeaders().add(e.getKey(), value);
        }
        if (!exchange.getRequestURI().getPath().startsWith("/device/")) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getRawPath();
        while (path.startsWith("/")) path = path.substring(1);
        call.path = URLDecoder.decode(path, "UTF-8");
        call.query = parseQuery(exchange.getRequestURI().getRawQuery());
        call.headers = exchange.getRequestHeaders();
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
            call.rawBody = buffer.toString("UTF-8");
        }
        String type = call.header("Content-Type");
        if (!call.rawBody.trim().isEmpty() && (type == null || !type.contains("form-urlencoded"))) {
            JsonElement parsed = JsonParser.parseString(call.rawBody);
            if (parsed.isJsonObject()) call.body = parsed.getAsJsonObject();
        }
        call.session = sessions.find(call.cookie(Sessions.COOKIE));
        return call;
    }

    /** The method and path (below the root) of the last request, e.g. "GET public/latestUpdateNotes". */
    public static String lastRequest() {
        return (String) System.getProperties().get(LAST_REQUEST);
    }

    /** A header of the last request, or null. */
    @SuppressWarnings("unchecked")
    public static String lastRequestHeader(String name) {
        Call call = new Call();
        call.headers = (Map<String, List<String>>) System.getProperties().get(LAST_HEADERS);
        return call.headers == null ? null : call.header(name);
    }

    /** The data that the running server keeps now (what the jobs changed in it), as JSON text. */
    public static String data() {
        return String.valueOf(System.getProperties().get(DATA));
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (IOException ignored) {
                // UTF-8 is always there
            }
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("server.port", "18080"));
        String dataPath = System.getProperty("server.data", "stubs/server/data.json");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        BankServer server = new BankServer(new Store(data));
        System.getProperties().put(DATA, data);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        System.out.println("Bank server stand-in on http://127.0.0.1:" + port + "/ with data from " + dataPath);
    }
}
