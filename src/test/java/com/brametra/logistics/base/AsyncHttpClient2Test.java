/*
 * Starts a local HTTP server on a free port. The server records each request's Content-Type,
 * Cookie and body, always sets a session cookie, and answers 500 for paths ending in /fail and 200
 * for everything else. The post helper drives AsyncHttpClient2 with a handler that logs each
 * callback, tagged "+" if it ran on the main looper, and idles the main looper until the finish
 * callback arrives. The tests check callback order and thread, form and multipart encoding,
 * replacement of a repeated key, and that a cookie saved by one PersistentCookieStore is sent by a
 * new one.
 */
package com.brametra.logistics.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import com.brametra.logistics.base.http.AsyncHttpClient2;
import com.brametra.logistics.base.http.AsyncHttpResponseHandler;
import com.brametra.logistics.base.http.PersistentCookieStore;
import com.brametra.logistics.base.http.RequestParams;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Posts to a throwaway HTTP server on 127.0.0.1 the way SenderRequest does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncHttpClient2Test {

    private HttpServer server;
    private String url;
    /**
     * The server's handler thread writes here while the test thread reads, so every add is
     * synchronized.
     */
    private final List<String> requests = new ArrayList<String>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the URL below is built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            synchronized (requests) {
                requests.add(ex.getRequestHeaders().getFirst("Content-Type") + "\n"
                        + ex.getRequestHeaders().getFirst("Cookie") + "\n" + body);
            }
            boolean fail = ex.getRequestURI().getPath().endsWith("/fail");
            // Every response sets the session cookie, failures included.
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s42; Path=/");
            byte[] out = "{\"resultCode\":0}".getBytes("UTF-8");
            ex.sendResponseHeaders(fail ? 500 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/dis/controller.do?trade";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Posts and idles the main looper until onFinish; returns the callbacks in order. */
    private List<String> post(CookieStore store, String url, RequestParams params) throws Exception {
        final List<String> calls = new ArrayList<String>();
        AsyncHttpClient2 client = new AsyncHttpClient2();
        client.setCookieStore(store);
        client.post(url, params, new AsyncHttpResponseHandler() {
            public void onStart() { calls.add("start" + main()); }
            public void onSuccess(int status, Header[] headers, String body) {
                // The super call comes first. The expected order shows that it forwards the body
                // to onSuccess(String), which logs "body" before the success entry.
                super.onSuccess(status, headers, body);
                calls.add("success" + main() + status + body);
            }
            public void onSuccess(String body) { calls.add("body"); }
            public void onFailure(Throwable e) { calls.add("failure" + main()); }
            public void onFinish() { calls.add("finish" + main()); }
        });
        // Idling the main looper runs the callbacks the client has posted there. Only "finish+"
        // ends the wait early, which also proves the finish ran on the main thread; the loop
        // otherwise gives up after ten seconds.
        for (long end = System.currentTimeMillis() + 10000; !calls.contains("finish+") && System.currentTimeMillis() < end;) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The client must store the given cookie store in its HttpContext under
        // "http.cookie-store".
        assertSame(store, client.getHttpContext().getAttribute("http.cookie-store"));
        return calls;
    }

    private static String main() {
        return Looper.myLooper() == Looper.getMainLooper() ? "+" : "-";
    }

    @Test
    public void formThenMultipartWithTheSessionCookie() throws Exception {
        CookieStore store = new PersistentCookieStore(RuntimeEnvironment.getApplication());
        RequestParams params = new RequestParams();
        params.put("txcode", "login");
        params.put("data", "{\"name\":\"张三 & co\"}");
        params.put("sourceType", "1");
        // A repeated key replaces the earlier value, so the body carries only sourceType=0.
        params.put("sourceType", "0");
        assertEquals("[start+, body, success+200{\"resultCode\":0}, finish+]", post(store, url, params).toString());
        String[] first = requests.get(0).split("\n", 3);
        assertTrue(first[0].startsWith("application/x-www-form-urlencoded"));
        // The first request has no Cookie header; getFirst returns null, which string
        // concatenation records as "null".
        assertEquals("null", first[1]);
        // After decoding, the ampersand and the Chinese text inside the JSON value come back
        // intact as part of a single parameter.
        assertEquals("txcode=login&data={\"name\":\"张三 & co\"}&sourceType=0", URLDecoder.decode(first[2], "UTF-8"));

        File file = File.createTempFile("portrait", ".png");
        Files.write(file.toPath(), "PNGDATA".getBytes("UTF-8"));
        params = new RequestParams();
        params.put("txcode", "UploadPic");
        params.put("savefile", file);
        // a fresh store for the same process reloads the saved cookie
        post(new PersistentCookieStore(RuntimeEnvironment.getApplication()), url, params);
        String[] second = requests.get(1).split("\n", 3);
        // Adding a File parameter switches the request to multipart. Each text part carries its
        // own text/plain UTF-8 content type.
        assertTrue(second[0].startsWith("multipart/form-data; boundary="));
        // The second request sends the cookie set by the first response, even though it goes
        // through a newly built store.
        assertEquals("JSESSIONID=s42", second[1]);
        assertTrue(second[2].contains("name=\"txcode\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nUploadPic\r\n"));
        assertTrue(second[2].contains("name=\"savefile\"; filename=\"" + file.getName() + "\""));
        assertTrue(second[2].contains("\r\n\r\nPNGDATA\r\n"));
    }

    @Test
    public void serverErrorIsAFailureAndStillFinishes() throws Exception {
        List<String> calls = post(new PersistentCookieStore(RuntimeEnvironment.getApplication()),
                url.replace("/dis/controller.do?trade", "/fail"), new RequestParams());
        // A 500 status skips both success callbacks but still reaches finish on the main thread.
        assertEquals("[start+, failure+, finish+]", calls.toString());
    }
}
