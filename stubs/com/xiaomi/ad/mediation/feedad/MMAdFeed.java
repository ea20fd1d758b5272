// Stand-in for the Xiaomi ad mediation SDK's native (feed) ad loader (not rebuilt here): a load
// answers with adCount ads, each with a title, description, button text, an icon, one big image and
// a brand badge, or with the server's error.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.StandInAdServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MMAdFeed {

    private final Context context;
    private int served = 0;

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }

    public MMAdFeed(Context context, String adId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final FeedAdListener listener) {
        StandInAdServer.request(context, new StandInAdServer.Answer() {
            @Override
            public void onFill() {
                List<MMFeedAd> ads = new ArrayList<MMFeedAd>();
                for (int i = 0; i < config.adCount; i++) {
                    served++;
                    MMAdImage icon = new MMAdImage(StandInAdServer.creative(context, "ad_icon", Color.rgb(33, 150, 243), 120, 120));
                    MMAdImage image = new MMAdImage(StandInAdServer.creative(context, "ad_image", Color.rgb(255, 152, 0),
                            config.imageWidth, config.imageHeight));
                    String brand = StandInAdServer.creative(context, "ad_brand", Color.DKGRAY, 40, 20);
                    ads.add(new MMFeedAd("示例广告 " + served, "第 " + served + " 条示例广告的描述", "查看详情",
                            icon, Collections.singletonList(image), brand));
                }
                listener.onFeedAdLoaded(ads);
            }

            @Override
            public void onError(MMAdError error) {
                listener.onFeedAdLoadError(error);
            }
        });
    }
}
