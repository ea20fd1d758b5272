package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.cocos2dx.javascript.TestSupport.cutNetwork;
import static org.cocos2dx.javascript.TestSupport.idle;
import static org.cocos2dx.javascript.TestSupport.logged;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandInAdServer;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {

    /**
     * Checks the next started activity is AppActivity and the splash is finishing, and returns
     * that intent for building the game.
     */
    private static Intent assertStartsGame(SplashAds splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    /** The launcher shows the splash; when it is dismissed the game starts, and its natives load. */
    @Test
    public void launcherShowsSplashThenStartsGame() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashAds splash = Robolectric.buildActivity(SplashAds.class, launch).setup().get();
        idle(StandInAdServer.FETCH_MS);
        assertTrue(logged("SplashAds", "显示开屏广告"));
        // While the ad is shown no activity has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        idle(MMAdSplash.SHOW_MS);
        assertTrue(logged("SplashAds", "关闭开屏广告"));
        Intent next = assertStartsGame(splash);
        // The game is built from the intent the splash started, and its Alive native ad is
        // expected to load within the wait that follows.
        Robolectric.buildActivity(AppActivity.class, next).setup();
        idle(StandInAdServer.FETCH_MS + 1000);
        assertTrue(logged("NativeAdvance", "原生广告加载_成功 ====NativeAdvanceAlive"));
    }

    @Test
    public void tapOnSplashSkipsToGame() {
        SplashAds splash = Robolectric.buildActivity(SplashAds.class).setup().get();
        idle(StandInAdServer.FETCH_MS);
        // The view tapped is the first child of the first child under the content frame.
        ViewGroup container = (ViewGroup) splash.findViewById(android.R.id.content);
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(logged("SplashAds", "跳过_开屏广告"));
        assertStartsGame(splash);
    }

    @Test
    public void loadErrorGoesStraightToGame() {
        // The network is cut before the splash is built, so its first request already answers with
        // an error.
        cutNetwork();
        SplashAds splash = Robolectric.buildActivity(SplashAds.class).setup().get();
        idle(StandInAdServer.FETCH_MS);
        assertTrue(logged("SplashAds", "拉取开屏广告失败"));
        assertStartsGame(splash);
    }
}
