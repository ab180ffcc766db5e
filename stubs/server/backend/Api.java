/*
 * Serves the app's endpoints from in-memory maps filled from a seed JSON object. The constructor
 * first rewrites every "img:" plus six-hex-digit reference into a PNG URL under base. It then
 * loads settings, version, adverts, notices, brands, users, shops and cars, sets the Oss bucket
 * and key lifetime, and registers one handler per path for route() to look up. Handlers built with
 * auth map the request token through tokens to a username, or answer 10001 when there is none.
 * Users, cars and buy requests draw their ids from the one nextId counter, starting at 1000. SMS
 * codes wait in codes under their messId until checkCode uses them up; a QQ or WeChat id that no
 * user has gets an answer of 201 and waits in pendingThirdParty until register binds it to a
 * phone. A shop under review (status 1) turns certified (status 2) only when review() is called
 * once reviewSeconds have passed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The endpoints of the backend stand-in (not part of the app) and their in-memory storage.
 * Every answer is {status, message, data}: status 200 on success, 201 for a QQ/WeChat id that no
 * user has yet, 10001 without a valid token (the app's "login expired"), 4xx with a message
 * otherwise. Paged lists answer data = {list, total, page, size} with page counted from 0. Where
 * the app reads data as a string (codes, states, ids, URLs, and the brand/series/model lists it
 * parses itself) data is a string.
 * Prices of cars are in ten thousands of yuan, model prices in yuan, mileage in ten thousands of
 * km, dates in epoch milliseconds.
 */
final class Api {

    interface Handler {
        JsonObject handle(BackendServer.Req r);
    }

    private static final long DAY = 86_400_000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final String base;
    private final Oss oss;
    private final JsonObject settings;
    private final JsonObject version;
    private final List<JsonObject> adverts = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> brands = new ArrayList<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<Long, JsonObject> cars = new LinkedHashMap<>();
    private final Map<Long, JsonObject> shops = new LinkedHashMap<>();
    private final Map<Long, JsonObject> buys = new LinkedHashMap<>();
    private final Map<String, Map<Long, Long>> collections = new HashMap<>();
    private final Map<String, Map<Long, Long>> history = new HashMap<>();
    private final Map<String, String[]> codes = new LinkedHashMap<>();
    private final Map<String, String> pendingThirdParty = new HashMap<>();
    private final Map<String, Long> webIds = new HashMap<>();
    private long nextId = 1000;

    Api(JsonObject seed, String base, Oss oss) {
        this.base = base;
        this.oss = oss;
        seed = JsonParser.parseString(seed.toString()
                .replaceAll("img:([0-9a-fA-F]{6})", base + "img/$1.png")).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        version = seed.getAsJsonObject("version");
        version.addProperty("downloadUrl", base + "download/" + version.get("file").getAsString());
        seed.getAsJsonArray("adverts").forEach(e -> adverts.add(e.getAsJsonObject()));
        seed.getAsJsonArray("notices").forEach(e -> notices.add(e.getAsJsonObject()));
        seed.getAsJsonArray("brands").forEach(e -> brands.add(e.getAsJsonObject()));
        seed.getAsJsonArray("users").forEach(e -> addUser(e.getAsJsonObject()));
        seed.getAsJsonArray("shops").forEach(e -> shops.put(e.getAsJsonObject().get("shopId").getAsLong(),
                e.getAsJsonObject()));
        seed.getAsJsonArray("cars").forEach(e -> publish(e.getAsJsonObject()));
        oss.bucket = settings.get("bucket").getAsString();
        oss.keySeconds = settings.get("keySeconds").getAsLong();
        routes();
    }

    Handler route(String path) {
        return routes.get(path);
    }

