/*
 * Native interstitial of type 4; unlike types 1 to 3 it sets no click listener on its root view,
 * and its close skips insertCloseforbidShowAd, only asking AppActivity to close insert 4.
 */
package org.cocos2dx.javascript;

import com.i3game.fkxxx.mi.R;

public class NativeAdvanceInsert4 extends NativeAdvance
{
    public NativeAdvanceInsert4()
    {
        layoutId = R.layout.activity_native_advance_insert4;
        name = "NativeAdvanceInsert4";
        typeValue = 4;
    }

    protected void onClose()
    {
        super.onClose();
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

    protected  void onInit()
    {

    }
}
