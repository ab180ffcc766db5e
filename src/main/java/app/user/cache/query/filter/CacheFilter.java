package app.user.cache.query.filter;

/**
 * Selects cached entries; callers pass null, which means the signed-in user's own entries.
 */
public class CacheFilter {
}
