/*
 * Hosts a shop list and lets the user narrow it through a filter screen, a category picker and a
 * drill-down area tree, all swapped into one container. The child fragments report user choices
 * back through onAction, and that method moves the data between them. currentFragment tracks which
 * screen is showing, and the header bar is redrawn to match it. onBackPressed and the header
 * buttons both update currentFragment before the fragment manager changes the screen, so the
 * header and the back logic agree. The list fragment is reused after recreation; the other three
 * fragments are created fresh in onCreate.
 */
package com.lanbedor.mobsite;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanbedor.mobsite.domain.CheckableCategory;
import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.fragments.AreaTreeFragment;
import com.lanbedor.mobsite.fragments.BaseTreeHolder;
import com.lanbedor.mobsite.fragments.BuyOnOtherListFragment;
import com.lanbedor.mobsite.fragments.CategoryChoiceRequest;
import com.lanbedor.mobsite.fragments.CategoryListFragment;
import com.lanbedor.mobsite.fragments.CategoryLoadedCallback;
import com.lanbedor.mobsite.fragments.FilterCategoryFragment;
import com.lanbedor.mobsite.fragments.FilterOption;
import com.lanbedor.mobsite.fragments.OnActionListener;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.fragments.callback.TextRequest;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.protocol.Category;

import java.util.ArrayList;
import java.util.List;

public class ShoppingServiceListActivity extends BaseActivity implements OnActionListener {

    private static final String TAG = ShoppingServiceListActivity.class.getSimpleName();

    /**
     * Intent extra keys for the ids read in onCreate; each is read with -1 as the default when the
     * extra is absent.
     */
    public static final String MARKET_ID_KEY = ShoppingServiceListActivity.class.getSimpleName() + ".extra.key.market_id";
    public static final String PROVINCE_ID_KEY = ShoppingServiceListActivity.class.getSimpleName() + ".extra.key.province_id";

    public static final String CATEGORY_IDS_KEY = ShoppingServiceListActivity.class.getSimpleName() + ".extra.key.category_ids";
    public static final String CITIES_IDS_KEY = ShoppingServiceListActivity.class.getSimpleName() + ".extra.key.cities_ids";
    public static final String MARKETS_IDS_KEY = ShoppingServiceListActivity.class.getSimpleName() + ".extra.key.markets_ids";

    /**
     * onCreate replaces this with the "from_type" extra, which is null when absent, so the
     * "supply" default only holds before onCreate runs.
     */
    public String fromType = "supply";
    private long locationId;
    private long marketId;
    public static final String LOCATION_ID_KEY = ShoppingServiceListActivity.class.getSimpleName() + ".extra.key.location_id";
    private long provinceId;

    //fragments
    public Fragment currentFragment;
    /**
     * Found by TAG or added in onCreate, so this is the one fragment that survives recreation; the
     * other fragment fields are new instances each time.
     */
    BuyOnOtherListFragment shoppingFragment;
    private CategoryListFragment categoryFragment;
    private AreaTreeFragment areaFragment;
    private FilterCategoryFragment filterFragment;
    boolean filterApplied = false;
    /**
     * onBackPressed treats this as a stack of nested area fragments: it removes the current one
     * and shows the last remaining one.
     */
    public ArrayList<AreaTreeFragment> backStack = new ArrayList();

    /**
     * Sets the title and right header control for the list screen; a null fromType matches no
     * branch, so the header is left as it was.
     */
    private void updateHeaderForFromType() {
        if ("supply".equals(fromType) || "market".equals(fromType)) {
            setHeaderBarTitle("代购店铺");
        } else if("order_sure".equals(fromType)) {
            setHeaderBarTitle("代购商户");
        }

        if ("supply".equals(fromType) || "market".equals(fromType)) {
            setHeaderBarRightText("");
            setHeaderBarRightIcon(R.drawable.headerbar_filter_selector);
        } else if("order_sure".equals(fromType)) {
            setHeaderBarRightIcon(null);
            setHeaderBarRightText("");
            // For "order_sure" the first support filter is forced on and the others off each time
            // the header is refreshed, including after every category load and every back press
            // from the filter screen.
            shoppingFragment.setSupportFilters(true, false, false, false);
        }
    }