    private void routes() {
        // home, version, shops
        routes.put("api/advertising/query", r -> ok(page(r, adverts.stream()
                .filter(a -> r.p("imageType") == null || r.p("imageType").equals(str(a, "imageType"))))));
        routes.put("api/notice/query", r -> ok(page(r, notices.stream())));
        routes.put("api/version/query", r -> {
            String type = r.p("type") == null ? "Android" : r.p("type");
            return type.equalsIgnoreCase(str(version, "type")) ? ok(version) : fail(404, "没有版本信息");
        });
        routes.put("api/sysShopInfoTable/getShopList", r -> ok(page(r, certifiedShops().stream()
                .filter(s -> r.p("shopRole") == null || r.p("shopRole").equals(str(s, "shopRole")))
                .map(this::shopView))));
        routes.put("api/sysShopInfoTable/getShopInfoSort", r -> ok(page(r, certifiedShops().stream()
                .map(this::shopView).sorted(Comparator.comparingDouble((JsonObject s) -> num(s, "zscl"))
                        .reversed()))));
        routes.put("api/sysShopInfoTable/getShopDetailsInfo", r -> {
            JsonObject shop = shops.get((long) r.i("shopId", -1));
            return shop == null || review(shop) != 2 ? fail(404, "店铺不存在") : ok(shopView(shop));
        });
        routes.put("api/sysShopInfoTable/getMyShopInfo", auth((r, u) -> {
            JsonObject shop = shopOf(u);
            return shop == null || review(shop) != 2 ? fail(404, "您还没有认证店铺") : ok(shopView(shop));
        }));
        routes.put("api/sysShopInfoTable/getShopAuthenticationStatus", auth((r, u) -> {
            JsonObject shop = shopOf(u);
            return ok(String.valueOf(shop == null ? 0 : review(shop)));
        }));
        routes.put("api/sysShopInfoTable/createShopInfoParams", auth(this::certify));

        // cars
        routes.put("api/sysCarInfoTable/getCarList", r -> ok(page(r, findCars(r, this::onSale).stream()
                .map(c -> carItem(c, userOf(r))))));
        routes.put("api/sysCarInfoTable/getCarAllList", routes.get("api/sysCarInfoTable/getCarList"));
        routes.put("api/sysCarInfoTable/getCarPriceOrBrand", r -> {
            long current = r.i("currentCarId", -1);
            return ok(page(r, findCars(r, c -> onSale(c) && num(c, "carId") != current).stream()
                    .map(c -> carItem(c, userOf(r)))));
        });
        routes.put("api/sysCarInfoTable/getFbList", r -> {
            String user = userOf(r);
            if (r.p("shopId") == null && user == null) {
                return notLoggedIn();
            }
            Predicate<JsonObject> which = r.p("shopId") != null ? this::onSale
                    : c -> user.equals(str(c, "userId"));
            return ok(page(r, findCars(r, which).stream().map(c -> carItem(c, user))));
        });
        routes.put("api/sysCarInfoTable/getOneCarInfo", this::oneCar);
        routes.put("api/sysCarInfoTable/addCarInfoParams", auth(this::publishCar));
        routes.put("api/sysCarInfoTable/updateCarInfo", auth(this::updateCar));
        routes.put("api/sysCarInfoTable/getWebId", r -> {
            JsonObject car = cars.get((long) r.i("carId", -1));
            if (car == null) {
                return fail(404, "车辆不存在");
            }
            String id = webIds.entrySet().stream().filter(e -> e.getValue() == num(car, "carId"))
                    .map(Map.Entry::getKey).findFirst().orElse(null);
            if (id == null) {
                id = hex(6);
                webIds.put(id, (long) num(car, "carId"));
            }
            return ok(base + "share/car/" + id);
        });
        routes.put("api/carBrand/getBrandInfoList", r -> ok(json(brands.stream().map(b -> {
            JsonObject o = pick(b, "id", "name", "letter", "img");
            o.addProperty("img", str(b, "img").replaceFirst("^http:", ""));
            return o;
        }))));
        routes.put("api/carSeries/getCarSeriesList", r -> ok(json(brands.stream()
                .filter(b -> num(b, "id") == r.i("brandId", -1))
                .flatMap(b -> stream(b.getAsJsonArray("series")).map(s -> {
                    JsonObject o = pick(s, "id", "name");
                    o.add("brandId", b.get("id"));
                    o.add("brandName", b.get("name"));
                    return o;
                })))));
        routes.put("api/carInfo/getCarInfoList", r -> ok(json(brands.stream()
                .flatMap(b -> stream(b.getAsJsonArray("series")).filter(s -> num(s, "id") == r.i("seriesId", -1))
                        .flatMap(s -> stream(s.getAsJsonArray("models")).map(m -> {
                            JsonObject o = m.deepCopy();
                            o.add("brandId", b.get("id"));
                            o.add("brandName", b.get("name"));
                            o.add("seriesId", s.get("id"));
                            o.add("seriesName", s.get("name"));
                            o.addProperty("fullName", str(b, "name") + " " + str(s, "name") + " " + str(m, "name"));
                            return o;
                        }))))));

        // buy requests, collections, history
        routes.put("api/sysBuyCarInfoTable/addCarInfo", auth(this::addBuyRequest));
        routes.put("api/sysBuyCarInfoTable/getSysBuyCarList", auth((r, u) -> ok(page(r, buys.values().stream()
                .filter(b -> u.equals(str(b, "userId")))
                .sorted(Comparator.comparingDouble((JsonObject b) -> num(b, "createDate")).reversed())))));
        routes.put("api/sysBuyCarInfoTable/delectCarInfo", auth((r, u) -> {
            JsonObject buy = buys.get((long) r.i("id", -1));
            if (buy == null) {
                return fail(404, "求购信息不存在");
            }
            if (!u.equals(str(buy, "userId"))) {
                return fail(403, "只能删除自己发布的求购信息");
            }
            buys.remove((long) r.i("id", -1));
            return ok(null, "删除成功");
        }));
        routes.put("api/collection/updateCollection", auth((r, u) -> {
            long carId = r.i("carId", -1);
            if (!cars.containsKey(carId)) {
                return fail(404, "车辆不存在");
            }
            Map<Long, Long> mine = collections.computeIfAbsent(u, k -> new LinkedHashMap<>());
            boolean collect = r.p("status") == null ? !mine.containsKey(carId) : r.i("status", 0) == 1;
            mine.remove(carId);
            if (collect) {
                mine.put(carId, System.currentTimeMillis());
            }
            return ok(collect ? "1" : "0", collect ? "收藏成功" : "已取消收藏");
        }));
        routes.put("api/collection/getCollectionList", auth((r, u) -> ok(page(r, recent(collections.get(u), u)))));
        routes.put("api/browsingHistory/getbrowsingHistoryList", auth((r, u) -> ok(page(r, recent(history.get(u), u)))));

        // users
        routes.put("api/users/vcode", this::sendCode);
        routes.put("api/users/addUserTwo", this::register);
        routes.put("auth/loginUser", this::login);
        routes.put("auth/logoutUser", auth((r, u) -> {
            tokens.remove(r.token());
            return ok(null, "已退出登录");
        }));
        routes.put("api/users/queryUserInfo", auth((r, u) -> ok(loginInfo(u, r.token()))));
        routes.put("api/users/updatePass", auth((r, u) -> {
            if (r.p("newPass") == null) {
                return fail(400, "请输入新密码");
            }
            if (!Objects.equals(str(users.get(u), "password"), r.p("oldPass"))) {
                return fail(400, "原密码错误");
            }
            users.get(u).addProperty("password", r.p("newPass"));
            return ok(null, "密码修改成功");
        }));
        routes.put("api/users/updatePassUser", auth((r, u) -> {
            if (r.p("newPass") == null) {
                return fail(400, "请输入密码");
            }
            users.get(u).addProperty("password", r.p("newPass"));
            return ok(null, "密码设置成功");
        }));
        routes.put("api/users/forgetPass", r -> {
            String phone = r.p("phone", "username");
            if (!users.containsKey(phone)) {
                return fail(404, "该手机号未注册");
            }
            String error = checkCode(phone, r.p("phoneCode"), r.p("messId"));
            if (error != null || r.p("newPass") == null) {
                return fail(400, error != null ? error : "请输入新密码");
            }
            users.get(phone).addProperty("password", r.p("newPass"));
            return ok(null, "密码已重置");
        });
        routes.put("api/users/updateCenterUser", auth(this::updateProfile));

        // the object store's temporary keys
        routes.put("api/file/ossConfig", auth((r, u) -> ok(oss.issueKey())));
    }

