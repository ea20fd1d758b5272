// Stand-in for the Xiaomi ad mediation SDK's banner ad loader (not rebuilt here), shaped like
// MMAdFeed: a load answers with adCount banners for the container of the config, or with the error.
package com.xiaomi.ad.mediation.bannerad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAdServer;

import java.util.ArrayList;
import java.util.List;

public class MMAdBanner {

    private final Context context;

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String adId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        StandInAdServer.request(context, new StandInAdServer.Answer() {
            @Override
            public void onFill() {
                List<MMBannerAd> ads = new ArrayList<MMBannerAd>();
                for (int i = 0; i < config.adCount; i++) {
                    ads.add(new MMBannerAd(config.getBannerContainer()));
                }
                listener.onBannerAdLoaded(ads);
            }

            @Override
            public void onError(MMAdError error) {
                listener.onBannerAdLoadError(error);
            }
        });
    }
}
