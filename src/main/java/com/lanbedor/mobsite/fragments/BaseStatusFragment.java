/*
 * Base fragment that swaps a status overlay (loading animation, no-data notice or no-network
 * notice) into a ViewGroup the subclass passes in. onCreateView inflates all three overlays once,
 * so it must run before any show method. Each show method records the container, removes any of
 * the three overlays found there by tag, and then adds one, so that container holds at most one of
 * them at a time. Each overlay's touch listener consumes touches, which blocks the content beneath
 * it.
 */
package com.lanbedor.mobsite.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;

public class BaseStatusFragment extends Fragment {
    private static final String TAG = BaseStatusFragment.class.getSimpleName();
    /**
     * The container most recently passed to a show method; the remove methods act only on it and
     * do nothing while it is null.
     */
    public ViewGroup container;
    private Button actionButton;
    private View loadingAnimView;
    protected View loadingView;
    private Button reloadButton;
    protected View noDataView;
    private ImageView noDataImage;
    private TextView noDataText;
    protected View noNetworkView;
    private TextView serviceDescView;

    /**
     * Resets the shared no-data overlay to the default image and tip and hides the description and
     * action button, undoing what showError or showErrorWithDesc set earlier. The isAdded check
     * skips this while the fragment is detached, because getResources and getString need an
     * attached fragment.
     */
    private void showEmptyState() {
        if (isAdded()) {
            noDataImage.setImageDrawable(getResources().getDrawable(R.drawable.common_no_data));
            noDataText.setText(getString(R.string.no_data_tip));
            serviceDescView.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when there is no activity or it is not a BaseActivity, so callers must check
     * the result.
     */
    public HeaderBar getHeaderBar() {
        return (getActivity() == null || !(getActivity() instanceof BaseActivity)) ? null : ((BaseActivity) getActivity())
                .getHeaderBar();
    }

    protected final void removeLoadingView() {
        if (container != null) {
            View v = container.findViewWithTag("loading_view_tag");
            if (v != null) {
                container.removeView(v);
            }

        }
    }

    protected final void removeNoDataView() {
        if (container != null) {
            View v = container.findViewWithTag("no_data_view_tag");
            if (v != null) {
                container.removeView(v);
            }

        }
    }

    protected final void removeNoNetworkView() {
        if (container != null && container.findViewWithTag("no_network_view_tag") != null) {
            // The tag only confirms the overlay is present; the stored noNetworkView itself is
            // what gets removed.
            container.removeView(noNetworkView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All overlays are inflated without a parent; showLoading gives the loading view
        // MATCH_PARENT params when it adds it.
        loadingView = inflater.inflate(R.layout.loading_dialog, null);
        loadingView.setTag("loading_view_tag");
        loadingView.setOnTouchListener(new LoadingTouchListener(this));
        loadingAnimView = loadingView.findViewById(R.id.loading_anim_view);
        noDataView = inflater.inflate(R.layout.loading_no_data_tip, null);
        noDataImage = (ImageView) noDataView.findViewById(R.id.no_data_iv);
        noDataText = (TextView) noDataView.findViewById(R.id.loading_tv);
        serviceDescView = (TextView) noDataView.findViewById(R.id.service_desc_tv);
        actionButton = (Button) noDataView.findViewById(R.id.btn_handle);
        noDataView.setTag("no_data_view_tag");
        noDataView.setOnTouchListener(new NoDataTouchListener(this));
        noNetworkView = inflater.inflate(R.layout.loading_no_network_tip, null);
        noNetworkView.setTag("no_network_view_tag");
        noNetworkView.setOnTouchListener(new NoNetworkTouchListener(this));
        reloadButton = (Button) noNetworkView.findViewById(R.id.reload_btn);
        // The base Fragment returns null here, so subclasses must build their own content view;
        // this method only prepares the overlays.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onReceiveArgs(int requestCode, Bundle data) {
        // do nothing
    }

    protected final void showLoading(ViewGroup container) {
        this.container = container;
        ((AnimationDrawable) loadingAnimView.getBackground()).start();
        // Removing all three first also keeps loadingView from being added twice, since adding a
        // view that already has a parent throws IllegalStateException.
        removeNoDataView();
        removeNoNetworkView();
        removeLoadingView();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(params);
        this.container.addView(loadingView);
    }

    protected final void showError(ViewGroup container, int drawable, String message, String actionName,
            View.OnClickListener action) {
        this.container = container;
        removeNoDataView();
        removeNoNetworkView();
        removeLoadingView();
        showEmptyState();
        // A drawable of 0, an empty message or an empty action name keeps the default set by
        // showEmptyState, and the action button becomes visible only when a listener is given. For
        // example, showError(c, 0, "", "Retry", listener) keeps the default image and tip, labels
        // the button Retry and shows it.
        if (drawable != 0) {
            noDataImage.setImageDrawable(getActivity().getResources().getDrawable(drawable));
        }
        if (!TextUtils.isEmpty(message)) {
            noDataText.setText(message);
        }
        if (!TextUtils.isEmpty(actionName)) {
            actionButton.setText(actionName);
        }
        if (action != null) {
            actionButton.setOnClickListener(action);
            actionButton.setVisibility(View.VISIBLE);
        }
        this.container.addView(noDataView);
    }

    protected final void showErrorWithDesc(ViewGroup container, int drawable, String message, String actionName,
            String desc, View.OnClickListener action) {
        this.container = container;
        removeNoDataView();
        removeNoNetworkView();
        removeLoadingView();
        showEmptyState();
        if (drawable != 0) {
            noDataImage.setImageDrawable(getActivity().getResources().getDrawable(drawable));
        }
        if (!TextUtils.isEmpty(message)) {
            noDataText.setText(message);
        }
        if (!TextUtils.isEmpty(actionName)) {
            actionButton.setText(actionName);
        }
        if (action != null) {
            actionButton.setOnClickListener(action);
            actionButton.setVisibility(View.VISIBLE);
        }
        // The description line appears only for a non-empty desc; otherwise showEmptyState has
        // hidden it.
        if (!TextUtils.isEmpty(desc)) {
            serviceDescView.setText(desc);
            serviceDescView.setVisibility(View.VISIBLE);
        }
        this.container.addView(noDataView);
    }

    protected final void showNoNetwork(ViewGroup container, View.OnClickListener reloadAction) {
        // A null reloadAction leaves whatever listener the reload button had before.
        if (reloadAction != null) {
            reloadButton.setOnClickListener(reloadAction);
        }
        this.container = container;
        removeNoDataView();
        removeNoNetworkView();
        removeLoadingView();
        this.container.addView(noNetworkView);
    }

    protected final void showNoData(ViewGroup container, String message) {
        this.container = container;
        removeNoDataView();
        removeNoNetworkView();
        removeLoadingView();
        // Unlike showError, the message is applied even when empty or null, replacing the default
        // tip.
        if (isAdded()) {
            noDataImage.setImageDrawable(getResources().getDrawable(R.drawable.common_no_data));
            noDataText.setText(message);
            serviceDescView.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        }
        this.container.addView(noDataView);
    }

    /**
     * Shows the no-data overlay with its default image and tip.
     */
    protected final void showEmpty(ViewGroup container) {
        this.container = container;
        removeNoDataView();
        removeNoNetworkView();
        removeLoadingView();
        showEmptyState();
        this.container.addView(noDataView);
    }
}
