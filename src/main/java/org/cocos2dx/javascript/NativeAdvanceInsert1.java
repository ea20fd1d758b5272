/*
 * Native interstitial of type 1 whose delayed reloads wait AppActivity.nativeUpTime_max, guarded
 * by loadingStatus. Closing applies insertCloseforbidShowAd(30) and then tells AppActivity to
 * close the insert with this typeValue.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.view.View;

import com.i3game.fkxxx.mi.R;

public class NativeAdvanceInsert1 extends NativeAdvance
{
    public NativeAdvanceInsert1()
    {
        layoutId = R.layout.activity_native_advance_insert1;
        name = "NativeAdvanceInsert1";
        typeValue = 1;
    }

    protected void delayLoadAd()
    {
        if(loadingStatus)return;
        loadingStatus = true;
        new Handler().postDelayed(new Runnable() {
            public void run() {
            loadingStatus = false;
            loadAd();
            }
        }, AppActivity.nativeUpTime_max);
    }

    protected  void onInit()
    {
        // An empty listener still makes the root view clickable, so taps stop here instead of
        // reaching views beneath.
        nativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    protected void onClose()
    {
        super.onClose();
        insertCloseforbidShowAd(30);
        ((AppActivity) appContext).closeNativeInsert(typeValue);
    }

    protected void onClickAd()
    {
        super.onClickAd();
    }

    protected void onShowAd()
    {
        super.onShowAd();
    }
}
