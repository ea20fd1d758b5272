/*
 * Native ad of type 12 that only supplies its layout, name and type value, with no overrides of
 * its own.
 */
package org.cocos2dx.javascript;

import com.i3game.fkxxx.mi.R;

public class NativeAdvanceMin extends NativeAdvance
{
    public NativeAdvanceMin()
    {
        layoutId = R.layout.activity_native_advance_min;
        name = "NativeAdvanceMin";
        typeValue = 12;
    }
}
