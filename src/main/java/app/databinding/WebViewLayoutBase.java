package app.databinding;

import android.view.View;

/**
 * actionbarHeader is a nested binding, not a view. WebViewBinding forwards its executeBindings, hasPendingBindings and invalidateAll calls to
 * it.
 */
public abstract class WebViewLayoutBase extends androidx.databinding.ViewDataBinding {

    public final ImageCardBinding actionbarHeader;
    public final android.widget.RelativeLayout rootLayout;
    public final android.webkit.WebView webView;
    public WebViewLayoutBase(Object bindingComponent, View root, int localFieldCount
        , ImageCardBinding actionbarHeader
        , android.widget.RelativeLayout rootLayout
        , android.widget.LinearLayout viewSort
        , android.webkit.WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionbarHeader = actionbarHeader;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

}
