/*
 * Native ad of type 11 whose refresh delay depends on adSceneIndex 1 to 4, each scene mapped to
 * one of four static millisecond intervals. A click shrinks the touch area, picks that scene's
 * interval and starts checkTimeFun, which posts one delayed check that reloads or calls
 * delayRender. The checking flag blocks a second timer while one is pending and keeps initTouch
 * from enlarging the touch area. timerStatus lets a newer timer make an older posted runnable do
 * nothing. A load failure shows a banner only after a click.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.i3game.fkxxx.mi.R;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

public class  NativeAdvanceStar extends NativeAdvance
{
    /**
     * Refresh delays in milliseconds, 10000 until setAdIntervalTime overwrites them; static, so
     * they are shared by every instance.
     */
    public static long ddxAdIntervalTime = 10000;
    public static long starAdIntervalTime = 10000;
    public static long elsAdIntervalTime = 10000;
    public static long ljhcAdIntervalTime = 10000;

    /**
     * True while a checkTimeFun timer is pending.
     */
    private boolean checking = false;
    /**
     * Generation counter compared by each posted runnable to tell whether a newer timer replaced
     * it.
     */
    private int timerStatus = 0;

    public NativeAdvanceStar()
    {
        layoutId = R.layout.activity_native_advance_star;
        name = "NativeAdvanceStar";
        typeValue = 11;

        nativeId = "00000000000000000000000000000000";
    }

    /**
     * Arguments are seconds, e.g. star = 15 gives 15000; the product is computed in int before
     * widening, so inputs above 2147483 wrap.
     */
    public static void setAdIntervalTime(int ddx, int star, int els, int ljhc)
    {
        ddxAdIntervalTime = ddx*1000;
        starAdIntervalTime = star*1000;
        elsAdIntervalTime = els*1000;
        ljhcAdIntervalTime = ljhc*1000;
    }

    protected void initTouch()
    {
        if(checking)
        {
            return;
        }else
        {
            showOrHideTouchArea(true);
        }
    }

    protected void showOrHideTouchArea(boolean isShow)
    {
        float density = appContext.getResources().getDisplayMetrics().density;
        // Default 95 dp in pixels, rounded: at density 3.0, (int)(285.5) = 285 px; used when
        // hiding and for an unknown scene.
        int touchAreaHeight = (int)(95.0f * density + 0.5f);
        if(isShow)
        {
            // Scenes 1 to 4 get 130, 136, 120 and 135 dp; any other index logs and keeps 95 dp.
            switch (adSceneIndex)
            {
                case 1:
                {
                    touchAreaHeight = (int)(130.0f * density + 0.5f);
                    break;
                }
                case 2:
                {
                    touchAreaHeight = (int)(136.0f * density + 0.5f);
                    break;
                }
                case 3:
                {
                    touchAreaHeight = (int)(120.0f * density + 0.5f);
                    break;
                }
                case 4:
                {
                    touchAreaHeight = (int)(135.0f * density + 0.5f);
                    break;
                }
                default:
                {
                    Log.e(TAG,"==== 当前场景ID检查异常 ===="+adSceneIndex);
                    break;
                }
            }
        }

        // Assumes the layout holds a RelativeLayout with id touch_ad, whose height is changed in
        // place.
        RelativeLayout rl_touch_area = (RelativeLayout)nativeView.findViewById(R.id.touch_ad);
        ViewGroup.LayoutParams rl_touch_area_lp = rl_touch_area.getLayoutParams();
        rl_touch_area_lp.height = touchAreaHeight;
        rl_touch_area.setLayoutParams(rl_touch_area_lp);
    }

    protected void onInit()
    {

    }

    protected void onClose()
    {
        super.onClose();
        bannerCloseforbidShowAd(30);
    }

    protected void onClickAd()
    {
        super.onClickAd();
        // Shrunk right after a click; initTouch enlarges it again only once checking is false.
        showOrHideTouchArea(false);
        // Cleared first so a click during a pending timer starts a new one instead of being
        // ignored.
        checking = false;
        long time;
        Log.e(TAG,"==== 关闭底部原生_重置间隔时间_1点点消,2消灭星星 ===="+adSceneIndex);
        // Preset so an unrecognised scene index still gets ddxAdIntervalTime.
        time = ddxAdIntervalTime;//默认点点消时间
        switch (adSceneIndex)
        {
            case 1:
            {
                time = ddxAdIntervalTime;
                break;
            }
            case 2:
            {
                time = starAdIntervalTime;
                break;
            }
            case 3:
            {
                time = elsAdIntervalTime;
                break;
            }
            case 4:
            {
                time = ljhcAdIntervalTime;
                break;
            }
            default:
            {
                Log.e(TAG,"==== 当前场景ID检查异常 ===="+adSceneIndex);
                break;
            }
        }
        checkTimeFun(time);
    }

    private void checkTimeFun(long time)
    {
        if (checking){
            return;
        }
        checking = true;
        // E.g. a first click sets it to 1 and a second click before the delay sets it to 2, so the
        // first runnable sees 1 != 2 and returns.
        timerStatus++;
        final int tempStatus = timerStatus;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 计时期间状态被重置过则不再执行
                if(tempStatus != timerStatus)
                {
                    return;
                }
                checking = false;
                // When the shown data is the same object as the cached data, a new load is
                // requested; otherwise delayRender runs.
                if(mINativeAdData == mTmpAdData)
                {
                    loadAd();
                    return;
                }
                delayRender();
            }
        }, time);
    }

    /**
     * No cached data, or cached data already shown and clicked, leads to a 2 s reload; unclicked
     * cached data goes to isTimerEnd.
     */
    public void checkUpViewData()
    {
        if(mTmpAdData != null)
        {
            if(mINativeAdData == mTmpAdData && isClick)
            {
                Log.e(TAG,"==== 如果点过了，则直接拉数据 ====");
                delayLoadAdData();//直接刷新数据
                return;
            }
            Log.e(TAG,"==== 有数据,且没点过则刷新数据 ====");
            isTimerEnd();//有数据则刷新数据
            return;
        }
        Log.e(TAG,"==== 没数据,则直接拉数据 ====");
        delayLoadAdData();//直接刷新数据
    }

    /**
     * Unguarded, so each call schedules its own loadAd after 2000 ms.
     */
    public void delayLoadAdData()
    {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadAd();
            }
        }, 2000);
    }

    /**
     * loadingStatus keeps overlapping calls to a single load after AppActivity.nativeUpTime_min.
     */
    protected void delayLoadAd()
    {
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
        // Each successful load goes on to isTimerEnd after the base class handles the list.
        isTimerEnd();
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError)
    {
        super.onFeedAdLoadError(mmAdError);
        // Failure after a click hides the native view and falls back to the banner; otherwise it
        // only logs.
        if(isClick)
        {
            Log.e(TAG,"==== 底部原生加载失败直接显示Banner"+2+" ====");
            nativeView.setVisibility(View.GONE);
            AppActivity.showBannerAd("");
            return;
        }
        Log.e(TAG,"==== 没有点击过的广告不刷新"+"Banner"+2+" ====");
    }
}
