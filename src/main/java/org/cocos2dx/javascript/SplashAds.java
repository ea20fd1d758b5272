/*
 * Launch screen that shows a splash ad and then opens AppActivity. onCreate finishes at once when
 * the activity is not the task root; otherwise it reads a timeout extra, creates the ad, and init
 * fills the window with a container and starts loading. canJump ties the ad callbacks to the
 * activity lifecycle: skip or dismiss moves on only if the flag is set, and otherwise just sets it
 * so the next onResume moves on instead. goToMain hides the container, starts AppActivity and
 * finishes this screen.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashAds extends Activity implements MMAdSplash.SplashAdInteractionListener {
    private static final String TAG = "SplashAds";
    private MMAdSplash mSplashAd = null;
    private boolean canJump = false;
    private ViewGroup mContainer; //开屏广告容器
    private int timeout = 1000;//广告超时时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Another activity is already below this one in the task, so this screen closes without
        // loading an ad or starting AppActivity.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        Log.e(TAG, "==== 显示 SplashAds ====");

        // Milliseconds, default 1000, passed on as config.splashAdTimeOut.
        timeout = getIntent().getIntExtra("timeout", 1000);
        // 创建广告实例
        mSplashAd = new MMAdSplash(this, "00000000000000000000000000000000");
        mSplashAd.onCreate();

        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so a skip or dismiss arriving in the background only arms the flag.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume finds false and just arms it; a resume after a skip or dismiss that
        // came while paused finds true and leaves.
        if (canJump) {
            goToMain();
        }
        canJump = true;
    }

    /**
     * 初始化阶段相关
     */
    public void init() {

        Log.e(TAG, "==== init 开屏广告 ====");

        // 创建一个承载广告的View
        mContainer = new FrameLayout(this);
        // 设置View大小
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainer.setLayoutParams(params);
        // 将展示广告的View视图贴到设置好的view上
        setContentView(mContainer);

        // 设置config信息
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true; //设置拉起三方app
        config.imageWidth = 1080;
        config.imageHeight = 1920;
        config.viewWidth = 1080;
        config.viewHeight = 1920;
        config.splashAdTimeOut = timeout;
        config.setSplashActivity(this);
        config.setSplashContainer(mContainer);

        // slogan文案颜色
        config.sloganColor = 255;
        // 加载广告
        mSplashAd.load(config, this);
    }

    @Override
    public void onAdSkip() {
        Log.e(TAG, "==== 跳过_开屏广告 ===="+canJump);
        if(canJump)
            goToMain();
        else
            canJump = true;
    }

    @Override
    public void onError(MMAdError error) {
        Log.e(TAG, "==== 拉取开屏广告失败 ====" + "错误: " + error);
        // A load error leaves at once, whatever canJump holds.
        goToMain();
    }

    @Override
    public void onAdShow() {
        Log.e(TAG, "==== 显示开屏广告 ====");
    }

    @Override
    public void onAdClicked() {
        Log.e(TAG, "==== 点击开屏广告 ====");
    }

    @Override
    public void onAdDismissed() {
        Log.e(TAG, "==== 关闭开屏广告 ====");
        if(canJump)
            goToMain();
        else
            canJump = true;
    }

    // 屏蔽物理返回键
    @Override
    public void onBackPressed() {}

    // 跳转到主页面
    private void goToMain() {
        dismissContainer();
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }

    // 消失容器
    private void dismissContainer() {
        // runOnUiThread runs the change directly on the UI thread and posts it from any other
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContainer.setVisibility(View.GONE);
            }
        });
    }
}
