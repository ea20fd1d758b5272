// Stand-in for the Xiaomi ad mediation SDK's banner ad (not rebuilt here): show puts a panel into
// its container and reports it shown; a tap on it reports a click; destroy takes it away.
package com.xiaomi.ad.mediation.bannerad;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandInAdServer;

public class MMBannerAd {

    private final ViewGroup container;
    private View panel = null;

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();
    }

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(final AdBannerActionListener listener) {
        panel = StandInAdServer.panel(container.getContext(), "Banner 广告", Color.rgb(106, 27, 154));
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        float density = container.getResources().getDisplayMetrics().density;
        container.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density + 0.5f)));
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(panel);
    }
}
