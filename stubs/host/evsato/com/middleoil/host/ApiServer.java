/*
 * A small working replacement for the app's API server, which can't be had here. It serves every
 * endpoint the app calls over HTTP on 127.0.0.1, keeps real in-memory state seeded from
 * api-seed.json, and answers {"success":1,"data":[...]} as the app's callbacks read them.
 * Used by the start and the tests alike.
 */
package evsato.com.middleoil.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import android.os.Looper;

import org.robolectric.shadows.ShadowChoreographer;

import evsato.com.middleoil.util.ApiConstants;

import static org.robolectric.Shadows.shadowOf;

public class ApiServer {

    private final HttpServer server;
    private final JSONObject data;
    private int nextId = 100;
    private volatile long lastAnswer = System.currentTimeMillis();

    private ApiServer() throws Exception {
        try (InputStream in = ApiServer.class.getResourceAsStream("/api-seed.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server on a free port of 127.0.0.1 and points the app's ApiConstants.baseUrl at it.
     * The host then draws frames at vsync pace as the clock runs, as a device does (screens that
     * lay out again before every draw would otherwise never let the main looper go idle).
     */
    public static ApiServer serve() throws Exception {
        ShadowChoreographer.setPaused(true);
        ApiServer apiServer = new ApiServer();
        ApiConstants.baseUrl = "http://127.0.0.1:" + apiServer.server.getAddress().getPort() + "/";
        return apiServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** Lets the main looper run until the replies are in: half a second with no request answered. */
    public void settle() throws InterruptedException {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - Math.max(start, lastAnswer) < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath().substring(1);
        JSONObject answer;
        try {
            synchronized (this) {
                answer = answer(path, params);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        lastAnswer = System.currentTimeMillis();
    }

    /** The answer for one endpoint, or null for an address the app's server does not have. */
    private JSONObject answer(String path, Map<String, String> params) throws Exception {
        switch (path) {
            case "ad/sliders": return list("sliders");
            case "ad/piles": return list("piles");
            case "user/info": return list("info");
            case "user/cars": return list("cars");
            case "user/car_types": return list("car_types");
            case "user/car_colors": return list("car_colors");
            case "user/car_brands": return list("car_brands");
            case "user/invoices": return list("invoices");
            case "user/car_add": {
                JSONObject car = new JSONObject()
                        .put("id", String.valueOf(nextId++))
                        .put("plate_number", params.get("plate_number"))
                        .put("car_brand", name("car_brands", params.get("id_car_brand")))
                        .put("car_type", name("car_types", params.get("id_car_type")))
                        .put("car_color", name("car_colors", params.get("id_car_color")));
                data.getJSONArray("cars").put(car);
                return result(1, car);
            }
            case "user/invoice_add": {
                String id = params.getOrDefault("id", "");
                int index = indexOf("invoices", id);
                if (!id.isEmpty() && index < 0) return result(0, null);
                JSONObject invoice = new JSONObject()
                        .put("id", id.isEmpty() ? String.valueOf(nextId++) : id)
                        .put("head_name", params.get("head_name"))
                        .put("address", params.get("address"))
                        .put("isDefault", params.get("default"))
                        .put("sequence", params.get("sequence"));
                JSONArray invoices = data.getJSONArray("invoices");
                if (index < 0) invoices.put(invoice); else invoices.put(index, invoice);
                return result(1, invoice);
            }
            case "user/invoice_remove": {
                int index = indexOf("invoices", params.get("id"));
                if (index < 0) return result(0, null);
                return result(1, data.getJSONArray("invoices").remove(index));
            }
            default: return null;
        }
    }

    private JSONObject list(String key) throws Exception {
        return new JSONObject().put("success", 1).put("data", new JSONArray(data.getJSONArray(key).toString()));
    }

    private static JSONObject result(int success, Object item) throws Exception {
        JSONArray array = new JSONArray();
        if (item != null) array.put(item);
        return new JSONObject().put("success", success).put("data", array);
    }

    private int indexOf(String key, String id) throws Exception {
        JSONArray array = data.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString("id").equals(id)) return i;
        }
        return -1;
    }

    private String name(String key, String id) throws Exception {
        int index = indexOf(key, id);
        return index < 0 ? "" : data.getJSONArray(key).getJSONObject(index).getString("name");
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        Map<String, String> params = new HashMap<>();
        for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