    // ---- users and sign-in

    private JsonObject addUser(JsonObject user) {
        user.addProperty("id", nextId++);
        user.addProperty("createDate", System.currentTimeMillis());
        users.put(str(user, "username"), user);
        return user;
    }

    private JsonObject sendCode(BackendServer.Req r) {
        String phone = r.p("phone", "username");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String messId = hex(8);
        long until = System.currentTimeMillis() + settings.get("smsCodeMinutes").getAsLong() * 60_000;
        codes.put(messId, new String[]{phone, code, String.valueOf(until)});
        BackendServer.log("SMS code for " + phone + ": " + code + " (messId " + messId + ")");
        return ok(messId, "验证码已发送");
    }

    String lastCode(String phone) {
        String last = null;
        for (String[] c : codes.values()) {
            last = c[0].equals(phone) ? c[1] : last;
        }
        return last;
    }

    /** Checks and uses up a code sent to the phone; messId picks the sending when given. */
    private String checkCode(String phone, String code, String messId) {
        if (code == null) {
            return "请输入验证码";
        }
        String key = null;
        for (Map.Entry<String, String[]> e : codes.entrySet()) {
            String[] c = e.getValue();
            if (c[0].equals(phone) && c[1].equals(code) && (messId == null || messId.equals(e.getKey()))) {
                key = e.getKey();
            }
        }
        if (key == null) {
            return "验证码错误";
        }
        String[] c = codes.remove(key);
        return Long.parseLong(c[2]) < System.currentTimeMillis() ? "验证码已过期" : null;
    }

