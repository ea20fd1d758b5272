/*
 * Reports to the JavaScript side when the app as a whole goes to the background or returns to the
 * foreground, by counting the activities that are currently started. onCreate registers the
 * lifecycle callbacks, and the callbacks pass transitions to showOrHideApp as 1 for foreground and
 * -1 for background. showOrHideApp drops events until setSceneInitEndStatus has stored a value
 * above -1, and it drops them while an ad click is flagged through setAdTouchStatus. Events that
 * pass are queued onto the Cocos GL thread as a CallJava.showOrHideApp script call.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MyApplication extends Application {

    private static final String TAG = "MyApplication";

    /**
     * 运行js场景初始化结束状态
     * -1 及以下：未初始化完成
     */
    private static int jsSceneInitStatus = -1;

    /**
     * Set true by setAdTouchStatus when a native ad is clicked. While it is true, neither
     * transition reaches JS, and the next return to the foreground resets it to false.
     */
    public static boolean isTouchAdBack = false;    //是否广告点击返回
    /**
     * False until the first onActivityStarted, so launching the app is not reported as a return to
     * the foreground; nothing resets it afterwards.
     */
    private boolean firstStatus = false;    //是否已启动过

    //前后台切换
    private static MyApplication this_myApplication;
    /**
     * Number of activities between onActivityStarted and onActivityStopped. Going from 0 to 1
     * means foreground and going from 1 to 0 means background. Example: switching from activity A
     * to B starts B (count 2) before stopping A (count 1), so no event fires.
     */
    private int mFinalCount;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "==== 显示 MyApplication ====");
        this_myApplication = this;
        // Registered in onCreate so that the first activity's start is counted too; otherwise the
        // counter would later go negative.
        addAppMonitor();
    }

    public void addAppMonitor() {
        Log.e(TAG, "==== 设置前后台事件监听 ====");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                                               @Override
                                               public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                                               }

                                               @Override
                                               public void onActivityStarted(Activity activity) {
                                                   mFinalCount++;
                                                   if (mFinalCount == 1) {
                                                       if (firstStatus) {
                                                           Log.e(TAG, " ==== 返回前台 ====");
                                                           showOrHideApp(1);
                                                       }
                                                   }

                                                   firstStatus = true;
                                               }

                                               @Override
                                               public void onActivityResumed(Activity activity) {
                                               }

                                               @Override
                                               public void onActivityPaused(Activity activity) {
                                               }

                                               @Override
                                               public void onActivityStopped(Activity activity) {
                                                   mFinalCount--;
                                                   if (mFinalCount == 0) {
                                                       Log.e(TAG, " ==== 进入后台 ====");
                                                       // A background event is also dropped while
                                                       // isTouchAdBack is set, and it leaves the flag set,
                                                       // so the next foreground event is the one that
                                                       // clears it.
                                                       showOrHideApp(-1);
                                                   }
                                               }

                                               @Override
                                               public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                                               }

                                               @Override
                                               public void onActivityDestroyed(Activity activity) {
                                               }
                                           }
        );
    }

    /**
     * 切换前后台
     *
     * @param isShow
     */
    private void showOrHideApp(int isShow) {
        // Events that arrive before the JS scene is ready are discarded, not queued for later.
        if (jsSceneInitStatus <= -1) {
            Log.e(TAG, "==== JS场景未初始化完成，无法启用前后台监听事件 ====");
            return;
        }

        if (isTouchAdBack) {
            if (1==isShow){
                Log.e(TAG, "==== 原生广告返回，不算前后台切换 ====");
                isTouchAdBack = false;
            }
            return;
        }

        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
            //cocos2d-x会单独开辟一个GL线程，在这单独用来与JS进行交互
            @Override //重写这个方法
            public void run() {
                // isShow is formatted with %s inside quotes, so JS receives the string "1" or
                // "-1", e.g. CallJava.showOrHideApp("-1");
                Cocos2dxJavascriptJavaBridge.evalString(String.format("CallJava.showOrHideApp(\"%s\");", isShow));//evalString方法自己加参数
            }
        });

    }

    /**
     * 设置场景初始化结束状态
     * -1 及以下：未初始化完成
     *
     * @param jsInitSceneEndStatus
     */
    public static void setSceneInitEndStatus(int jsInitSceneEndStatus) {
        // Any value above -1 enables forwarding; setting -1 or lower disables it again.
        jsSceneInitStatus = jsInitSceneEndStatus;
    }

    /**
     * 是否是广告点击
     */
    public static void setAdTouchStatus(boolean isTouch) {
        // Static, so the ad code can set it without a reference to the application instance.
        isTouchAdBack = isTouch;
        Log.e(TAG, "==== 设置原生广告点击状态 ==== " + isTouchAdBack);
    }


}
