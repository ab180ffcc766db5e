/*
 * Callback for answers whose status is handled app-wide; it gets the parsed answer and its status
 * code.
 */
package base.lib.core.intercept;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * Hears an answer whose status the app handles globally (ResponseChecker).
 */
public interface ResponseInterceptor {
    void intercept(ResponceJsonEntity entity, int status);
}
