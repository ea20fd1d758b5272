// Stand-in for the Xiaomi ad mediation SDK's ad server (not rebuilt here). A request is answered on
// the main looper after a short fetch time: with an ad while the device has a network, with a network
// error while it has none. Creatives are solid-colour PNG files in the app's cache, shown as file:// URIs.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StandInAdServer {

    public static final long FETCH_MS = 300;

    public interface Answer {
        void onFill();

        void onError(MMAdError error);
    }

    public static void request(final Context context, final Answer answer) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    answer.onFill();
                } else {
                    answer.onError(new MMAdError(MMAdError.ERROR_NETWORK, "network is unavailable"));
                }
            }
        }, FETCH_MS);
    }

    /** A splash or banner ad as it shows here: a coloured panel with a word on it. */
    public static TextView panel(Context context, String word, int color) {
        TextView panel = new TextView(context);
        panel.setText(word);
        panel.setTextColor(Color.WHITE);
        panel.setTextSize(20);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(color);
        return panel;
    }

    public static String creative(Context context, String name, int color, int width, int height) {
        File file = new File(context.getCacheDir(), name + ".png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return Uri.fromFile(file).toString();
    }
}
