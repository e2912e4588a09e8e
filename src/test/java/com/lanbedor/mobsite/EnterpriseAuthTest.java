/*
 * Checks under Robolectric that pressing the company button on EnterpriseAuthActivity leaves two
 * children in its fragment container, the first gone and the second visible. This holds both right
 * after the click and after the activity is recreated.
 */
package com.lanbedor.mobsite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The enterprise authentication screen: its tab row switches from the individual form to the company form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EnterpriseAuthTest {

	@Test
	public void companyTabShowsTheCompanyForm() {
		// As UserInfoActivity opens it for the authentication row.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseAuthActivity.class);
		EnterpriseAuthActivity auth = Robolectric.buildActivity(EnterpriseAuthActivity.class, intent).setup().get();
		auth.findViewById(R.id.button_company).performClick();
		// Runs the main looper until idle, so work the click posted, such as a fragment
		// transaction, is done before the views are inspected.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup forms = (ViewGroup) auth.findViewById(R.id.fragment_container);
		assertEquals(2, forms.getChildCount());
		assertEquals(View.GONE, forms.getChildAt(0).getVisibility());
		assertEquals(View.VISIBLE, forms.getChildAt(1).getVisibility());
	}

	@Test
	public void companyFormStaysShownAfterRotation() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseAuthActivity.class);
		ActivityController<EnterpriseAuthActivity> controller = Robolectric.buildActivity(EnterpriseAuthActivity.class, intent).setup();
		controller.get().findViewById(R.id.button_company).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// recreate destroys the activity and builds a new one from its saved state, as a rotation
		// does.
		EnterpriseAuthActivity auth = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup forms = (ViewGroup) auth.findViewById(R.id.fragment_container);
		// The same two-child layout must come back from the saved state, not a default individual
		// form.
		assertEquals(2, forms.getChildCount());
		assertEquals(View.GONE, forms.getChildAt(0).getVisibility());
		assertEquals(View.VISIBLE, forms.getChildAt(1).getVisibility());
	}
}
