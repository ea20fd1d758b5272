/*
 * Native interstitial of type 3, built the same way as type 2: base delayLoadAd, a root view that
 * swallows taps, and a close that applies insertCloseforbidShowAd(30) then closes insert 3.
 */
package org.cocos2dx.javascript;

import android.view.View;

import com.i3game.fkxxx.mi.R;

public class NativeAdvanceInsert3 extends NativeAdvance
{
    public NativeAdvanceInsert3()
    {
        layoutId = R.layout.activity_native_advance_insert3;
        name = "NativeAdvanceInsert3";
        typeValue = 3;
    }

    protected  void onInit()
    {
        // Registering any listener marks the view clickable, so touches end here.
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
