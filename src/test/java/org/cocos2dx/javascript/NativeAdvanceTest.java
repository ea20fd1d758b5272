package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.TestSupport.BRIDGE;
import static org.cocos2dx.javascript.TestSupport.cutNetwork;
import static org.cocos2dx.javascript.TestSupport.idle;
import static org.cocos2dx.javascript.TestSupport.logged;
import static org.cocos2dx.javascript.TestSupport.setNetwork;
import static org.cocos2dx.javascript.TestSupport.waitForImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.i3game.fkxxx.mi.R;
import com.xiaomi.ad.mediation.StandInAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdvanceTest {

    private AppActivity game;

    @Before
    public void startGameWithLoadedAds() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Without this wait no feed request has been answered yet and showAd would have no data to
        // bind.
        idle(StandInAdServer.FETCH_MS);
    }

    @After
    public void endCoolDowns() {
        NativeAdvance.insertTimerEnd = true;
        NativeAdvance.bannerTimerEnd = true;
        MyApplication.isTouchAdBack = false;
    }

    private static View shown(int adType, String nativeData, int adSceneIndex) {
        AppActivity.showNativeAd(adType, false, 0, nativeData, adSceneIndex);
        return AppActivity.getNativeAd(adType).nativeView;
    }

    private static String text(View nativeView, int id) {
        return ((TextView) nativeView.findViewById(id)).getText().toString();
    }

    @Test
    public void insertShowsLoadedAdThenClosesIntoCoolDown() throws InterruptedException {
        View view = shown(1, "ins1#插屏1", 1);
        NativeAdvance ad = AppActivity.getNativeAd(1);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(ad.mINativeAdData.getTitle(), text(view, R.id.title_tv));
        assertEquals(ad.mINativeAdData.getDescription(), text(view, R.id.desc_tv));
        assertEquals(ad.mINativeAdData.getCTAText(), text(view, R.id.click_bn));
        ImageView image = (ImageView) view.findViewById(R.id.img_iv);
        // The image arrives asynchronously, so the drawable is checked only after waitForImage.
        waitForImage(image);
        assertNotNull(image.getDrawable());

        // Closing hides the view and notifies the script with the type as a quoted string.
        view.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(logged(BRIDGE, "CallJava.closeNativeInsert(\"1\");"));
        // An immediate second show leaves the view GONE, because closing started the insert
        // cool-down.
        shown(1, "ins1#插屏1", 1);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void showReachingMisTouchThresholdLocksCloseAndTapClicksAd() {
        // With touchNum_max at 3, the first two shows bring touchNum to 1 and 2 and the close
        // button stays clickable; the third reaches 3 and locks it.
        View close = shown(2, "ins2#插屏2", 1).findViewById(R.id.close_iv);
        shown(2, "ins2#插屏2", 1);
        assertTrue(close.isClickable());
        View view = shown(2, "ins2#插屏2", 1);
        assertFalse(close.isClickable());

        // A tap on the touch area counts as an ad click: the event name is built from the
        // nativeData id with _click, the ad hides and the script is told it closed.
        view.findViewById(R.id.touch_ad).performClick();
        assertTrue(logged("UumengAD", "友盟统计 ====ins2_click 插屏2_点击 0"));
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(logged(BRIDGE, "CallJava.closeNativeInsert(\"2\");"));
    }

    @Test
    public void insert4AndMinShowAndClose() throws InterruptedException {
        // Empty nativeData and scene 0 are enough for types 4 and 12.
        View corner = shown(4, "", 0);
        assertEquals(View.VISIBLE, corner.getVisibility());
        waitForImage((ImageView) corner.findViewById(R.id.img_iv));
        View min = shown(12, "", 0);
        assertEquals(View.VISIBLE, min.getVisibility());
        waitForImage((ImageView) min.findViewById(R.id.logo_iv));
        assertNotNull(((ImageView) min.findViewById(R.id.logo_iv)).getDrawable());
        // Only the min layout fills logo_iv; the corner ad's stays empty.
        assertNull(((ImageView) corner.findViewById(R.id.logo_iv)).getDrawable());

        corner.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, corner.getVisibility());
        assertTrue(logged(BRIDGE, "CallJava.closeNativeInsert(\"4\");"));
        AppActivity.hideNativeAd(12);
        assertEquals(View.GONE, min.getVisibility());
    }

    @Test
    public void aliveHidesBannerAndKeepsUnclickedAdOnReloadError() {
        AppActivity.showBannerAd("");
        idle(StandInAdServer.FETCH_MS);
        assertEquals(View.VISIBLE, game.bannerContainer.getVisibility());
        assertEquals(1, game.bannerContainer.getChildCount());

        // Showing type 10 takes the banner away, hiding the container and removing its panel.
        View alive = shown(10, "", 1);
        assertEquals(View.VISIBLE, alive.getVisibility());
        assertEquals(View.GONE, game.bannerContainer.getVisibility());
        assertEquals(0, game.bannerContainer.getChildCount());

        // With the network cut, the refresh after nativeUpTime_min fails and the unclicked ad
        // stays on screen.
        cutNetwork();
        idle(AppActivity.nativeUpTime_min + StandInAdServer.FETCH_MS);
        assertTrue(logged("NativeAdvance", "原生广告加载_失败"));
        assertEquals(View.VISIBLE, alive.getVisibility());
    }

    @Test
    public void clickedAliveGivesWayToBannerOnReloadError() {
        View alive = shown(10, "", 1);
        // After a click the failed reload hides the ad instead, within 2000 ms plus one fetch.
        alive.findViewById(R.id.touch_ad).performClick();
        NetworkInfo online = cutNetwork();
        idle(2000 + StandInAdServer.FETCH_MS);
        assertEquals(View.GONE, alive.getVisibility());

        // Restoring the network lets the banner load again after one fetch, back in a visible
        // container.
        setNetwork(online);
        idle(StandInAdServer.FETCH_MS);
        assertEquals(View.VISIBLE, game.bannerContainer.getVisibility());
        assertEquals(1, game.bannerContainer.getChildCount());
    }

    @Test
    public void starTouchAreaFollowsSceneAndShrinksOnClick() {
        float density = game.getResources().getDisplayMetrics().density;
        // Expected touch-area heights in dp for scenes 0 to 5, compared after scaling by density
        // and rounding.
        int[] heights = {95, 130, 136, 120, 135, 95};
        View touchArea = null;
        for (int scene = 0; scene <= 5; scene++) {
            touchArea = shown(11, "", scene).findViewById(R.id.touch_ad);
            assertEquals(Math.round(heights[scene] * density), touchArea.getLayoutParams().height);
        }
        // Scene 2 gives 136 dp, and a click shrinks the same view's touch area to 95 dp.
        shown(11, "", 2);
        touchArea.performClick();
        assertEquals(Math.round(95 * density), touchArea.getLayoutParams().height);
    }
}
