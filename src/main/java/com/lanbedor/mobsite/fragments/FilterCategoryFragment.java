/*
 * Filter panel with a category row, an area row, four toggle labels and a clear button. The state
 * of each label lives in a FilterOption field, where null means the filter was never set and is
 * drawn the same as unchecked. Taps flip these options in toggleFilter; setFilters and setArea
 * replace the state from outside and call updateFilterViews to redraw. Category and area taps are
 * not handled here but passed on as TextRequest actions through dispatchAction, and the root view
 * is inflated once and returned again on later calls.
 */
package com.lanbedor.mobsite.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.fragments.callback.TextRequest;
import com.dradelio.mobsite.getway.domain.base.BaseTree;

public final class FilterCategoryFragment extends ActionFragment implements View.OnClickListener {

    /**
     * Inflated on the first onCreateView and kept for later calls.
     */
    private View filterRootView;
    private TextView categoryText;
    private TextView deliverText;
    private TextView checkText;
    private TextView buyText;
    private TextView collectionText;
    private TextView areaText;
    private Button clearButton;

    /**
     * A null areaId means no area limit; setFilters then forces areaLabel back to the default "不限"
     * label.
     */
    public Long areaId = null;
    /**
     * Text that updateFilterViews puts into categoryText.
     */
    public String areaLabel = "不限";
    public BaseTree areaTree = null;

