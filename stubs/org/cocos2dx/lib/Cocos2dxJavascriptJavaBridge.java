// Stand-in for the cocos2d-x engine's script bridge (not rebuilt here): a script handed to the
// game is written to the log under this class's name, so that a run can read what the game was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
