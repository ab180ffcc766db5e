/*
 * Every check goes through the shared singletons, so a value set in one test can carry into later
 * ones. The screen-stack test relies on ProjectBaseActivity registering and removing itself with
 * AppSessionManager through its lifecycle.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.AppContextHolder;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;

import java.util.Arrays;
import java.util.List;

import lib.base.core.util.codec.CodecUtils;
import lib.basics.core.json.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app state every screen shares: the login flag, the screen stack, JSON and the password code. */
@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void loginFlagWrittenByLoginIsWhatTheLoginChecksRead() {
        // LoginActivity.saveLoginUser and LogoutHelper write the flag under this name; the
        // screens read the same field and LoginActivity.finish asks AppSessionManager.
        AppContextHolder.getInstance().loggedIn = true;
        // isLoggedIn reflects the field on AppContextHolder directly, with no copy that could
        // drift from it.
        assertTrue(AppSessionManager.getInstance().isLoggedIn());
        AppContextHolder.getInstance().loggedIn = false;
        assertFalse(AppSessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void openScreensAreStackedAndFinishAllClosesThem() {
        // setup runs create, start and resume; the most recently created screen becomes the
        // current one.
        ActivityController<ProjectBaseActivity> first = Robolectric.buildActivity(ProjectBaseActivity.class).setup();
        ActivityController<ProjectBaseActivity> second = Robolectric.buildActivity(ProjectBaseActivity.class).setup();
        assertSame(second.get(), AppSessionManager.getInstance().currentActivity());
        // Destroying the top screen removes it from the stack, so the earlier screen is current
        // again.
        second.pause().stop().destroy();
        assertSame(first.get(), AppSessionManager.getInstance().currentActivity());

        ProjectBaseActivity third = Robolectric.buildActivity(ProjectBaseActivity.class).setup().get();
        // finishAll finishes every screen still on the stack and empties it, which is why
        // currentActivity then returns null.
        AppSessionManager.getInstance().finishAll();
        assertTrue(first.get().isFinishing());
        assertTrue(third.isFinishing());
        assertNull(AppSessionManager.getInstance().currentActivity());
    }

    @Test
    public void carListSurvivesJsonRoundTrip() {
        CarListItemEntity a = new CarListItemEntity();
        a.carId = 7;
        a.brandName = "大众";
        a.kilometersTraveled = 3.5;
        CarListItemEntity b = new CarListItemEntity();
        b.carId = 8;
        b.carPhotoAdress = "http://localhost/p.jpg";
        // toJson writes the list as a JSON array and parseList converts each element back, so
        // fields left unset on b simply stay at their defaults.
        List<CarListItemEntity> back = JsonUtil.parseList(JsonUtil.toJson(Arrays.asList(a, b)), CarListItemEntity.class);
        assertEquals(2, back.size());
        assertEquals(7, back.get(0).carId);
        assertEquals("大众", back.get(0).brandName);
        // A delta of 0 works because 3.5 is exactly representable as a double.
        assertEquals(3.5, back.get(0).kilometersTraveled, 0);
        assertEquals("http://localhost/p.jpg", back.get(1).carPhotoAdress);
    }

    @Test
    public void passwordCodeIsStable() {
        // Register, login, forgotten and changed password all send this code, so the same
        // password must always give the same text.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", CodecUtils.encrypt("123456"));
        // Non-ASCII text is hashed from its UTF-8 bytes, so repeated calls agree.
        assertEquals(CodecUtils.encrypt("abc密码"), CodecUtils.encrypt("abc密码"));
        // A one-character change in the input gives a different code.
        assertNotEquals(CodecUtils.encrypt("123456"), CodecUtils.encrypt("123457"));
    }
}
