/*
 * Persists the token, the signed-in user and the session cache in one private preferences file,
 * with the user and cache stored as JSON through JsonUtil. Each call reopens the file through the
 * application context, so AppContextHolder.init must have run first. The filter arguments do not
 * change which entry is read or written.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralmevan.basics.entity.UserEntity;

import app.AppContextHolder;
import app.user.cache.entity.CacheEntity;
import app.user.cache.query.filter.CacheFilter;
import lib.basics.core.json.JsonUtil;

/**
 * The signed-in user, the token and the session cache, kept in SharedPreferences so that they
 * outlive the process. A null filter means the signed-in user's own entries.
 */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private static final String PREFS = "user_manager";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_CACHE = "cache";

    private CacheFilter cacheFilter;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Null when no token was saved, or after remove or clear.
        return prefs().getString(KEY_TOKEN, null);
    }

    public void saveToken(String token) {
        // apply makes the value readable at once and writes the file in the background.
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public void setToken(String token) {
        saveToken(token);
    }

    /** A null user removes the stored one. The last argument is taken for the callers' form. */
    public void saveUser(UserEntity user, CacheFilter filter, Object unused) {
        if (user == null) {
            prefs().edit().remove(KEY_USER).apply();
        } else {
            prefs().edit().putString(KEY_USER, JsonUtil.toJson(user)).apply();
        }
    }

    public UserEntity getUser(CacheFilter filter) {
        String json = prefs().getString(KEY_USER, null);
        // The filter is not read, so every caller gets the one stored user, or null.
        return json == null ? null : JsonUtil.fromJson(json, UserEntity.class);
    }

    public UserEntity getUserInfo(CacheFilter filter) {
        return getUser(filter);
    }

    public void setCacheFilter(CacheFilter cacheFilter) {
        this.cacheFilter = cacheFilter;
    }

    /** The stored session cache, or an empty one when nothing is stored yet. */
    public CacheEntity getCacheData(CacheFilter filter) {
        String json = prefs().getString(KEY_CACHE, null);
        // The empty entity is new on every call and is not stored, so changes are kept only after
        // saveCacheData.
        return json == null ? new CacheEntity() : JsonUtil.fromJson(json, CacheEntity.class);
    }

    /** The last two arguments are taken for the callers' form. */
    public void saveCacheData(CacheEntity cacheData, CacheFilter filter, Object unused) {
        prefs().edit().putString(KEY_CACHE, JsonUtil.toJson(cacheData)).apply();
    }

    public void remove(String key) {
        // Takes a raw key such as token, user or cache.
        prefs().edit().remove(key).apply();
    }

    public void clear() {
        // Removes the token, user and cache together.
        prefs().edit().clear().apply();
    }
}
