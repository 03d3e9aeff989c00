// Stand-in for the app's backend server, for running here (not the real server): HTTP on 127.0.0.1:18080
// (dis/wap/img/dl prefixes) and an embedded MQTT broker (moquette) on 127.0.0.1:18883 for push.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class StubServer {
    public static final String HOST = "127.0.0.1";
    public static final int HTTP_PORT = 18080, MQTT_PORT = 18883;
    static final String MQTT_USER = "shipper", MQTT_PASSWORD = "stub-push";

    private static StubServer instance;

    final Backend backend = new Backend(this::publish);
    private Server broker;

    /** Starts HTTP and the broker once per JVM and returns the running instance. */
    public static synchronized StubServer start() {
        if (instance == null) {
            StubServer s = new StubServer();
            try {
                s.open();
            } catch (IOException e) {
                if (s.broker != null) s.broker.stopServer(); // it started, the HTTP port did not
                throw new IllegalStateException("stub server could not start: " + e, e);
            }
            instance = s;
        }
        return instance;
    }

    /** The SMS stand-in: the last captcha code issued for this mobile (null if none). */
    public String lastCaptcha(String mobile) {
        return backend.lastCaptcha(mobile);
    }

    /** Configures the latest app version; path is a local file served under the download prefix by its name. */
    public void setLatestVersion(int versionCode, String versionNum, String path) {
        backend.setLatestVersion(versionCode, versionNum, path);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        new CountDownLatch(1).await();
    }

    private void open() throws IOException {
        Properties p = new Properties();
        p.setProperty("host", HOST);
        p.setProperty("port", String.valueOf(MQTT_PORT));
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        Server b = new Server();
        b.startServer(new MemoryConfig(p), Collections.emptyList(), null,
                (clientId, user, pw) -> MQTT_USER.equals(user) && pw != null
                        && MQTT_PASSWORD.equals(new String(pw, StandardCharsets.UTF_8)), null);
        broker = b;

        HttpServer http = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> daemon(r, "stub-http")));
        http.createContext("/dis/", this::serveTrade);
        http.createContext("/wap/", this::serveWap);
        http.createContext("/img/", this::serveImage);
        http.createContext("/dl/", this::serveDownload);
        http.start();
        Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stub-expiry"))
                .scheduleWithFixedDelay(backend::expire, 5, 5, TimeUnit.SECONDS);
        System.out.println("[stub-server] started: http " + HOST + ":" + HTTP_PORT + ", mqtt " + HOST + ":" + MQTT_PORT);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private void publish(String topic, String json) {
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(json.getBytes(StandardCharsets.UTF_8))).build(), "stub-server");
    }

    // ---- /dis/controller.do?trade ----
    private void serveTrade(HttpExchange ex) throws IOException {
        JSONObject reply = new JSONObject(true);
        int code = 0;
        String msg = "";
        Object data = new JSONObject();
        try {
            Map<String, String> form = new HashMap<>();
            Map<String, Upload> files = new HashMap<>();
            readForm(ex, form, files);
            String dataText = form.get("data");
            JSONObject d = dataText == null || dataText.trim().isEmpty() ? new JSONObject() : JSON.parseObject(dataText);
            data = backend.trade(form.get("txcode"), form, d, files.get("savefile"));
        } catch (Backend.Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (RuntimeException e) {
            code = Backend.ERR_INPUT;
            msg = "请求数据有误: " + e.getMessage();
        }
        reply.put("resultCode", code);
        reply.put("errMessage", msg);
        reply.put("data", data);
        send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
    }

    static final class Upload {
        final String fileName, contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static void readForm(HttpExchange ex, Map<String, String> form, Map<String, Upload> files) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), form, files);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
        }
    }

    private static void parseUrlEncoded(String s, Map<String, String> form) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int headEnd = indexOf(body, crlf2, start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(body, headEnd + 4, next - 2); // without the CRLF before the delimiter
            String name = headerParam(head, "name"), fileName = headerParam(head, "filename");
            if (fileName != null) files.put(name, new Upload(fileName, null, value)); // typed by its name on upload
            else form.put(name, new String(value, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    /** A quoted parameter of the part's Content-Disposition ({@code ; key="value"}), or null. */
    private static String headerParam(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ---- /wap/: the agreement, help and price pages ----
    private void serveWap(HttpExchange ex) throws IOException {
        String page = ex.getRequestURI().getPath().substring("/wap/".length());
        String html = backend.wapPage(page);
        if (html == null) notFound(ex);
        else send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- /img/<imgPath>: uploaded images (and the drivers' pictures named in drivers.json) ----
    private void serveImage(HttpExchange ex) throws IOException {
        Upload img = backend.image(ex.getRequestURI().getPath().substring("/img/".length()));
        if (img == null) notFound(ex);
        else send(ex, 200, img.contentType, img.bytes);
    }

    // ---- /dl/<file name>: the latest version's file ----
    private void serveDownload(HttpExchange ex) throws IOException {
        File f = backend.download(ex.getRequestURI().getPath().substring("/dl/".length()));
        if (f == null || !f.isFile()) notFound(ex);
        else send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(f.toPath()));
    }
}
