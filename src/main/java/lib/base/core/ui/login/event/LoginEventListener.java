package lib.base.core.ui.login.event;

/**
 * Marks a screen that takes part in the login; the login screen implements it and no member is
 * called through it.
 */
public interface LoginEventListener {
}