    /**
     * Header for the filter screen, with a green "完成" button that onHeaderRightClicked treats as
     * "apply".
     */
    private void showDoneHeader() {
        setHeaderBarTitle("筛选");
        setHeaderBarRightIcon(null);
        setHeaderBarRightText("完成");
        setHeaderBarRightTextColor(Color.parseColor("#1a982d"));
    }

    /**
     * Header for the category and area screens, where the right control is hidden.
     */
    private void resetFilterHeader() {
        setHeaderBarRightIcon(null);
        setHeaderBarRightText("");
        setHeaderBarTitle("筛选");
    }

    /**
     * Central callback for the child fragments: it matches the sender and the request type, then
     * either copies a choice into the filter fragment or opens the next screen. The branch order
     * matters: a category choice is checked before the generic tree holder, and the sender is
     * compared by identity.
     */
    @Override
    public final void onAction(ActionFragment send, Request r) {
        if (send == categoryFragment && r instanceof CategoryChoiceRequest) {
            CategoryChoiceRequest request = (CategoryChoiceRequest) r;
            FilterCategoryFragment filter = filterFragment;
            Long id = request.id;
            String name = request.name;
            // The chosen category is kept in the filter fragment's areaId/areaLabel fields, and a
            // null id shows as "不限" (no limit).
            filter.areaId = id;
            filter.areaLabel = id == null ? "不限" : name;
            filter.updateFilterViews();
            showDoneHeader();
            // Pops the category list; because currentFragment is still categoryFragment,
            // onBackPressed makes the filter fragment current again.
            onBackPressed();

        } else if (r instanceof BaseTreeHolder) {
            BaseTreeHolder treeHolder = (BaseTreeHolder) r;
            // A pick on the root area fragment takes a single back step.
            if (send == areaFragment) {
                filterFragment.setArea(treeHolder.tree);
                showDoneHeader();
                onBackPressed();

            } else {
                showDoneHeader();
                filterFragment.setArea(treeHolder.tree);
                String tag = "category_back_stack";
                // A pick on a nested tree fragment pops every entry back to and including the
                // "category_back_stack" entry added when the root area screen opened, then shows
                // the filter screen with no new back stack entry.
                getSupportFragmentManager().popBackStack(tag, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
				getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
                        .replace(R.id.view_container, filterFragment).commit();

                // Set here because this path skips onBackPressed, which would otherwise keep
                // currentFragment in step.
                currentFragment = filterFragment;
            }

        } else if (send == shoppingFragment && r instanceof CategoryLoadedCallback) {
            // Categories have loaded in the list fragment, so the header is applied again now that
            // the fragment's state is available.
            updateHeaderForFromType();

        } else if (send == filterFragment && r instanceof TextRequest) {
            TextRequest request = (TextRequest) r;

            // Builds the category picker list: an "unlimited" entry first, then one entry per
            // category loaded in the list fragment.
            if ("category".equals(request.text)) {
                Long selectedId = filterFragment.areaId;
                List<CheckableCategory> categories = new ArrayList<>();
                // first entry stands for "no limit"
                Category unlimited = new Category();
                unlimited.setName("不限");
                unlimited.setId(null);
                CheckableCategory unlimitedItem = new CheckableCategory(unlimited);
                // Exactly one entry comes out checked: with selectedId null only the unlimited
                // entry is checked; with selectedId 7 only the category whose id is 7 is checked.
                if (selectedId == null) {
                    unlimitedItem.setChecked(true);
                }
                categories.add(unlimitedItem);
                // When the list fragment has no categories yet, the picker shows only the
                // unlimited entry.
                for (Category category : shoppingFragment.categories == null ? new ArrayList<Category>() : shoppingFragment.categories) {
                    CheckableCategory item = new CheckableCategory(category);
                    if (selectedId != null && category.getId().equals(selectedId)) {
                        item.setChecked(true);
                    }
                    categories.add(item);
                }
                categoryFragment.categories = categories;
                // Before the adapter exists, the list is only stored in the field.
                if (categoryFragment.categoryAdapter != null) {
                    categoryFragment.categoryAdapter.setItems(categories);
                    categoryFragment.categoryAdapter.notifyDataSetChanged();
                }

                setHeaderBarRightIcon(null);
                setHeaderBarRightText("");
                setHeaderBarTitle("筛选");
                {
                    // An unnamed back stack entry, so a single back press returns to the filter
                    // screen.
                    String tag = null;
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
                            .replace(R.id.view_container, categoryFragment).addToBackStack(tag).commit();
                    currentFragment = categoryFragment;
                }

            } else if ("area".equals(request.text)) {
                List<BaseTree> areas = shoppingFragment.areas;
                // The area picker opens only when the list fragment has loaded at least one area.
                if (areas != null && areas.size() > 0) {
                	areaFragment.trees = areas;
                    // The tree opens at the area already chosen on the filter screen, or failing
                    // that at the area applied to the list.
                    if (filterFragment != null && filterFragment.areaTree != null) {
                    	areaFragment.parentTree = filterFragment.areaTree;
                    } else {
                    	areaFragment.parentTree = shoppingFragment.selectedTree;
                    }

                    resetFilterHeader();
                    {
                        // The entry is named "category_back_stack" so that a pick deep in the tree
                        // can pop the whole area chain at once.
                        String tag = "root_area";
                        getSupportFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
                                .replace(R.id.view_container, areaFragment, tag).addToBackStack("category_back_stack").commit();
                        currentFragment = areaFragment;
                    }

                } else {
                    // No areas are loaded, so a toast is shown and the screen stays put.
                    ToastUtil.show(this, "没有更多区域选择", 2000);
                }
            }
        }
    }

    /**
     * Works out which fragment the back step will reveal, sets its header and makes it
     * currentFragment, then lets super pop the back stack entry.
     */
    @Override
    public void onBackPressed() {

        if (currentFragment.equals(filterFragment)) {
            updateHeaderForFromType();
            currentFragment = shoppingFragment;

        } else if (currentFragment.equals(categoryFragment)) {
            showDoneHeader();
            currentFragment = filterFragment;

        } else if (currentFragment instanceof AreaTreeFragment) {
            // For area fragments, nested levels are tracked in backStack; when it is empty the
            // root area screen is showing, so back returns to the filter screen.
            if (backStack.size() > 0) {
            	backStack.remove(currentFragment);
                if (backStack.size() > 0) {
                    resetFilterHeader();
                    currentFragment = backStack.get(backStack.size() - 1);

                } else {
                    resetFilterHeader();
                    currentFragment = areaFragment;
                }

            } else {
                showDoneHeader();
                currentFragment = filterFragment;
            }
        }

        super.onBackPressed();
    }

    /**
     * Reads and validates the intent, then sets up the fragments; on invalid input it reports,
     * finishes and skips the rest.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping_service_list);
        initHeaderBar(R.layout.activity_shopping_service_list);

        boolean success = true;
        if (getIntent() == null) {
            ErrorReporter.report();
            finish();
            success = false;
        } else {
            fromType = getIntent().getStringExtra("from_type");
            // Unless fromType is "order_sure", at least one id must be positive: marketId 12 with
            // the others -1 passes, while all three at -1 fails.
            locationId = getIntent().getLongExtra(LOCATION_ID_KEY, -1l);
            marketId = getIntent().getLongExtra(MARKET_ID_KEY, -1l);
            provinceId = getIntent().getLongExtra(PROVINCE_ID_KEY, -1l);
            if (!("order_sure".equals(fromType)) && locationId <= 0 && marketId <= 0 && provinceId <= 0) {
                ErrorReporter.report();
                finish();
                success = false;
            }
        }

        if (success) {
            setHeaderBarStyle(1);

            // After recreation the fragment manager has put the shop list back already.
            shoppingFragment = (BuyOnOtherListFragment) getSupportFragmentManager().findFragmentByTag(TAG);
            if (shoppingFragment == null) {
                shoppingFragment = new BuyOnOtherListFragment();
                // A new list fragment receives all intent extras as its arguments.
                shoppingFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(R.id.view_container, shoppingFragment, TAG).commit();
            }
            // Set on both a reused and a new instance, so callbacks reach this activity.
            shoppingFragment.actionListener = this;

            categoryFragment = new CategoryListFragment();
            categoryFragment.actionListener = this;

            filterFragment = new FilterCategoryFragment();
            filterFragment.actionListener = this;

            //areas
            areaFragment = new AreaTreeFragment();
            areaFragment.actionListener = this;

            // Registered after all fragments exist, so back stack changes can reach every field.
            getSupportFragmentManager().addOnBackStackChangedListener(new ShoppingServiceRefreshListener(this));
            currentFragment = shoppingFragment;
            updateHeaderForFromType();
        }
    }

    @Override
    public void onHeaderLeftClicked() {
        onBackPressed();
    }

    /**
     * On the filter screen this applies the chosen filters to the list and goes back; on the list
     * screen it opens the filter screen pre-filled from the list's current state.
     */
    @Override
    public void onHeaderRightClicked() {
        if (currentFragment.equals(this.filterFragment)) {
            filterApplied = true;
            Long categoryId = filterFragment.areaId;
            String categoryLabel = filterFragment.areaLabel;
            shoppingFragment.buyOnOtherTypeId = categoryId;
            // The category choice held in areaId/areaLabel becomes the list's type filter; a null
            // id means no limit.
            shoppingFragment.defaultLabel = categoryId == null ? "不限" : categoryLabel;
            BaseTree selectedTree = filterFragment.areaTree;
            shoppingFragment.selectedTree = selectedTree;
            // With no area chosen, the list's ids are reset to its marketFilter, locationFilter
            // and provinceFilter values.
            if (selectedTree == null) {
            	shoppingFragment.marketId = shoppingFragment.marketFilter;
                shoppingFragment.locationId = shoppingFragment.locationFilter;
                shoppingFragment.provinceId = shoppingFragment.provinceFilter;
            } else {
                BuyOnOtherListFragment shopping = shoppingFragment;
                // The hosting activity's fromType decides whether the tree id is a market id or a
                // location id; this is skipped when the fragment is detached.
                if (shopping.getActivity() != null) {
                    if ("market".equals(((ShoppingServiceListActivity) shopping.getActivity()).fromType)) {
                    	shopping.marketId = selectedTree.getId();
                    } else {
                    	shopping.locationId = selectedTree.getId();
                    }
                }
            }

            FilterOption checkFilter = filterFragment.checkFilter;
            FilterOption deliveryFilter = filterFragment.deliverFilter;
            FilterOption buyFilter = filterFragment.buyFilter;
            FilterOption collFilter = filterFragment.collectionFilter;

            // An absent filter option passes null for its flag.
            Boolean checked = checkFilter != null ? checkFilter.checked : null;
            Boolean deliverySupport = buyFilter != null ? buyFilter.checked : null;
            Boolean selfPickupSupport = deliveryFilter != null ? deliveryFilter.checked : null;
            Boolean collectorSupport = collFilter != null ? collFilter.checked : null;

            shoppingFragment.setSupportFilters(checked, selfPickupSupport, deliverySupport, collectorSupport);
            // currentFragment is the filter fragment, so this restores the list header and pops
            // the filter screen.
            onBackPressed();

        } else if (currentFragment.equals(shoppingFragment)) {
            showDoneHeader();
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
                    .replace(R.id.view_container, filterFragment).addToBackStack((String) null).commit();

            // Pre-fills the filter screen from the list's current choices, with each stored
            // support filter converted by parseSupportFlag.
            filterFragment.setFilters(shoppingFragment.buyOnOtherTypeId,
                    shoppingFragment.defaultLabel,
            		shoppingFragment.selectedTree,
                    BuyOnOtherListFragment.parseSupportFlag(shoppingFragment.checkSupportedFilter),
                    BuyOnOtherListFragment.parseSupportFlag(shoppingFragment.logisticsSupportedFilter),
                    BuyOnOtherListFragment.parseSupportFlag(shoppingFragment.buySupportedFilter),
                    BuyOnOtherListFragment.parseSupportFlag(shoppingFragment.gatherSupportedFilter)
            );
            currentFragment = filterFragment;
        }
    }

}