    /**
     * null means the option was never set. setFilterStyle treats it as unchecked, and the first
     * toggle creates it as checked.
     */
    public FilterOption checkFilter;
    public FilterOption deliverFilter;
    public FilterOption buyFilter;
    public FilterOption collectionFilter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view means the listeners below are registered only once.
        if (filterRootView == null) {
            filterRootView = inflater.inflate(R.layout.fragment_filter_category, container, false);
            clearButton = (Button)filterRootView.findViewById(R.id.btn_clear);
            categoryText = (TextView)filterRootView.findViewById(R.id.tv_category);
            areaText = (TextView)filterRootView.findViewById(R.id.tv_area);
            checkText = (TextView)filterRootView.findViewById(R.id.label_check);
            deliverText = (TextView)filterRootView.findViewById(R.id.label_deliver);
            buyText = (TextView)filterRootView.findViewById(R.id.label_buy);
            collectionText = (TextView)filterRootView.findViewById(R.id.label_collection);

            filterRootView.findViewById(R.id.view_category).setOnClickListener(this);
            filterRootView.findViewById(R.id.view_area).setOnClickListener(this);
            checkText.setOnClickListener(this);
            deliverText.setOnClickListener(this);
            buyText.setOnClickListener(this);
            collectionText.setOnClickListener(this);
            clearButton.setOnClickListener(this);
        }
        // A view can have only one parent, so the cached view is removed from its previous
        // container before it is returned.
        ViewGroup parent = (ViewGroup)filterRootView.getParent();
        if (parent != null) {
            parent.removeView(filterRootView);
        }
        return filterRootView;
    }

    /**
     * Each view is null-checked because setFilters and setArea may run before onCreateView has
     * created the views.
     */
    public final void updateFilterViews() {
        if (categoryText != null) {
            // The category row shows areaLabel, which setFilters sets.
            categoryText.setText(areaLabel);
        }
        if (areaText != null) {
            // An area tree with an empty name is dropped, so areaTree becomes null and the default
            // label is shown.
            if (areaTree != null && !TextUtils.isEmpty(areaTree.getName())) {
                areaText.setText(areaTree.getName());
            } else {
                areaTree = null;
                areaText.setText("不限");
            }
        }
        if (checkText != null) {
            setFilterStyle(checkText, checkFilter);
        }
        if (deliverText != null) {
            setFilterStyle(deliverText, deliverFilter);
        }
        if (buyText != null) {
            setFilterStyle(buyText, buyFilter);
        }
        if (collectionText != null) {
            setFilterStyle(collectionText, collectionFilter);
        }
    }

    /**
     * Redraws any state that setFilters or setArea stored while no views existed.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateFilterViews();
    }

    public final void setArea(BaseTree areaTree) {
        this.areaTree = areaTree;
        updateFilterViews();
    }

    /**
     * Sets all filters; a null label filter is shown as unchecked.
     */
    public final void setFilters(Long areaId, String areaLabel, BaseTree areaTree, Boolean checked,
        Boolean deliver, Boolean buy, Boolean fav) {
        this.areaId = areaId;
        // areaLabel is kept only when areaId is set. For example, clearing with all nulls brings
        // back the default "不限" label.
        this.areaLabel = (areaId == null) ? "不限" : areaLabel;
        this.areaTree = areaTree;
        // Each absent Boolean maps to null and each present one to a new FilterOption with that
        // state. A null option and an unchecked one look the same, but the first tap creates the
        // null one as checked.
        this.checkFilter = (checked == null) ? null :
            new FilterOption(this, "check", checked.booleanValue());
        this.deliverFilter = (deliver == null) ? null :
            new FilterOption(this, "deliver", deliver.booleanValue());
        this.buyFilter = (buy == null) ? null :
            new FilterOption(this, "buy", buy.booleanValue());
        this.collectionFilter = (fav == null) ? null :
            new FilterOption(this, "collection", fav.booleanValue());

        updateFilterViews();
    }

    /**
     * Unset or unchecked gives grey text on the selector background; checked gives white text on
     * the green color.
     */
    private static void setFilterStyle(TextView text, FilterOption option) {
        if (option == null || !option.checked) {
            text.setTextColor(Color.parseColor("#999999"));
            text.setBackgroundResource(R.drawable.selector_bg_all);
        } else {
            text.setTextColor(Color.parseColor("#ffffff"));
            text.setBackgroundResource(R.color.btn_green);
        }
    }

    /**
     * For each type, a null option becomes a new checked option, and after that each tap flips
     * checked: null, then true, false, true. Only the tapped label is restyled, and an unknown
     * type does nothing.
     */
    private void toggleFilter(TextView text, String filterType) {
        if ("check".equals(filterType)) {
            if (checkFilter == null) {
                checkFilter = new FilterOption(this, "check", true);
            } else if (checkFilter.checked) {
                checkFilter.checked = false;
            } else {
                checkFilter.checked = true;
            }
            setFilterStyle(text, checkFilter);
        } else if ("buy".equals(filterType)) {
            if (buyFilter == null) {
                buyFilter = new FilterOption(this, "buy", true);
            } else if (buyFilter.checked) {
                buyFilter.checked = false;
            } else {
                buyFilter.checked = true;
            }
            setFilterStyle(text, buyFilter);
        } else if ("collection".equals(filterType)) {
            if (collectionFilter == null) {
                collectionFilter = new FilterOption(this, "collection", true);
            } else if (collectionFilter.checked) {
                collectionFilter.checked = false;
            } else {
                collectionFilter.checked = true;
            }
            setFilterStyle(text, collectionFilter);
        } else if ("deliver".equals(filterType)) {
            if (deliverFilter == null) {
                deliverFilter = new FilterOption(this, "deliver", true);
            } else if (deliverFilter.checked) {
                deliverFilter.checked = false;
            } else {
                deliverFilter.checked = true;
            }
            setFilterStyle(text, deliverFilter);
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.view_category:
            // Category and area choices are passed on by dispatching a TextRequest that names the
            // row.
            dispatchAction(new TextRequest("category"));
            break;
        case R.id.view_area:
            dispatchAction(new TextRequest("area"));
            break;
        case R.id.label_check:
            toggleFilter(checkText, "check");
            break;
        case R.id.label_deliver:
            toggleFilter(deliverText, "deliver");
            break;
        case R.id.label_buy:
            toggleFilter(buyText, "buy");
            break;
        case R.id.label_collection:
            toggleFilter(collectionText, "collection");
            break;
        case R.id.btn_clear:
            // Clearing resets every field to its unset state through setFilters, which also
            // redraws all the views.
            setFilters(null, null, null, null, null, null, null);
            break;
        default:
            break;
        }
    }

}
