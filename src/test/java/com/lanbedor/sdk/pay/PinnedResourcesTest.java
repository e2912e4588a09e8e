/*
 * Checks under Robolectric that the pinned PayLayout and PayId constants equal the ids in the
 * built R class, and that inflating the pinned layout gives a tree where the pinned id finds a
 * TextView.
 */
package com.lanbedor.sdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanbedor.mobsite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    @Test
    public void pinnedLayoutIdIsTheBuiltOneAndHoldsItsViews() {
        assertEquals(R.layout.fragment_dilipay_sdk_pay_success, PayLayout.fragment_dilipay_sdk_pay_success);
        Application app = RuntimeEnvironment.getApplication();
        // A null parent inflates the layout as a detached root view, which is enough for
        // findViewById to search it.
        View root = LayoutInflater.from(app).inflate(PayLayout.fragment_dilipay_sdk_pay_success, null);
        assertEquals(R.id.tv_payed_money, PayId.tv_payed_money);
        assertTrue(root.findViewById(PayId.tv_payed_money) instanceof TextView);
    }
}