    private JsonObject register(BackendServer.Req r) {
        String phone = r.p("phone", "username");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        String error = checkCode(phone, r.p("phoneCode", "smsCode"), r.p("messId", "messageId"));
        if (error != null) {
            return fail(400, error);
        }
        String third = r.p("wxUnionid");
        String thirdField = third == null ? null : pendingThirdParty.getOrDefault(third, "wechatNumber");
        for (String f : new String[]{"qqNumber", "wechatNumber"}) {
            if (r.p(f) != null) {
                third = r.p(f);
                thirdField = f;
            }
        }
        if (third != null && findUser(thirdField, third) != null) {
            return fail(400, "该账号已绑定其他手机号");
        }
        JsonObject user = users.get(phone);
        if (user != null && third == null) {
            return fail(400, "该手机号已注册");
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("username", phone);
            user.addProperty("nickName", r.p("nickname", "nickName") != null ? r.p("nickname", "nickName")
                    : "用户" + phone.substring(7));
            if (r.p("headImgUrl", "avatarPath") != null) {
                user.addProperty("avatarPath", r.p("headImgUrl", "avatarPath"));
            }
            if (r.p("password") != null) {
                user.addProperty("password", r.p("password"));
            }
            addUser(user);
        }
        if (third != null) {
            user.addProperty(thirdField, third);
            pendingThirdParty.remove(third);
        }
        return ok(loginInfo(phone, issueToken(phone)), "注册成功");
    }

    private JsonObject login(BackendServer.Req r) {
        JsonObject user;
        String thirdField = r.p("qqNumber") != null ? "qqNumber" : r.p("wechatNumber") != null ? "wechatNumber" : null;
        if (thirdField != null) {
            user = findUser(thirdField, r.p(thirdField));
            if (user == null) {
                pendingThirdParty.put(r.p(thirdField), thirdField);
                return answer(201, "请绑定手机号", null);
            }
        } else {
            String phone = r.p("username", "phone");
            user = phone == null ? null : users.get(phone);
            if (r.p("phoneCode", "smsCode") != null) {
                if (user == null) {
                    return fail(404, "该手机号未注册");
                }
                String error = checkCode(phone, r.p("phoneCode", "smsCode"), r.p("messId", "messageId"));
                if (error != null) {
                    return fail(400, error);
                }
            } else if (user == null || r.p("password") == null
                    || !r.p("password").equals(str(user, "password"))) {
                return fail(400, "账号或密码错误");
            }
        }
        if (r.p("jpushid") != null) {
            user.addProperty("jpushid", r.p("jpushid"));
        }
        String name = str(user, "username");
        return ok(loginInfo(name, issueToken(name)), "登录成功");
    }

    private JsonObject updateProfile(BackendServer.Req r, String u) {
        JsonObject user = users.get(u);
        for (String f : new String[]{"qqNumber", "wechatNumber"}) {
            JsonObject other = r.p(f) == null ? null : findUser(f, r.p(f));
            if (other != null && other != user) {
                return fail(400, "该账号已绑定其他用户");
            }
        }
        if (r.p("sex") != null) {
            // the app sends the code (1 male, 2 female, 0 not told); the profile reports the label
            String sex = r.p("sex");
            if (!sex.matches("[012]")) {
                return fail(400, "性别参数错误");
            }
            user.addProperty("gender", sex.equals("1") ? "男" : sex.equals("2") ? "女" : "保密");
        }
        for (String f : new String[]{"nickName", "avatarPath", "gender", "province", "provinceCode", "city",
                "cityCode", "area", "areaCode", "qqNumber", "wechatNumber"}) {
            if (r.p(f) != null) {
                user.addProperty(f, r.p(f));
            }
        }
        return ok(null, "修改成功");
    }

