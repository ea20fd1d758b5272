// Stand-in for the Xiaomi ad mediation SDK's splash ad (not rebuilt here): a loaded splash is a
// panel in the given container; it reports itself shown, dismisses itself after a few seconds, and a
// tap on it skips.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAdServer;

public class MMAdSplash {

    public static final long SHOW_MS = 3000;

    private final Context context;

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();

        void onError(MMAdError error);
    }

    /**
     * The ad id is ignored in this stub, so every request goes to StandInAdServer alike, unlike
     * the Xiaomi SDK, which uses the id to choose the ad slot to load.
     */
    public MMAdSplash(Context context, String adId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        StandInAdServer.request(context, new StandInAdServer.Answer() {
            @Override
            public void onFill() {
                final Handler handler = new Handler(Looper.getMainLooper());
                final Runnable dismiss = new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdDismissed();
                    }
                };
                View panel = StandInAdServer.panel(context, "开屏广告\n点击跳过", Color.rgb(0, 121, 107));
                panel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.removeCallbacks(dismiss);
                        listener.onAdSkip();
                    }
                });
                config.getSplashContainer().addView(panel, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdShow();
                handler.postDelayed(dismiss, SHOW_MS);
            }

            @Override
            public void onError(MMAdError error) {
                listener.onError(error);
            }
        });
    }
}
