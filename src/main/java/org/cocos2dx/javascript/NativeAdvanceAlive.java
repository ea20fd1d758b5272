/*
 * Native ad of type 10 that keeps itself refreshed. A successful load always hands off to
 * isTimerEnd. A failed load hides the view and shows a banner, but only when the ad was clicked. A
 * click either reloads after 2 s or calls isTimerEnd, depending on whether the shown data is the
 * cached data. delayLoadAd uses the loadingStatus flag, so calls made while a delayed load is
 * pending post nothing more.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.i3game.fkxxx.mi.R;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

// 点击之后2秒后拉下一条广告
public class  NativeAdvanceAlive extends NativeAdvance
{
    public NativeAdvanceAlive()
    {
        layoutId = R.layout.activity_native_advance_alive;
        name = "NativeAdvanceAlive";
        typeValue = 10;

        nativeId = "00000000000000000000000000000000";
    }

    @Override
    protected void delayLoadAd()
    {
        // While a delayed load is pending, further calls return at once; the runnable clears the
        // flag just before calling loadAd.
        if(loadingStatus)return;
        loadingStatus = true;
        new Handler().postDelayed(new Runnable() {
            public void run() {
            loadingStatus = false;
            loadAd();
            }
        }, AppActivity.nativeUpTime_min);
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> list)
    {
        super.onFeedAdLoaded(list);
        isTimerEnd();
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError)
    {
        super.onFeedAdLoadError(mmAdError);
        // Only a clicked ad gives way to the banner on failure; an unclicked one keeps its current
        // content.
        if(isClick)
        {
            Log.e(TAG,"==== 底部原生加载失败直接显示Banner"+2+" ====");
            nativeView.setVisibility(View.GONE);
            AppActivity.showBannerAd("");
            return;
        }
        Log.e(TAG,"==== 没有点击过的广告不刷新"+"Banner"+2+" ====");
    }

    @Override
    protected void onClickAd()
    {
        super.onClickAd();
        checkUpViewData();
    }

    public void checkUpViewData()
    {
        if(mTmpAdData != null)
        {
            // Same object in both fields plus a click means the data on screen was already
            // clicked, so new data is fetched instead of reusing it.
            if(mINativeAdData == mTmpAdData && isClick)
            {
                Log.e(TAG,"==== 如果点过了，则直接拉数据"+2+" ====");
                delayLoadAdData();//直接刷新数据
                return;
            }
            Log.e(TAG,"==== 有数据,且没点过则刷新数据"+2+" ====");
            isTimerEnd();//有数据则刷新数据
            return;
        }
        Log.e(TAG,"==== 没数据,则直接拉数据"+2+" ====");
        delayLoadAdData();//直接刷新数据
    }

    /**
     * No loadingStatus guard here, so each call posts its own loadAd 2000 ms later.
     */
    public void delayLoadAdData()
    {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadAd();
            }
        }, 2000);
    }

    @Override
    protected void onClose()
    {
        super.onClose();
        bannerCloseforbidShowAd(30);
    }
}