    private String issueToken(String username) {
        String token = hex(16);
        tokens.put(token, username);
        return token;
    }

    private JsonObject findUser(String field, String value) {
        return users.values().stream().filter(u -> value.equals(str(u, field))).findFirst().orElse(null);
    }

    private String userOf(BackendServer.Req r) {
        String token = r.token();
        return token == null ? null : tokens.get(token);
    }

    private JsonObject publicUser(String username) {
        JsonObject user = users.get(username).deepCopy();
        user.remove("password");
        user.remove("jpushid");
        return user;
    }

    private JsonObject loginInfo(String username, String token) {
        JsonObject user = publicUser(username);
        user.addProperty("token", token);
        JsonObject info = new JsonObject();
        info.add("user", user);
        info.addProperty("token", token);
        return info;
    }

    private Handler auth(java.util.function.BiFunction<BackendServer.Req, String, JsonObject> call) {
        return r -> {
            String user = userOf(r);
            return user == null ? notLoggedIn() : call.apply(r, user);
        };
    }

    // ---- cars

    private boolean onSale(JsonObject car) {
        return num(car, "checkOrNot") == 1;
    }

    private long publish(JsonObject car) {
        long id = nextId++;
        car.addProperty("carId", id);
        car.addProperty("carCode", "CX" + id);
        car.addProperty("views", 0);
        car.addProperty("checkOrNot", 1);
        if (!car.has("createDate")) {
            car.addProperty("createDate", System.currentTimeMillis());
        }
        if (car.has("vehicleColorId")) {
            car.add("vehicleColorCode", car.get("vehicleColorId"));
        }
        if (car.has("transmissionCaseId")) {
            car.add("transmissionCaseCode", car.get("transmissionCaseId"));
        }
        cars.put(id, car);
        return id;
    }

    private JsonObject publishCar(BackendServer.Req r, String u) {
        JsonObject car = body(r);
        if (car == null || !car.has("price") || !car.has("carInfoName")) {
            return fail(400, "请填写完整的车辆信息");
        }
        for (String f : new String[]{"carId", "carCode", "views", "checkOrNot", "createDate", "shopId"}) {
            car.remove(f);
        }
        car.addProperty("userId", u);
        JsonObject shop = shopOf(u);
        if (shop != null && review(shop) == 2) {
            car.add("shopId", shop.get("shopId"));
        }
        return ok(String.valueOf(publish(car)), "发布成功");
    }

    private JsonObject updateCar(BackendServer.Req r, String u) {
        JsonObject car = cars.get((long) r.i("carId", -1));
        if (car == null) {
            return fail(404, "车辆不存在");
        }
        if (!u.equals(str(car, "userId"))) {
            return fail(403, "只能修改自己发布的车辆");
        }
        for (String f : new String[]{"checkOrNot", "price", "isUrgentSale"}) {
            if (r.p(f) != null && !r.p(f).matches("-?\\d+(\\.\\d+)?")) {
                return fail(400, "参数错误：" + f);
            } else if (r.p(f) != null) {
                car.addProperty(f, new java.math.BigDecimal(r.p(f)));
            }
        }
        return ok(null, "修改成功");
    }

    private JsonObject oneCar(BackendServer.Req r) {
        JsonObject car = cars.get((long) r.i("carId", -1));
        String user = userOf(r);
        if (car == null || !onSale(car) && !Objects.equals(user, str(car, "userId"))) {
            return fail(404, "车辆不存在或已下架");
        }
        car.addProperty("views", (int) num(car, "views") + 1);
        if (user != null) {
            Map<Long, Long> seen = history.computeIfAbsent(user, k -> new LinkedHashMap<>());
            seen.remove((long) num(car, "carId"));
            seen.put((long) num(car, "carId"), System.currentTimeMillis());
        }
        JsonObject out = carItem(car, user);
        out.addProperty("kilometersTraveled", (int) num(car, "kilometersTraveled"));
        out.addProperty("platformTel", str(settings, "platformTel"));
        out.add("userDto", publicUser(str(car, "userId")));
        JsonObject shop = car.has("shopId") ? shops.get((long) num(car, "shopId")) : null;
        if (shop != null) {
            out.add("sysShopInfoTableDto", shopView(shop));
        }
        return ok(out);
    }

