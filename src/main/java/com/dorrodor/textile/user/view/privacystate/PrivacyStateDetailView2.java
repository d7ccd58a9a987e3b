package com.dorrodor.textile.user.view.privacystate;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the user agreement or the privacy policy page (loadUrl); links on the page open in the
 * same view.
 */
public class PrivacyStateDetailView2 extends WebView {

    public PrivacyStateDetailView2(Context context) {
        super(context);
        setWebViewClient(new WebViewClient());
    }
}
