/*
 * Shows the charged amount after a successful payment and closes the host activity when the done
 * button is pressed. The amount comes from the "charge" argument and is put into a string resource
 * template each time the fragment resumes.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

public final class ChargeSuccessFragment extends Fragment implements
		OnClickListener {
	private TextView successFlagView;

	private Activity activity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_chargesuccess,
				container, false);
		successFlagView = (TextView) rootView
				.findViewById(R.id.tv_success_flag);
		View done = rootView.findViewById(R.id.btn_done);
		done.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_done) {
			// Finishing the activity closes this fragment together with any other fragments in the
			// host.
			this.activity.finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// With no arguments, "0" is shown. With arguments but no "charge" entry, getString returns
		// null, and that null is what gets formatted.
		String amountStr = "0";
		Bundle args = this.getArguments();
		if (args != null) {
			amountStr = args.getString("charge");
		}
		String tmpl = getResources().getString(R.string.seller_charge_successtip);
		// The template takes the amount string as its single format argument.
		this.successFlagView.setText(String.format(tmpl, amountStr));
	}

}
