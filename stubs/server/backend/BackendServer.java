/*
 * Routes each request in handle: first to an Api handler, run while holding the api lock so that
 * no two handlers overlap, then to generated PNGs, download bodies, share pages and finally Oss,
 * with a JSON 404 when none of them claims the path and a 500 text answer for any throwable. Req
 * parses the whole body before routing.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The backend stand-in (not part of the app): a plain HTTP server on 127.0.0.1 that answers every
 * path of the app's UrlConfig from in-memory storage seeded from seed.json, plays the OSS object
 * store for image uploads, and serves placeholder images, the update package and car share pages.
 * Start it with {@link #start(int)} (0 = any free port) or run {@link #main} (port from the first
 * argument, default 8090). The app finds it through the system property server.url.
 */
public final class BackendServer {

    private final Http http;
    private final String baseUrl;
    final Api api;
    final Oss oss;

    private BackendServer(int port) throws IOException {
        http = new Http(port, this::handle);
        baseUrl = "http://127.0.0.1:" + http.getPort() + "/";
        oss = new Oss(baseUrl);
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject();
            api = new Api(seed, baseUrl, oss);
        }
    }

    /** Starts the stand-in on 127.0.0.1 at the given port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        log("listening at " + server.baseUrl);
        return server;
    }

    /** The base URL the app's UrlConfig puts in front of its paths; it ends with "/". */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop();
        log("stopped");
    }

    /** The last SMS code sent to a phone (it is logged as well, never sent anywhere). */
    public String sentCode(String phone) {
        synchronized (api) {
            return api.lastCode(phone);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Start the app with -Dserver.url=" + server.getBaseUrl());
    }

    static void log(String text) {
        System.out.println("[backend] " + text);
    }

    private void handle(Http.Exchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Req req = new Req(ex, path);
            Api.Handler handler = api.route(path);
            if (handler != null) {
                JsonObject answer;
                synchronized (api) {
                    answer = handler.handle(req);
                }
                log(ex.getRequestMethod() + " /" + path + " " + req.params.keySet() + " -> "
                        + answer.get("status") + " " + answer.get("message").getAsString());
                send(ex, 200, "application/json; charset=utf-8",
                        answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(4, path.length() - 4)));
            } else if (path.startsWith("download/")) {
                byte[] body = api.download(path.substring(9));
                send(ex, body == null ? 404 : 200, "application/vnd.android.package-archive",
                        body == null ? new byte[0] : body);
            } else if (path.startsWith("share/car/")) {
                String page;
                synchronized (api) {
                    page = api.sharePage(path.substring(10));
                }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "车辆不存在" : page).getBytes(StandardCharsets.UTF_8));
            } else if (!oss.handle(ex, path, req)) {
                JsonObject answer = Api.fail(404, "接口不存在");
                send(ex, 404, "application/json; charset=utf-8",
                        answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    static void send(Http.Exchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A solid 48x48 PNG in the colour the name gives as RRGGBB (placeholder art of the seed). */
    static byte[] png(String rgb) throws IOException {
        int c = rgb.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(rgb, 16) : 0x999999;
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(c >> 16);
                    z.write(c >> 8);
                    z.write(c);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /**
     * One request: the query, the body, and the parameters read from the query and from a form,
     * multipart or JSON body (a JSON body's fields become parameters and the whole body the "json"
     * parameter). A parameter not found there is looked up among the headers.
     */
    static final class Req {
        final String method;
        final Http.Headers headers;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final byte[] body;

        Req(Http.Exchange ex, String path) throws IOException {
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
            body = ex.getRequestBody().readAllBytes();
            form(ex.getRequestURI().getRawQuery(), query);
            params.putAll(query);
            if (path.startsWith("api/") || path.startsWith("auth/")) {
                String type = String.valueOf(headers.getFirst("Content-Type"));
                String text = new String(body, StandardCharsets.UTF_8);
                if (type.contains("multipart/")) {
                    multipart(text, type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"));
                } else if (text.trim().startsWith("{")) {
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    json.entrySet().forEach(e -> {
                        if (e.getValue().isJsonPrimitive()) {
                            params.put(e.getKey(), e.getValue().getAsString());
                        }
                    });
                    params.putIfAbsent("json", text);
                } else {
                    form(text, params);
                }
            }
        }

        /** The parameter, else the header of that name, else null; blank counts as absent. */
        String p(String name) {
            String v = params.containsKey(name) ? params.get(name) : headers.getFirst(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String p(String name, String other) {
            return p(name) != null ? p(name) : p(other);
        }

        int i(String name, int def) {
            try {
                return p(name) == null ? def : (int) Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String token() {
            String t = headers.getFirst("Authorization");
            if (t == null || t.isEmpty()) {
                t = headers.getFirst("token");
            }
            return t == null ? params.get("token") : t.replaceFirst("^Bearer ", "");
        }

        private static void form(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void multipart(String text, String boundary) {
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher m = java.util.regex.Pattern
                        .compile("name=\"([^\"]*)\"(; filename)?").matcher(part);
                if (split > 0 && m.find() && m.group(2) == null) {
                    params.put(m.group(1), part.substring(split + 4).replaceFirst("\r\n$", ""));
                }
            }
        }
    }

    static final Gson GSON = new Gson();
}
