/*
 * Tracks open activities in creation order in one list behind a singleton. It gives the newest
 * activity and a way to close them all, and also exposes the shared login flag.
 */
package app.session;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;

/**
 * The stack of open activities: each base activity adds itself when created and removes itself
 * when destroyed.
 */
public final class AppSessionManager {
    private static final AppSessionManager INSTANCE = new AppSessionManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppSessionManager() {
    }

    public static AppSessionManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity added last and not yet removed, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes every open activity, the newest first. */
    public void finishAll() {
        // The list is copied and cleared before finishing, so the loop runs over a fixed snapshot
        // and later removeActivity calls find nothing to remove. Activities already finishing are
        // skipped.
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            if (!open.get(i).isFinishing()) {
                open.get(i).finish();
            }
        }
    }

    /** The login flag the login and logout paths set. */
    public boolean isLoggedIn() {
        return AppContextHolder.getInstance().loggedIn;
    }
}
