/*
 * Inflates every layout id the data-binding mapper lists under Robolectric and checks that each
 * public, non-static view or nested-binding field of the resulting binding is set. Host is a bare
 * BaseActivity that serves as the inflation context and hands custom views the view models they
 * ask their activity for. Problems are gathered in a list rather than failing at the first one, so
 * a single run reports every broken layout, joined line by line in the assertion message.
 */
package com.vallelia.loader;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import app.consignment2.ActionViewModel;
import app.consignment2.ConsignmentViewModel;
import app.consignment2.DownloadViewModel;
import app.consignment2.LabelViewModel;
import app.model.ActionDialog;

/** The mapper joins each bound layout to its binding, with every view slot of the binding filled. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** A screen giving the custom views what they read from their activity: the label and scanner view models. */
    public static class Host extends BaseActivity {
        public ViewDataBinding getBinding() { return null; }
        public DownloadViewModel getTracker() { return tracker; }
        public boolean shouldHandleBack() { return false; }
        public void handleMessage(ActionDialog actionDialog) { }
        /**
         * Only applies AppTheme, so theme attributes used in the layouts resolve against the app's
         * theme.
         */
        public void initBinding() { setTheme(R.style.AppTheme); }
        public ActionViewModel getViewModel() { return viewModel; }
        /**
         * Both view models are obtained under the key "Host", so custom views asking for them
         * share one instance per key.
         */
        public LabelViewModel getToolbarConfig() { return LabelViewModel.obtainLabelViewModel(this, "Host"); }
        public ConsignmentViewModel getScannerViewModel() { return ConsignmentViewModel.obtain(this, "Host"); }
    }

    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        // Only created, not started or resumed; that is enough for a context to inflate with.
        Host context = Robolectric.buildActivity(Host.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> faults = new ArrayList<>();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (String tag : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.keySet()) {
            try {
                // A fresh FrameLayout is passed as parent with attachToParent false, so root
                // layout params resolve without adding the view anywhere.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, mapper.getLayoutId(tag), new FrameLayout(context), false);
                if (binding == null) {
                    faults.add(tag + ": no binding");
                    continue;
                }
                // Walks from the concrete generated class up to, but excluding, ViewDataBinding,
                // so fields of both the generated base and its implementation class are checked.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // A nested binding field stands for an included layout; it must be filled
                        // like a view.
                        boolean slot = View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType());
                        if (slot && Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers()) && f.get(binding) == null) {
                            faults.add(tag + ": " + c.getSimpleName() + "." + f.getName() + " null");
                        }
                    }
                }
            } catch (Exception | Error e) {
                // Error is caught as well as Exception, so a layout whose inflation throws is
                // recorded and the loop goes on to the next tag.
                faults.add(tag + ": " + e);
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
