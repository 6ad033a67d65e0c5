package com.lanbetor.app.main;

import android.webkit.WebView;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Host stand-in, not part of the app: a device's WebView drops a load of an empty URL (no page can
 * be had from it) and keeps the page it shows, where Robolectric's records it as the last page.
 */
@Implements(WebView.class)
public class DeviceWebView extends ShadowWebView {
    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url != null && !url.isEmpty()) super.loadUrl(url, additionalHttpHeaders);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url != null && !url.isEmpty()) super.loadUrl(url);
    }
}
