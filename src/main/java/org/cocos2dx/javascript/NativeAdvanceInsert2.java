/*
 * Native interstitial of type 2 that keeps the base class delayLoadAd, swallows taps on its root
 * view, and on close applies insertCloseforbidShowAd(30) before asking AppActivity to close insert
 * 2.
 */
package org.cocos2dx.javascript;

import android.view.View;

import com.i3game.fkxxx.mi.R;

public class NativeAdvanceInsert2 extends NativeAdvance
{
    public NativeAdvanceInsert2()
    {
        layoutId = R.layout.activity_native_advance_insert2;
        name = "NativeAdvanceInsert2";
        typeValue = 2;
    }

    protected  void onInit()
    {
        // Empty listener only makes the root view consume taps.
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
