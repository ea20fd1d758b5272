/*
 * Singleton, created on first use, that sends game analytics to the analytics SDK. init stores the
 * context in a static field and initialises UMGameAgent; it must run before the event methods that
 * pass that context. Event methods take one '#'-separated string and split it into fields. Custom
 * events become an id plus a two-entry attribute map, prop use becomes two counts, and the level
 * and page methods map straight onto SDK calls.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UumengAD {

    private static UumengAD instance=null;
    private String TAG = "UumengAD";
    private static Context myApplication;

    public static UumengAD getInstance()
    {
        if(instance == null)
        {
            instance = new UumengAD();
        }
        return instance;
    }

    public void init(Context myApplication)
    {

        Log.e(TAG,"==== 显示 UumengAD ====");
        // Static, so every later event call uses this context.
        UumengAD.myApplication = myApplication;

        UMGameAgent.init(UumengAD.myApplication);
    }

    public void um_onEvent(String eventStr)
    {
        // Needs at least three fields, e.g. "a#b#c" gives eventId a and map {eventName=b,
        // eventType=c}; split drops trailing empty fields, so "a#b#" has two fields and throws
        // ArrayIndexOutOfBoundsException.
        String[] infos = eventStr.split("#");
        String eventId = infos[0];
        String eventName = infos[1];
        String eventType = infos[2];

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("eventName", eventName);
        map.put("eventType", eventType);

        MobclickAgent.onEvent(myApplication, eventId,map);
        Log.e(TAG,"==== 友盟统计 ===="+eventId+" "+eventName+" "+eventType);
    }

    public void um_autoPropUse(String eventStr)
    {
        //友盟关卡道具使用数量统计
        String[] infos = eventStr.split("#");
        String propId = infos[0];
        // Fields two and three must be integers, e.g. "p1#2#5" reports 2 uses with 5 left; other
        // text throws NumberFormatException.
        int propUseCount = Integer.parseInt(infos[1]);
        int remainCount = Integer.parseInt(infos[2]);

        UMGameAgent.use(propId,propUseCount,remainCount);
        Log.e(TAG,"==== 友盟关卡道具使用数量统计 ===="+propId+" "+propUseCount+" "+remainCount);
    }

    public void um_propDetail(String eventStr)
    {
        String[] infos = eventStr.split("#");
        String eventId = infos[0];
        String eventName = infos[1];
        String eventLevel = infos[2];

        // Same shape as um_onEvent, but the third field goes under key "level".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("eventName", eventName);
        map.put("level", eventLevel);

        MobclickAgent.onEvent(myApplication, eventId,map);
        Log.e(TAG,"==== 道具使用数量统计(自定义事件) ===="+eventId+" "+eventName+" "+eventLevel);
    }

    public void um_autoLevel(String levelId,int type)
    {
        //自动关卡统计(最高500关)
        Log.e(TAG,"==== 自动关卡统计(最高500关) ===="+levelId+"  "+type);
        // type 1 starts, 2 finishes and 3 fails the level; any other value is only logged.
        switch (type) {
            case 1: {
                UMGameAgent.startLevel(levelId);
                break;
            }
            case 2: {
                UMGameAgent.finishLevel(levelId);
                break;
            }
            case 3: {
                UMGameAgent.failLevel(levelId);
                break;
            }
            default: {
                Log.e(TAG,"==== 自动关卡统计(最高500关) ===="+type);
                break;
            }
        }
    }

    public void um_viewStart(String className)
    {
        Log.e(TAG,"==== 统计页面开始 ===="+className);
        // Meant to be matched by um_viewEnd with the same className.
        MobclickAgent.onPageStart(className);
    }

    public void um_viewEnd(String className)
    {
        Log.e(TAG,"==== 统计页面结束 ===="+className);
        MobclickAgent.onPageEnd(className);
    }
}
