/*
 * Hosts a drill-down chain of location-picking fragments in one container. onCreate places a root
 * LineLocationFragment titled from the intent. Each showLocationFragment call then replaces the
 * container with a child for the chosen PlaceModel; when the place is a leaf and retrieveWay is
 * true, a LastLocationFragment is used instead. Every step, root included, goes on the back stack,
 * so a count of 1 means only the root is left. currentLocation and locations are public state that
 * fragments can read and extend.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.lanbedor.mobsite.domain.LineLocationBean;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.fragments.LastLocationFragment;
import com.lanbedor.mobsite.fragments.LineLocationFragment;

import java.util.ArrayList;
import java.util.List;

public class LineLocationActivity extends BaseActivity {
    /**
     * 配送方式
     */
    private Boolean retrieveWay;
    private String retrieveTitle;

    LineLocationFragment rootFragment;

    FrameLayout container;
    public LineLocationBean currentLocation;// 当前选择的地址
    public List<LineLocationBean> locations;// 是地址的集合。
    FragmentManager fragmentManager;

    /**
     * locations is created in onCreate, so this only works after onCreate. Duplicates are appended
     * as they come.
     */
    public final void addLocation(LineLocationBean b) {
        locations.add(b);
    }

    public final void showLocationFragment(PlaceModel parentPlaceModel, boolean isLeaf) {

        LineLocationFragment fragment = null;
        LastLocationFragment lastFragment = null;
        // retrieveWay is unboxed here. It is only non-null once onCreate has read it from the
        // intent.
        if (isLeaf && retrieveWay) {
            lastFragment = new LastLocationFragment();
        } else {
            fragment = new LineLocationFragment();
        }
        Bundle b = new Bundle();
        b.putSerializable("parent_model", parentPlaceModel);
        // The child's title is the chosen place's name, while the root's title comes from the
        // intent extra.
        b.putString("key_line_location_title", parentPlaceModel.getPlaceName());
        // Tells the new fragment whether this place is the last level.
        if (isLeaf) {
            b.putBoolean("key_line_location_last", true);
        } else {
            b.putBoolean("key_line_location_last", false);
        }
        if (isLeaf && retrieveWay) {
            lastFragment.setArguments(b);
        } else {
            fragment.setArguments(b);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        if (isLeaf && retrieveWay) {
            // Tags combine a prefix with the place id, e.g. id 12 gives "last12" or "child12".
            transaction.replace(R.id.fl_line_location, lastFragment, "last" + parentPlaceModel.getPlaceId());
        } else {
            transaction.replace(R.id.fl_line_location, fragment, "child" + parentPlaceModel.getPlaceId());
        }
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    public final void goBack() {
        // The root transaction is itself on the back stack. Popping at count 1 would leave the
        // container empty, so the activity finishes instead.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The same rule as goBack: with only the root entry left, back finishes the activity.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_location);
        // A missing extra counts as false, so leaf places then get a LineLocationFragment too.
        retrieveWay = getIntent().getBooleanExtra("key_line_retrieve_way", false);
        retrieveTitle = getIntent().getStringExtra("key_line_retrieve_title");
        container = (FrameLayout) findViewById(R.id.fl_line_location);
        rootFragment = new LineLocationFragment();
        currentLocation = new LineLocationBean();
        locations = new ArrayList<LineLocationBean>();
        Bundle rootLocationBundle = new Bundle();
        rootLocationBundle.putBoolean("key_line_location_need_header", false);
        rootLocationBundle.putString("key_line_location_title", retrieveTitle);
        rootFragment.setArguments(rootLocationBundle);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The root always gets the tag "parent1".
        transaction.replace(R.id.fl_line_location, rootFragment, "parent" + 1);
        // Because the root is added to the back stack, the counts checked in goBack and
        // onBackPressed start at 1.
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

}
