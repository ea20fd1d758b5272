/*
 * Shows web pages in an overlay on top of the host activity. init inflates the overlay into that
 * activity's content frame, hidden, and openUrl shows it and loads the address. The close button
 * hides it and loads about:blank so the old page stops. init must run first, since openView and
 * webView stay null until then.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.i3game.fkxxx.mi.R;

public class OpenHtml extends Activity {

    protected Context appContext=null;
    private View openView = null;
    private WebView webView=null;

    public void init(Context ctx){
        appContext = ctx;
        initView();
    }

    private void initView()
    {
        openView = LayoutInflater.from(appContext).inflate(R.layout.open_html, null);
        // Clickable so taps on the overlay don't fall through to the views beneath.
        openView.setClickable(true);
        FrameLayout decorView = (FrameLayout)(((Activity)appContext).getWindow().getDecorView().findViewById(android.R.id.content));
        decorView.addView(openView);

        View btn_close = openView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openView.setVisibility(View.GONE);
                // Loading a blank page clears the previous content before the next openUrl.
                webView.loadUrl("about:blank");
            }
        });
        webView = (WebView)openView.findViewById(R.id.webView);
        openView.setVisibility(View.GONE);
    }

    public void openUrl(String url)
    {
        openView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }
}
