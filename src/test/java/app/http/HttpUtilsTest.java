/*
 * Runs HttpUtils requests against a local HttpServer. The server records the Authorization header,
 * the Cookie header and the decoded body of each request. The tests then check what the callback
 * classes receive. Each test sets the answer text and status before sending, then waits on the
 * main looper until its callback reports done. The first test relies on the cookie store keeping
 * the session cookie from one answer for the next request.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.user.UserManager;
import base.lib.core.util.thread.MainThreadExecutor;

import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;
import com.xp.taocheyizhan.entity.response.info.ResponseCarListItemEntity;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private HttpServer server;
    private String url;
    /** What the server saw of each request: "auth|cookie|body". */
    private final List<String> seen = new ArrayList<>();
    /**
     * HTTP status of every answer; a test changes it between requests to produce an error.
     */
    private int status = 200;
    /**
     * Body the handler sends back; it must be set before the first request of a test.
     */
    private String answer;

    @Before
    public void setUp() throws Exception {
        // the app's init task (it builds OkGo's client with the cookie jar) has run
        CountDownLatch initDone = new CountDownLatch(1);
        // The latch opens only when the executor runs this task, and the test fails if that takes
        // more than 20 seconds.
        MainThreadExecutor.execute(initDone::countDown);
        assertTrue(initDone.await(20, TimeUnit.SECONDS));
        // Port 0 takes any free port, and backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" catches every path, so the car-list path in the URL is only a label.
        server.createContext("/", exchange -> {
            String body = read(exchange.getRequestBody());
            // The handler runs on the server's thread, while the test reads the list from its own
            // thread.
            synchronized (seen) {
                seen.add(exchange.getRequestHeaders().getFirst("Authorization") + "|"
                        + exchange.getRequestHeaders().getFirst("Cookie") + "|"
                        + URLDecoder.decode(body, "UTF-8"));
            }
            // Every answer sets the session cookie, so the second request in a test can show
            // whether it was kept.
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s1; Path=/");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The length comes from the UTF-8 byte count, which differs from the character count
            // for the Chinese brand names.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/sysCarInfoTable/getCarList";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void requestWithParamsAndTokenIsAnsweredIntoTheCallbacksClassAndKeepsTheCookie()
            throws Exception {
        UserManager.getInstance().saveToken("token-7");
        answer = "{\"status\":200,\"message\":\"ok\",\"data\":{\"list\":["
                + "{\"carId\":5,\"brandName\":\"红旗\"},{\"carId\":6,\"brandName\":\"长城\"}]}}";
        CarListCallback first = new CarListCallback();
        HttpUtils.getWithAuth(url).params("page", 0).params("size", 10).execute(first);
        waitFor(first);

        // The raw token is sent as Authorization, with no cookie yet, and both parameters arrive
        // in the body.
        assertEquals("token-7|null|page=0&size=10", seen.get(0));
        assertEquals(200, first.entity.status);
        assertEquals(2, first.entity.getData().getList().size());
        assertEquals(6, first.entity.getData().getList().get(1).carId);
        assertEquals("长城", first.entity.getData().getList().get(1).brandName);

        // the session cookie of the first answer goes with the next request
        CarListCallback second = new CarListCallback();
        HttpUtils.get(url).execute(second);
        waitFor(second);
        // HttpUtils.get sends no Authorization header and no body here, but it carries the cookie
        // set by the first answer.
        assertEquals("null|JSESSIONID=s1|", seen.get(1));
    }

    @Test
    public void errorStatusAndUnreadableBodyReachTheErrorHook() throws Exception {
        // A 500 status goes to onError even though the body would parse as a successful answer.
        status = 500;
        answer = "{\"status\":200}";
        CarListCallback failed = new CarListCallback();
        HttpUtils.get(url).execute(failed);
        waitFor(failed);
        assertEquals(500, failed.error.code());
        assertNull(failed.entity);

        status = 200;
        // A 200 status whose body does not parse into the response class also goes to onError, and
        // the error response still reports 200.
        answer = "<html>busy</html>";
        CarListCallback unreadable = new CarListCallback();
        HttpUtils.get(url).execute(unreadable);
        waitFor(unreadable);
        assertEquals(200, unreadable.error.code());
        assertNull(unreadable.entity);
    }

    @Test
    public void postJsonSendsTheBodyWithTheTokenHeader() throws Exception {
        UserManager.getInstance().saveToken("token-8");
        answer = "{\"status\":200,\"data\":{\"list\":[]}}";
        List<String> tokens = new ArrayList<>();
        // Swaps the handler so this test sees the token header and content type; the seen list is
        // not filled.
        server.removeContext("/");
        server.createContext("/", exchange -> {
            tokens.add(exchange.getRequestHeaders().getFirst("token") + "|"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "|"
                    + read(exchange.getRequestBody()));
            // Using the character count as the length works only because this answer is pure
            // ASCII.
            exchange.sendResponseHeaders(200, answer.length());
            exchange.getResponseBody().write(answer.getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        CarListCallback callback = new CarListCallback();
        HttpUtils.postJson(url, "{\"page\":1}").execute(callback);
        waitFor(callback);
        // postJson puts the token in a "token" header and sends the JSON text unchanged with a
        // UTF-8 JSON content type.
        assertEquals("token-8|application/json; charset=utf-8|{\"page\":1}", tokens.get(0));
        assertEquals(0, callback.entity.getData().getList().size());
    }

    /**
     * Polls for up to 10 seconds. Each pass sleeps, then idles the main looper so callbacks posted
     * to the main thread can run.
     */
    private static void waitFor(CarListCallback callback) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!callback.done && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no callback", callback.done);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // The loop ends when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * Keeps the parsed entity or the error response and raises done, which waitFor polls for.
     * Exactly one of entity and error is set for each request.
     */
    static class CarListCallback extends ResponseCallback<ResponseCarListItemEntity> {
        ResponseCarListItemEntity entity;
        Response<String> error;
        boolean done;

        @Override
        public Class<ResponseCarListItemEntity> getResponseClass() {
            return ResponseCarListItemEntity.class;
        }

        @Override
        public void onSuccess(ResponseCarListItemEntity response) {
            // Success must be delivered on the main thread.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            entity = response;
            done = true;
        }

        @Override
        public void onError(Response<String> response) {
            // The base class's error handling still runs before the response is kept.
            super.onError(response);
            error = response;
            done = true;
        }
    }
}
