/*
 * Hosts the Cocos2d-x game and carries its script calls to ads, a web page and UumengAD
 * statistics. onCreate stores the instance in the static app field, and every static entry point
 * dereferences it, so none of them may run before the first onCreate. onCreate also builds a
 * bottom banner container, the banner loader, seven native ad objects and the web page helper. The
 * static show and hide methods hop onto the UI thread, look a native ad up by its typeValue and
 * delegate to it. closeNativeInsert goes the other way, posting a script call on the GL thread,
 * while touchNum counts shows of natives that report isTouchNative().
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannerad.MMAdBanner;
import com.xiaomi.ad.mediation.bannerad.MMBannerAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.util.List;

public class AppActivity extends Cocos2dxActivity {

    private static final String TAG = "AppActivity";

    public static long nativeUpTime_min = 10000;    //底部原生刷新间隔(ms)
    public static long nativeUpTime_max = 30000;    //插屏原生1刷新间隔(ms)
    public static int touchNum_max = 3;    //误触2：插屏原生展示次数达到此值时，关闭按钮不可点

    /**
     * Set in onCreate; until then the static methods throw NullPointerException on their first use
     * of it.
     */
    private static AppActivity app = null;

    /**
     * Only showNativeAd raises it and only resetTouchNum clears it; nothing lowers it step by
     * step.
     */
    private int touchNum = 0;
    private NativeAdvance[] nativeAds;
    private OpenHtml openHtml;
    private MMAdBanner mBannerAd;
    private MMBannerAd mBannerAdView = null;
    /**
     * Package-private, so the tests in this package read its visibility and child count directly.
     */
    FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "==== 显示 AppActivity ====");
        app = this;

        UumengAD.getInstance().init(this);

        // Banner容器，在屏幕底部
        bannerContainer = new FrameLayout(this);
        // addContentView lays the container over the game view, and Gravity.BOTTOM pins it to the
        // bottom edge with its height following the banner.
        addContentView(bannerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBannerAd = new MMAdBanner(this, "00000000000000000000000000000000");
        mBannerAd.onCreate();

        // getNativeAd returns the first entry whose typeValue matches, so if two entries shared a
        // value, the one earlier in this array would win.
        nativeAds = new NativeAdvance[]{new NativeAdvanceInsert1(), new NativeAdvanceInsert2(), new NativeAdvanceInsert3(),
                new NativeAdvanceInsert4(), new NativeAdvanceAlive(), new NativeAdvanceStar(), new NativeAdvanceMin()};
        for (NativeAdvance nativeAd : nativeAds) {
            nativeAd.init(this);
        }

        openHtml = new OpenHtml();
        openHtml.init(this);
    }

    /**
     * 显示Banner
     */
    public static void showBannerAd(String str) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "==== 加载Banner ====");
                // Removes any banner already shown before a new load, so repeated calls don't
                // stack panels in the container.
                app.destroyBanner();
                MMAdConfig config = new MMAdConfig();
                config.setBannerContainer(app.bannerContainer);
                app.mBannerAd.load(config, new MMAdBanner.BannerAdListener() {
                    @Override
                    public void onBannerAdLoaded(List<MMBannerAd> list) {
                        // A null or empty answer leaves the container as it is, with nothing new
                        // shown.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // Only the first banner of the list is kept and shown; any others are
                        // dropped.
                        app.mBannerAdView = list.get(0);
                        // Needed because hideBannerAd may have left the container GONE.
                        app.bannerContainer.setVisibility(View.VISIBLE);
                        app.mBannerAdView.show(new MMBannerAd.AdBannerActionListener() {
                            @Override
                            public void onAdShow() {
                                Log.e(TAG, "==== Banner显示成功 ====");
                            }

                            @Override
                            public void onAdClicked() {
                                Log.e(TAG, "==== Banner被点击 ====");
                            }
                        });
                    }

                    @Override
                    public void onBannerAdLoadError(MMAdError mmAdError) {
                        Log.e(TAG, "==== Banner加载失败 ====" + mmAdError);
                    }
                });
            }
        });
    }

    /**
     * 隐藏Banner
     */
    public static void hideBannerAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "==== 隐藏Banner ====");
                app.destroyBanner();
                // GONE rather than INVISIBLE, so the empty container takes no layout space.
                app.bannerContainer.setVisibility(View.GONE);
            }
        });
    }

    private void destroyBanner() {
        if (mBannerAdView != null) {
            mBannerAdView.destroy();
            mBannerAdView = null;
        }
    }

    /**
     * 误触2状态：插屏原生展示次数达到上限
     */
    public boolean getTouchStatus() {
        // With touchNum_max at 3, the third counted show gives true and the first two give false.
        return touchNum >= touchNum_max;
    }

    public void resetTouchNum() {
        touchNum = 0;
    }

    /**
     * 通知JS原生关闭
     */
    public void closeNativeInsert(final int typeValue) {
        // The bridge's evalString is posted with runOnGLThread, away from the UI thread the click
        // handlers run on.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The int goes through %s and is quoted, so typeValue 4 becomes
                // CallJava.closeNativeInsert("4"); and the script receives a string.
                Cocos2dxJavascriptJavaBridge.evalString(String.format("CallJava.closeNativeInsert(\"%s\");", typeValue));
            }
        });
    }

    /**
     * Linear scan of the seven ads; an unknown type is logged and gives null, which both callers
     * check before use.
     */
    static NativeAdvance getNativeAd(int adType) {
        for (NativeAdvance nativeAd : app.nativeAds) {
            if (nativeAd.typeValue == adType) {
                return nativeAd;
            }
        }
        Log.e(TAG, "==== 没有此类型的原生广告 ====" + adType);
        return null;
    }

    /**
     * JS调用：显示原生
     */
    public static void showNativeAd(final int adType, final boolean isFull, final int offy, final String nativeData, final int adSceneIndex) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeAdvance nativeAd = getNativeAd(adType);
                if (nativeAd == null) {
                    return;
                }
                // The count rises before showAd, so the show that reaches touchNum_max already
                // sees getTouchStatus() as true.
                if (nativeAd.isTouchNative()) {
                    app.touchNum++;
                }
                nativeAd.showAd(adType, isFull, offy, nativeData, adSceneIndex);
            }
        });
    }

    /**
     * JS调用：隐藏原生
     */
    public static void hideNativeAd(final int adType) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeAdvance nativeAd = getNativeAd(adType);
                if (nativeAd != null) {
                    nativeAd.hideAd();
                }
            }
        });
    }

    /**
     * JS调用：打开网页
     */
    public static void openUrl(final String url) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.openHtml.openUrl(url);
            }
        });
    }

    /**
     * JS调用：友盟统计
     */
    public static void um_onEvent(String eventStr) {
        // Unlike the ad methods, the statistics calls make no thread hop and run on the caller's
        // thread.
        UumengAD.getInstance().um_onEvent(eventStr);
    }

    public static void um_autoPropUse(String eventStr) {
        UumengAD.getInstance().um_autoPropUse(eventStr);
    }

    public static void um_propDetail(String eventStr) {
        UumengAD.getInstance().um_propDetail(eventStr);
    }

    public static void um_autoLevel(String levelId, int type) {
        UumengAD.getInstance().um_autoLevel(levelId, type);
    }

    public static void um_viewStart(String className) {
        UumengAD.getInstance().um_viewStart(className);
    }

    public static void um_viewEnd(String className) {
        UumengAD.getInstance().um_viewEnd(className);
    }
}
