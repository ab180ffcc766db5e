package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the screens rest on, asked of the backend stand-in with the form parameters the
 * screens send. Requests go through OkHttp directly until the app's own request code builds.
 */
public class BackendServerTest {

    private static BackendServer server;
    private static final OkHttpClient client = new OkHttpClient();

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static JsonObject post(String path, String token, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + path).post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Registers the phone with the code the stand-in logged and sets its password; returns the token. */
    private static String register(String phone, String password) throws Exception {
        String messId = post("api/users/vcode", null, "phone", phone).get("data").getAsString();
        JsonObject registered = post("api/users/addUserTwo", null,
                "phone", phone, "phoneCode", server.sentCode(phone), "messId", messId);
        assertEquals(200, registered.get("status").getAsInt());
        String token = registered.getAsJsonObject("data").get("token").getAsString();
        assertEquals(200, post("api/users/updatePassUser", token, "newPass", password).get("status").getAsInt());
        return token;
    }

    @Test
    public void registerThenLoginGivesATokenTheAuthCallsAccept() throws Exception {
        register("13900000001", "pass01");
        JsonObject login = post("auth/loginUser", null,
                "username", "13900000001", "password", "pass01", "jpushid", "local", "logintype", "2");
        assertEquals(200, login.get("status").getAsInt());
        String token = login.getAsJsonObject("data").get("token").getAsString();

        JsonObject info = post("api/users/queryUserInfo", token);
        assertEquals(200, info.get("status").getAsInt());
        assertEquals("13900000001",
                info.getAsJsonObject("data").getAsJsonObject("user").get("username").getAsString());
        assertNotEquals(200, post("api/users/queryUserInfo", null).get("status").getAsInt());
        post("auth/logoutUser", token);
        assertNotEquals(200, post("api/users/queryUserInfo", token).get("status").getAsInt());
    }

    @Test
    public void aWrongPasswordIsRefusedWithAMessage() throws Exception {
        register("13900000002", "right1");
        JsonObject login = post("auth/loginUser", null,
                "username", "13900000002", "password", "wrong1", "logintype", "2");
        assertNotEquals(200, login.get("status").getAsInt());
        assertFalse(login.get("message").getAsString().isEmpty());
        assertTrue(login.get("data").isJsonNull());
    }

    @Test
    public void theCarListPagesAndFilters() throws Exception {
        JsonObject all = post("api/sysCarInfoTable/getCarAllList", null, "page", "0", "size", "100")
                .getAsJsonObject("data");
        int total = all.getAsJsonArray("list").size();
        Set<String> ids = new HashSet<>();
        for (int page = 0; page * 3 < total; page++) {
            for (JsonElement car : post("api/sysCarInfoTable/getCarAllList", null,
                    "page", String.valueOf(page), "size", "3").getAsJsonObject("data").getAsJsonArray("list")) {
                assertTrue(ids.add(car.getAsJsonObject().get("carId").getAsString()));
            }
        }
        assertEquals(total, ids.size());

        int cheap = 0;
        for (JsonElement car : post("api/sysCarInfoTable/getCarAllList", null, "page", "0", "size", "100",
                "priceStr", "5,10").getAsJsonObject("data").getAsJsonArray("list")) {
            double price = car.getAsJsonObject().get("price").getAsDouble();
            assertTrue(price >= 5 && price <= 10);
            cheap++;
        }
        assertTrue(cheap > 0 && cheap < total);
    }

    @Test
    public void collectToggles() throws Exception {
        String token = register("13900000003", "pass03");
        String carId = post("api/sysCarInfoTable/getCarList", null, "page", "0", "size", "1")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("carId").getAsString();

        assertEquals("1", post("api/collection/updateCollection", token, "carId", carId, "status", "1")
                .get("data").getAsString());
        JsonObject list = post("api/collection/getCollectionList", token, "page", "0", "size", "10")
                .getAsJsonObject("data");
        assertEquals(carId, list.getAsJsonArray("list").get(0).getAsJsonObject().get("carId").getAsString());
        JsonObject car = post("api/sysCarInfoTable/getOneCarInfo", token, "carId", carId).getAsJsonObject("data");
        assertEquals(1, car.get("isCollection").getAsInt());

        assertEquals("0", post("api/collection/updateCollection", token, "carId", carId, "status", "0")
                .get("data").getAsString());
        assertEquals(0, post("api/collection/getCollectionList", token, "page", "0", "size", "10")
                .getAsJsonObject("data").getAsJsonArray("list").size());
        assertEquals(carId, post("api/browsingHistory/getbrowsingHistoryList", token, "page", "0", "size", "10")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("carId").getAsString());
    }
}
