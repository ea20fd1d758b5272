// Stand-in for the Xiaomi ad mediation SDK's ad image (not rebuilt here).
package com.xiaomi.ad.mediation;

public class MMAdImage {

    private final String url;

    public MMAdImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
