/*
 * A plain holder that UserManager stores as JSON under its cache key; sessionId stays null until
 * set.
 */
package app.user.cache.entity;

/**
 * Data kept for the signed-in session, such as the session cookie.
 */
public class CacheEntity {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
