/*
 * Hosts a WebView that shows one of two fixed pages, chosen by the "WEB_VIEW_PAGE" intent extra.
 * initBinding inflates the layout and sets the app name as the title; onCreate then configures the
 * WebView and loads the page for the extra. A missing or empty extra closes the activity. Back
 * steps through the WebView's history before leaving. PageWebViewClient hands mailto and tel links
 * to other apps and sends one exact privacy-policy link to the URL from the string resource.
 */
package com.vallelia.loader.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ActionDialog;
import app.consignment.WebViewChromeClient;
import app.databinding.WebViewLayoutBase;
import app.consignment2.ActionViewModel;
import app.consignment2.DownloadViewModel;

import com.vallelia.loader.R;

public class WebViewActivity extends BaseActivity
{
    /**
     * it represents the loader binding object
     */
    public WebViewLayoutBase binding;

    /**
     * it holds the key of the page to be loaded in this Activity
     */
    public String pageName;

    @Override
    public ViewDataBinding getBinding()
    {
        return binding;
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // pageName is read only in onCreate, so a new intent updates what getIntent returns but
        // loads nothing by itself.
        setIntent(intent);
    }

    @Override
    public boolean shouldHandleBack()
    {
        return true;
    }

    @Override
    public void onBackPressed()
    {
        boolean isBackHandled = false;
        // While the page has history, back steps back one page; only once history is exhausted
        // does the activity get the press.
        if (binding.webView.canGoBack())
        {
            binding.webView.goBack();
            isBackHandled = true;
        }

        if (isBackHandled)
        {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        pageName = getIntent().getStringExtra("WEB_VIEW_PAGE");
        // Missing or empty extra: the activity finishes before the WebView is configured.
        if (TextUtils.isEmpty(pageName))
        {
            finish();
            return;
        }

        binding.webView.getSettings().setDefaultFontSize(14);
        binding.webView.setWebChromeClient(new WebViewChromeClient(WebViewActivity.this));
        binding.webView.setWebViewClient(new PageWebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setHorizontalScrollBarEnabled(false);

        // For any other value the title stays the app name set in initBinding, and nothing is
        // loaded.
        switch (pageName)
        {
            case "WEB_VIEW_TERMS_CONDITIONS":
                binding.actionbarHeader.titleText.setText(getString(R.string.terms_amp_services));
                binding.webView.loadUrl(getString(R.string.terms_url));
                break;
            case "WEB_VIEW_PRIVACY_POLICY":
                binding.actionbarHeader.titleText.setText(getString(R.string.privacy_policy));
                binding.webView.loadUrl(getString(R.string.privacy_policy_url));
                break;
        }
    }

    @Override
    public void initBinding()
    {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loader_webview);
        imageView = binding.actionbarHeader.firstImage;
        binding.actionbarHeader.titleText.setText(getString(R.string.app_name));
    }

    @Override
    public ActionViewModel getViewModel()
    {
        return viewModel;
    }

    @Override
    public DownloadViewModel getTracker()
    {
        return tracker;
    }

    @Override
    public void handleMessage(ActionDialog actionDialog)
    {

    }

    /**
     * Inner class, so it can call the activity's startActivity and getString.
     */
    public class PageWebViewClient extends WebViewClient
    {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            try
            {
                // mailto links open a compose screen via ACTION_SENDTO, and tel links open the
                // dialer via ACTION_DIAL, which does not place the call.
                if (url.startsWith("mailto:"))
                {
                    Intent mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(mIntent);
                    return true;
                }

                if (url.startsWith("tel:"))
                {
                    Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(mIntent);
                    return true;
                }

                // Only an exact match of this link is redirected; it is replaced in the same view
                // by the URL from the privacy_policy_url resource.
                if (url.equals("https://tms.example/privacy_policy.html"))
                {
                    view.loadUrl(getString(R.string.privacy_policy_url));
                    return true;
                }

            }
            catch (Exception ignored)
            {

            }
            // Returning false lets the WebView load the URL itself. The same happens when the code
            // above throws, such as when no app handles a mailto or tel intent.
            return false;
        }
    }

}
