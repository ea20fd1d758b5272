// Stand-in for the Xiaomi ad mediation SDK's native (feed) ad (not rebuilt here): registerView
// reports the ad shown and turns a tap on a click view into onAdClicked.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.List;

public class MMFeedAd {

    /** 网页 */
    private static final int INTERACTION_WEB = 2;
    /** 大图 */
    private static final int PATTERN_BIG_IMAGE = 1;

    private final String title;
    private final String description;
    private final String ctaText;
    private final MMAdImage icon;
    private final List<MMAdImage> imageList;
    private final String brand;

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }

    MMFeedAd(String title, String description, String ctaText, MMAdImage icon, List<MMAdImage> imageList, String brand) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.icon = icon;
        this.imageList = imageList;
        this.brand = brand;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCTAText() {
        return ctaText;
    }

    public MMAdImage getIcon() {
        return icon;
    }

    public List<MMAdImage> getImageList() {
        return imageList;
    }

    public String getBrand() {
        return brand;
    }

    public int getInteractionType() {
        return INTERACTION_WEB;
    }

    public int getPatternType() {
        return PATTERN_BIG_IMAGE;
    }

    /** The stand-in serves no video, so videoListener is not used. */
    public void registerView(Context context, ViewGroup adView, View closeView, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams adChoicesParams,
                             final FeedAdInteractionListener listener, Object videoListener) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(MMFeedAd.this);
                }
            });
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShown(MMFeedAd.this);
            }
        });
    }
}
