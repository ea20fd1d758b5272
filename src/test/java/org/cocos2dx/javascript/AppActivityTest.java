/*
 * Robolectric tests that build and resume AppActivity before each test and reset MyApplication's
 * static script state after it, so one test's flags don't leak into the next. They check that
 * openUrl shows the web page and that its close button hides it. They check that each statistics
 * entry reaches the UumengAD log with its #-separated fields. They check that the app tells the
 * script about background and foreground only once scenes are ready.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.TestSupport.BRIDGE;
import static org.cocos2dx.javascript.TestSupport.logCount;
import static org.cocos2dx.javascript.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.i3game.fkxxx.mi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private ActivityController<AppActivity> game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void resetScriptState() {
        MyApplication.setSceneInitEndStatus(-1);
        MyApplication.isTouchAdBack = false;
    }

    @Test
    public void openUrlShowsPageAndCloseHidesIt() {
        WebView webView = (WebView) game.get().findViewById(R.id.webView);
        View page = (View) webView.getParent();
        assertEquals(View.GONE, page.getVisibility());

        AppActivity.openUrl("https://example.com/notice.html");
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("https://example.com/notice.html", shadowOf(webView).getLastLoadedUrl());

        game.get().findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, page.getVisibility());
        // Closing also loads about:blank, so the hidden page stops showing the old content.
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void statisticsReachUmengWithParsedFields() {
        AppActivity.um_onEvent("e1#win#2");
        assertTrue(logged("UumengAD", "友盟统计 ====e1 win 2"));
        AppActivity.um_autoPropUse("p3#2#5");
        assertTrue(logged("UumengAD", "道具使用数量统计 ====p3 2 5"));
        AppActivity.um_propDetail("d1#gem#7");
        assertTrue(logged("UumengAD", "(自定义事件) ====d1 gem 7"));
        AppActivity.um_autoLevel("L9", 2);
        assertTrue(logged("UumengAD", "(最高500关) ====L9  2"));
        AppActivity.um_viewStart("Shop");
        AppActivity.um_viewEnd("Shop");
        assertTrue(logged("UumengAD", "统计页面结束 ====Shop"));

        // Two #-separated fields where three are read make the split index fail.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AppActivity.um_onEvent("e1#win"));
    }

    @Test
    public void backgroundAndForegroundAreToldOnceScenesAreReady() {
        // Scene status is -1 here, so a full background and foreground cycle sends nothing to the
        // script.
        game.pause().stop().restart().resume();
        assertEquals(0, logCount(BRIDGE, "showOrHideApp"));

        MyApplication.setSceneInitEndStatus(1);
        game.pause().stop();
        assertTrue(logged(BRIDGE, "CallJava.showOrHideApp(\"-1\");"));
        game.restart().resume();
        assertTrue(logged(BRIDGE, "CallJava.showOrHideApp(\"1\");"));

        // With the ad touch status set, the next cycle sends neither call, so both counts stay at
        // 1.
        MyApplication.setAdTouchStatus(true);
        game.pause().stop().restart().resume();
        assertEquals(1, logCount(BRIDGE, "CallJava.showOrHideApp(\"-1\");"));
        assertEquals(1, logCount(BRIDGE, "CallJava.showOrHideApp(\"1\");"));
        // The cycle after that sends both again, so the status covers a single cycle.
        game.pause().stop().restart().resume();
        assertEquals(2, logCount(BRIDGE, "CallJava.showOrHideApp(\"-1\");"));
        assertEquals(2, logCount(BRIDGE, "CallJava.showOrHideApp(\"1\");"));
    }
}
