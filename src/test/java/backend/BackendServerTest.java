/*
 * Each check sends the same requests the screens send and waits on the main looper for the
 * ResponseCallback subclass Answer. It then inspects the parsed answer object. The helper calls
 * depend on the token kept by UserManager: register and login store it, and every auth call reads
 * it. All tests share one backend started once, and each test uses its own phone number so
 * registrations do not collide. The token is cleared before each test.
 */
package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import app.AppContextHolder;
import app.http.HttpUtils;
import app.user.UserManager;
import base.lib.core.util.thread.MainThreadExecutor;
import lib.base.core.util.codec.CodecUtils;

import com.lzy.okgo.request.PostRequest;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.entity.response.info.ResponseCarInfoGroupEntity;
import com.xp.taocheyizhan.entity.response.info.ResponseCarListItemEntity;
import com.xp.taocheyizhan.entity.response.login.ResponseUserEntity;
import com.xp.taocheyizhan.net.ImageUploader;
import com.xp.taocheyizhan.net.ResponseCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the screens rest on, asked of the backend stand-in through the app's own request code
 * (HttpUtils, ResponseCallback and the answer classes, ImageUploader and OssUploader) with the
 * parameters the screens send.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {

    /**
     * Started once and shared by all tests, so cars and users persist between them.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.fresh();
    }

    @Before
    public void waitForAppInit() throws Exception {
        CountDownLatch initDone = new CountDownLatch(1);
        MainThreadExecutor.execute(initDone::countDown);
        assertTrue(initDone.await(20, TimeUnit.SECONDS));
        // An empty token means no test starts out signed in as a user from an earlier one.
        UserManager.getInstance().saveToken("");
    }

    /**
     * Returns the parsed answer, or null when the request ended in onError.
     */
    private static <T> T send(PostRequest<String> request, Class<T> type) throws Exception {
        Answer<T> answer = new Answer<>(type);
        request.execute(answer);
        waitOnMain(answer.done);
        return answer.entity;
    }

    /**
     * Idles the main looper, then waits up to 20 ms on the latch, and repeats for up to 20
     * seconds. The latch can be counted more than once, because onFinish also counts, but it stays
     * at zero.
     */
    private static void waitOnMain(CountDownLatch done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(20, TimeUnit.MILLISECONDS);
        }
        assertEquals("no answer", 0, done.getCount());
    }

    /** Registers the phone as the register screens do and sets its password; the token is kept. */
    private static void register(String phone, String password) throws Exception {
        // The code request returns the message id in data, and sentCode reads the code the backend
        // issued for this phone. Both go into the add-user call.
        String messId = send(HttpUtils.get(UrlConfig.INSTANCE.getVcodeUrl()).params("phone", phone),
                ResponceBean.class).data;
        ResponseUserEntity registered = send(HttpUtils.get(UrlConfig.INSTANCE.getAddUserUrl())
                .params("phone", phone).params("phoneCode", server.sentCode(phone)).params("messId", messId),
                ResponseUserEntity.class);
        assertEquals(200, registered.status);
        // The new user's token must be saved before the password call, because that call is an
        // auth call.
        UserManager.getInstance().saveToken(registered.data.token);
        // The password is encoded with CodecUtils exactly as login sends it, so a later login with
        // the same text matches.
        assertEquals(200, send(HttpUtils.getWithAuth(UrlConfig.INSTANCE.getUpdatePassUserUrl())
                .params("newPass", CodecUtils.encrypt(password)), ResponceBean.class).status);
    }

    private static ResponseUserEntity login(String phone, String password) throws Exception {
        // Sends the parameters the login screen sends, with an empty jpushid and logintype "2".
        return send(HttpUtils.get(UrlConfig.INSTANCE.getLoginUrl())
                .params("username", phone).params("password", CodecUtils.encrypt(password))
                .params("jpushid", "").params("logintype", "2"), ResponseUserEntity.class);
    }

    private static List<CarListItemEntity> cars(int page, int size, String priceStr) throws Exception {
        return send(HttpUtils.get(UrlConfig.INSTANCE.getCarListUrl()).params("page", page)
                .params("size", size).params("priceStr", priceStr), ResponseCarListItemEntity.class).data.list;
    }

    /** The user-info query's status; 10001 (login expired) is heard by the app's interceptor. */
    private static int userInfoStatus() throws Exception {
        int[] heard = {0};
        // The interceptor is replaced so the status can be seen even when no entity reaches
        // onSuccess.
        AppContextHolder.getInstance().responseInterceptor = (entity, status) -> heard[0] = status;
        ResponseUserEntity info = send(HttpUtils.getWithAuth(UrlConfig.INSTANCE.getQueryUserInfoUrl()),
                ResponseUserEntity.class);
        // A null entity means the request went to onError, and the status then comes from what the
        // interceptor heard.
        return info != null ? info.status : heard[0];
    }

    @Test
    public void registerThenLoginGivesATokenTheAuthCallsAccept() throws Exception {
        register("13900000001", "pass01");
        // Clearing the token makes the same auth call answer 10001.
        UserManager.getInstance().saveToken("");
        assertEquals(10001, userInfoStatus());

        ResponseUserEntity login = login("13900000001", "pass01");
        assertEquals(200, login.status);
        UserManager.getInstance().saveToken(login.data.token);
        ResponseUserEntity info = send(HttpUtils.getWithAuth(UrlConfig.INSTANCE.getQueryUserInfoUrl()),
                ResponseUserEntity.class);
        assertEquals(200, info.status);
        assertEquals("13900000001", info.data.user.username);

        // After logout the saved token no longer works, and the next auth call gives 10001.
        send(HttpUtils.getWithAuth(UrlConfig.INSTANCE.getLogoutUrl()), ResponceBean.class);
        assertEquals(10001, userInfoStatus());
    }

    @Test
    public void aWrongPasswordIsRefusedWithAMessage() throws Exception {
        register("13900000002", "right1");
        ResponseUserEntity login = login("13900000002", "wrong1");
        assertNotEquals(200, login.status);
        assertFalse(login.message.isEmpty());
        // A refused login carries a message but no data.
        assertNull(login.data);
    }

    @Test
    public void theCarListPagesAndFiltersByPrice() throws Exception {
        // The total is taken from one page of 100, which counts every car only while there are at
        // most 100.
        int total = cars(0, 100, null).size();
        Set<Long> ids = new HashSet<>();
        // Pages of 3 are read until they cover the total; for example, a total of 7 reads pages 0,
        // 1 and 2. Every id must be new, and the final count must equal the total, so no car
        // repeats or goes missing across pages.
        for (int page = 0; page * 3 < total; page++) {
            for (CarListItemEntity car : cars(page, 3, null)) {
                assertTrue(ids.add(car.carId));
            }
        }
        assertEquals(total, ids.size());

        // "5,10" keeps prices from 5 to 10 inclusive, as the loop checks.
        List<CarListItemEntity> cheap = cars(0, 100, "5,10");
        for (CarListItemEntity car : cheap) {
            assertTrue(car.price >= 5 && car.price <= 10);
        }
        // The filter must leave some cars and drop others.
        assertTrue(cheap.size() > 0 && cheap.size() < total);
    }

    @Test
    public void collectToggles() throws Exception {
        register("13900000003", "pass03");
        long carId = cars(0, 1, null).get(0).carId;
        String collect = UrlConfig.INSTANCE.getUpdateCollectionUrl();
        String collections = UrlConfig.INSTANCE.getCollectionListUrl();

        // Status 1 adds the car to the collection, and the answer's data echoes "1".
        assertEquals("1", send(HttpUtils.getWithAuth(collect).params("carId", carId).params("status", 1),
                ResponceBean.class).data);
        // This user's only collected car is first in the collection list.
        assertEquals(carId, send(HttpUtils.getWithAuth(collections).params("page", 0).params("size", 10),
                ResponseCarListItemEntity.class).data.list.get(0).carId);
        // The car detail reports the collection state for the signed-in user.
        assertEquals(1, send(HttpUtils.getWithAuth(UrlConfig.INSTANCE.getOneCarInfoUrl()).params("carId", carId),
                ResponseCarInfoGroupEntity.class).data.isCollection);

        // Status 0 removes the car, after which the list is empty.
        assertEquals("0", send(HttpUtils.getWithAuth(collect).params("carId", carId).params("status", 0),
                ResponceBean.class).data);
        assertTrue(send(HttpUtils.getWithAuth(collections).params("page", 0).params("size", 10),
                ResponseCarListItemEntity.class).data.list.isEmpty());
    }

    @Test
    public void uploadedImagesAreServedBackAtTheirUrls() throws Exception {
        register("13900000004", "pass04");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = Files.createTempDirectory("upload").toFile();
        // A small PNG and a 300 KB block of zeros are used, so both a small and a large upload are
        // covered.
        byte[][] images = {BackendServer.png("ff0000"), new byte[300 * 1024]};
        Uri[] uris = new Uri[images.length];
        for (int i = 0; i < images.length; i++) {
            // The last byte is set to the image's index so the two images can be told apart when
            // served back.
            images[i][images[i].length - 1] = (byte) i;
            File file = new File(dir, i + ".png");
            Files.write(file.toPath(), images[i]);
            uris[i] = Uri.fromFile(file);
        }
        String[][] urls = new String[2][];
        CountDownLatch[] done = {new CountDownLatch(1), new CountDownLatch(1)};
        // one image in one request, then both as multipart uploads one after another
        new ImageUploader().uploadImage(activity, uris[0], 1, 7, (success, got, type) -> {
            urls[0] = got;
            done[0].countDown();
        });
        waitOnMain(done[0]);
        new ImageUploader().uploadImages(activity, uris, 3, (success, got, type) -> {
            assertEquals(1, success);
            urls[1] = got;
            done[1].countDown();
        });
        waitOnMain(done[1]);

        OkHttpClient client = new OkHttpClient();
        // The first upload gives one URL, and the batch gives one URL per image in the order sent.
        String[] all = {urls[0][0], urls[1][0], urls[1][1]};
        byte[][] expected = {images[0], images[0], images[1]};
        for (int i = 0; i < all.length; i++) {
            try (Response response = client.newCall(new Request.Builder().url(all[i]).build()).execute()) {
                // Each URL must serve exactly the bytes that were uploaded.
                assertArrayEquals(expected[i], response.body().bytes());
            }
        }
    }

    /**
     * A ResponseCallback whose response class is chosen at run time. It counts its latch down on
     * success, on error and on finish, so send never waits past the end of a request. entity stays
     * null unless onSuccess ran.
     */
    private static final class Answer<T> extends ResponseCallback<T> {
        final Class<T> type;
        final CountDownLatch done = new CountDownLatch(1);
        T entity;

        Answer(Class<T> type) {
            this.type = type;
        }

        @Override
        public Class<T> getResponseClass() {
            return type;
        }

        @Override
        public void onSuccess(T response) {
            entity = response;
            done.countDown();
        }

        @Override
        public void onError(com.lzy.okgo.model.Response<String> response) {
            // The base class's error handling runs first; that is where the interceptor can hear a
            // status such as 10001.
            super.onError(response);
            done.countDown();
        }

        @Override
        public void onFinish() {
            done.countDown();
        }
    }
}
