/*
 * Gives the web view activity WebChromeClient's default behaviour, with nothing overridden.
 */
package app.consignment;

import android.webkit.WebChromeClient;

import com.vallelia.loader.view.activity.WebViewActivity;

public class WebViewChromeClient extends WebChromeClient {
    public WebViewChromeClient(WebViewActivity instance) {
    }
}