    private JsonObject carItem(JsonObject car, String user) {
        JsonObject out = car.deepCopy();
        Map<Long, Long> mine = user == null ? null : collections.get(user);
        out.addProperty("isCollection", mine != null && mine.containsKey((long) num(car, "carId")) ? 1 : 0);
        return out;
    }

    /** Cars that pass `which` and every filter the list screens send, in the asked order. */
    private List<JsonObject> findCars(BackendServer.Req r, Predicate<JsonObject> which) {
        String text = r.p("searchCarText");
        List<JsonObject> found = cars.values().stream().filter(which)
                .filter(c -> text == null || (str(c, "brandName") + str(c, "brandSeriesName") + str(c, "seriesName")
                        + str(c, "carInfoName") + str(c, "levelName")).contains(text))
                .filter(c -> inRange(r.p("priceStr"), num(c, "price")))
                .filter(c -> inRange(r.p("kilometersTraveledStr"), num(c, "kilometersTraveled")))
                .filter(c -> inRange(r.p("displacementStr"), num(c, "displacement")))
                .filter(c -> inRange(r.p("carAgeStr"), age(c)))
                .filter(c -> {
                    for (String f : new String[]{"shopType", "levelId", "fuelType", "carCategory", "installableNumber",
                            "transmissionCaseId", "vehicleColorId", "emissionCode", "shopId", "brandId", "seriesId"}) {
                        if (r.p(f) != null && num(c, f) != Double.parseDouble(r.p(f))) {
                            return false;
                        }
                    }
                    return true;
                }).collect(Collectors.toList());
        String[] sort = (r.p("sort") == null ? "createDate,desc" : r.p("sort")).split(",");
        Comparator<JsonObject> order = "carAge".equals(sort[0]) ? Comparator.comparingDouble(this::age)
                : Comparator.comparingDouble(c -> num(c, sort[0]));
        found.sort(sort.length > 1 && "desc".equalsIgnoreCase(sort[1]) ? order.reversed() : order);
        return found;
    }

    private double age(JsonObject car) {
        double licensed = num(car, "licensingDate");
        return licensed <= 0 ? 0 : (System.currentTimeMillis() - licensed) / (365.25 * DAY);
    }

    /** "min,max" (either side may be empty) holds the value, ends included; null holds all. */
    private static boolean inRange(String range, double value) {
        if (range == null || !range.contains(",")) {
            return true;
        }
        String[] p = range.split(",", 2);
        double min = p[0].trim().isEmpty() ? Double.NEGATIVE_INFINITY : Double.parseDouble(p[0]);
        double max = p[1].trim().isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(p[1]);
        return value >= min && value <= max;
    }

    private java.util.stream.Stream<JsonObject> recent(Map<Long, Long> marks, String user) {
        List<Long> ids = marks == null ? new ArrayList<>() : new ArrayList<>(marks.keySet());
        java.util.Collections.reverse(ids);
        return ids.stream().filter(cars::containsKey).map(id -> carItem(cars.get(id), user));
    }

    private JsonObject addBuyRequest(BackendServer.Req r, String u) {
        JsonObject buy = body(r);
        if (buy == null || str(buy, "contacts").isEmpty() || str(buy, "contactNumber").isEmpty()
                || str(buy, "brandSeriesName").isEmpty()) {
            return fail(400, "请填写联系人、联系电话和求购车型");
        }
        long id = nextId++;
        buy.addProperty("id", id);
        buy.addProperty("userId", u);
        buy.addProperty("createDate", System.currentTimeMillis());
        buys.put(id, buy);
        return ok(String.valueOf(id), "发布成功");
    }

    // ---- shops

    private List<JsonObject> certifiedShops() {
        return shops.values().stream().filter(s -> review(s) == 2).collect(Collectors.toList());
    }

    private JsonObject shopOf(String user) {
        return shops.values().stream().filter(s -> user.equals(str(s, "userId"))).findFirst().orElse(null);
    }

