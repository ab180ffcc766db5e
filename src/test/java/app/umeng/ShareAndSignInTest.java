/*
 * Drives ShareManager and LoginManager through the share SDK classes. ShareAction.shared records
 * each ShareAction, which lets the test read back what was handed over. The SDK reads each
 * platform's account from a system property named UMShareAPI.ACCOUNT_SETTING plus the platform
 * name. The web-page test checks the title, description, URL and thumbnail, and that the listener
 * hears a start and a result. The sign-in test checks which account fields each platform passes to
 * the login listener.
 */
package app.umeng;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import app.umeng.login.LoginManager;
import app.umeng.share.ShareManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareAndSignInTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void clearSettings() {
        // The properties are cleared after each test so one test's accounts never reach the next.
        System.clearProperty(UMShareAPI.ACCOUNT_SETTING + "QQ");
        System.clearProperty(UMShareAPI.ACCOUNT_SETTING + "WEIXIN");
    }

    @Test
    public void webPageShareHandsOverTitleDescriptionUrlAndThumb() {
        UMImage thumb = new UMImage(activity, "http://localhost/car.png");
        List<String> heard = new ArrayList<>();
        ShareManager.getInstance().shareWebPage(activity, SHARE_MEDIA.WEIXIN, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                heard.add("start " + platform);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                heard.add("result " + platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                heard.add("error " + platform);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                heard.add("cancel " + platform);
            }
        }, "Sedan 2018", "3.5万公里/2018年", "http://localhost/car/7", thumb);

        // The last recorded action is the one this share call created.
        ShareAction share = ShareAction.shared.get(ShareAction.shared.size() - 1);
        UMWeb web = share.getMedia();
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertEquals("Sedan 2018", web.getTitle());
        assertEquals("3.5万公里/2018年", web.getDescription());
        assertEquals("http://localhost/car/7", web.toUrl());
        assertSame(thumb, web.getThumb());
        // A successful share gives exactly a start and then a result, with no error or cancel.
        assertEquals(List.of("start WEIXIN", "result WEIXIN"), heard);
    }

    @Test
    public void signInHandsOnTheAccountAsTheListenerMapsEachPlatform() {
        // An account is a comma-separated list of key=value pairs.
        System.setProperty(UMShareAPI.ACCOUNT_SETTING + "QQ",
                "openid=q-77,name=Li,iconurl=http://localhost/head.png");
        System.setProperty(UMShareAPI.ACCOUNT_SETTING + "WEIXIN", "unionid=u-88,openid=o-1,name=Wang");
        List<String[]> users = new ArrayList<>();
        LoginManager loginManager = new LoginManager();

        // Index 0 signs in through QQ and index 1 through WEIXIN, as the results show.
        loginManager.login(activity, 0, (openId, headUrl, name) -> users.add(new String[] {openId, headUrl, name}));
        loginManager.login(activity, 1, (openId, headUrl, name) -> users.add(new String[] {openId, headUrl, name}));

        assertEquals(2, users.size());
        assertArrayEquals(new String[] {"q-77", "http://localhost/head.png", "Li"}, users.get(0));
        // For WEIXIN the unionid is passed as the id, not the openid, and the head URL and name
        // come through as null even though a name is set.
        assertArrayEquals(new String[] {"u-88", null, null}, users.get(1));
    }
}
