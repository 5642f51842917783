/*
 * Shows the articles of one container. onCreate first runs the base setup, which inflates the
 * layout through initBinding. It then observes the article result stream and reads the intent
 * extras to fill the label. When a container id is present, it posts a ContainerInfo request, and
 * the response fills the list or reaches showMessage.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapter.ToteArticleAdapter;

import com.vallelia.loader.R;

import app.dispatch.TaskDispatcher;
import app.consignment3.ContainerInfo;

import app.databinding.ImageCardBinding;
import app.databinding.ListActionHeaderBinding;

import app.model.ActionDialog;

import app.consignment2.ActionViewModel;
import app.consignment2.ConsignmentViewModel;
import app.consignment2.DownloadViewModel;

public class ArticleInfoActivity extends BaseActivity {
    public static final int DEFAULT_STATE2 = 0;
    public ListActionHeaderBinding binding;
    public ToteArticleAdapter articleViewModel;
    public ConsignmentViewModel consignmentViewModel = null;
    public String packageLabel = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        consignmentViewModel = ConsignmentViewModel.obtain(this, "ArticleInfoActivity");
        super.onCreate(savedInstanceState);
        // The result stream is built only once per view model, so later calls observe the stream
        // it already holds.
        if (consignmentViewModel.articleData == null) {
            consignmentViewModel.articleData = android.support.v4.media.a_2.i(consignmentViewModel, 17, consignmentViewModel.articleRequest);
        }
        // A successful response fills the article list; an empty one or a failure shows a message.
        consignmentViewModel.articleData.observe(this, new TaskDispatcher(this, 13));
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // A missing label falls back to an empty string, which hides the label view below.
            packageLabel = bundle.getString("PACKAGE_LABEL", "");
            String nodeId = bundle.getString("NODE_ID");
            String containerId = bundle.getString("CONTAINER_ID");
            if (!TextUtils.isEmpty(packageLabel)) {
                // binding is already set here because the base onCreate, run above, calls
                // initBinding.
                binding.textTwo.setText(packageLabel);
            } else {
                binding.textTwo.setVisibility(View.GONE);
            }
            // Without a container id no request is posted and nothing is loaded.
            if (!TextUtils.isEmpty(containerId)) {
                ContainerInfo containerInfo = new ContainerInfo();
                containerInfo.setContainerId(containerId);
                containerInfo.setNodeId(nodeId);
                // Setting the request feeds the article stream observed above.
                consignmentViewModel.articleRequest.setValue(containerInfo);
            }
        }
    }
    @Override
    public void initBinding() {
        // Inflates the layout and keeps its binding. It hands the header's first image to the base
        // class, which makes it a back button.
        ImageCardBinding header = (binding = (ListActionHeaderBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_tote_articles)).actionBarHeader;
        imageView = header.firstImage;
        header.titleText.setText(R.string.article_details);
    }
    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }
    @Override
    public DownloadViewModel getTracker() {
        return tracker;
    }
    @Override
    public void handleMessage(ActionDialog actionDialog) {

    }

    /**
     * Replaces both the list and the label with a single message line.
     */
    public final void showMessage(String message) {
        binding.textOne.setText(message);
        binding.textOne.setVisibility(View.VISIBLE);
        binding.textTwo.setVisibility(View.GONE);
        binding.list.setVisibility(View.GONE);
    }
    @Override
    public boolean shouldHandleBack() {
        // Back always closes this screen.
        return true;
    }

    @Override
    public ActionViewModel getViewModel() {
        return viewModel;
    }
    @Override
    public ConsignmentViewModel getScannerViewModel() {
        return consignmentViewModel;
    }
}