    /** The state of a certification (1 under review, 2 certified, 3 refused); a review ends after reviewSeconds. */
    private int review(JsonObject shop) {
        long now = System.currentTimeMillis();
        if (num(shop, "status") == 1 && now - num(shop, "submitDate") >= settings.get("reviewSeconds").getAsLong() * 1000) {
            shop.addProperty("status", 2);
            shop.addProperty("certDate", now);
            BackendServer.log("shop " + str(shop, "shopName") + " certified");
        }
        return (int) num(shop, "status");
    }

    private JsonObject shopView(JsonObject shop) {
        JsonObject out = shop.deepCopy();
        out.remove("legalPersonId");
        out.remove("businessLicense");
        long onSale = cars.values().stream().filter(c -> num(c, "shopId") == num(shop, "shopId") && onSale(c)).count();
        long sold = cars.values().stream().filter(c -> num(c, "shopId") == num(shop, "shopId")
                && num(c, "checkOrNot") == 3).count();
        out.addProperty("zscl", onSale);
        out.addProperty("yscl", sold);
        out.addProperty("hy", 1 + (long) ((System.currentTimeMillis() - num(shop, "certDate")) / (365.25 * DAY)));
        return out;
    }

    private JsonObject certify(BackendServer.Req r, String u) {
        JsonObject form = body(r);
        if (form == null || str(form, "shopName").isEmpty()) {
            return fail(400, "请输入店铺名称");
        }
        JsonObject old = shopOf(u);
        if (old != null && review(old) != 3) {
            return fail(400, review(old) == 2 ? "您已认证通过" : "您的申请正在审核中");
        }
        long id = old != null ? (long) num(old, "shopId")
                : shops.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        form.addProperty("shopId", id);
        form.addProperty("userId", u);
        form.addProperty("status", 1);
        form.addProperty("submitDate", System.currentTimeMillis());
        shops.put(id, form);
        return ok(null, "提交成功");
    }

    // ---- pages the server serves

    String sharePage(String webId) {
        Long carId = webIds.get(webId);
        JsonObject car = carId == null ? null : cars.get(carId);
        if (car == null) {
            return null;
        }
        String photo = str(car, "carPhotoAdress").split(",,,")[0];
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(str(car, "carInfoName"))
                + "</title></head><body><h1>" + esc(str(car, "carInfoName")) + "</h1><img src=\"" + esc(photo)
                + "\"><p>价格：" + str(car, "price") + "万</p><p>" + esc(str(car, "overviewVehicleCondition"))
                + "</p></body></html>";
    }

    byte[] download(String file) {
        return file.equals(str(version, "file"))
                ? ("update package " + str(version, "version")).getBytes(StandardCharsets.UTF_8) : null;
    }

    // ---- helpers

    private static JsonObject body(BackendServer.Req r) {
        String json = r.p("json");
        try {
            return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject page(BackendServer.Req r, java.util.stream.Stream<JsonObject> items) {
        List<JsonObject> all = items.collect(Collectors.toList());
        int page = Math.max(0, r.i("page", 0));
        int size = Math.max(1, Math.min(100, r.i("size", 10)));
        JsonArray list = new JsonArray();
        all.stream().skip((long) page * size).limit(size).forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", all.size());
        out.addProperty("page", page);
        out.addProperty("size", size);
        return out;
    }

    private static String json(java.util.stream.Stream<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array.toString();
    }

    private static java.util.stream.Stream<JsonObject> stream(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list.stream();
    }

    private static JsonObject pick(JsonObject from, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            if (from.has(n)) {
                o.add(n, from.get(n));
            }
        }
        return o;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String name) {
        try {
            return Double.parseDouble(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A random id of the given number of bytes, in lower-case hex. */
    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** Text made safe inside HTML or XML. */
    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JsonObject answer(int status, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data == null ? null : data instanceof String ? new JsonPrimitive((String) data)
                : BackendServer.GSON.toJsonTree(data));
        return o;
    }

    static JsonObject ok(Object data) {
        return answer(200, "成功", data);
    }

    static JsonObject ok(Object data, String message) {
        return answer(200, message, data);
    }

    static JsonObject fail(int status, String message) {
        return answer(status, message, null);
    }

    private static JsonObject notLoggedIn() {
        return fail(10001, "登录已失效，请重新登录");
    }
}
