/*
 * Watches a RegisterActivity text field. It shows the given ImageView while the field has any text
 * and sets it to GONE when the text becomes empty; only onTextChanged does anything.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

final class RegisterTextWatcher implements TextWatcher
{

	final RegisterActivity activity;
	final ImageView imageView;
	
	RegisterTextWatcher(RegisterActivity activity, ImageView imageView)
    {
        super();
        this.activity = activity;
        this.imageView = imageView;
    }

	@Override
	public final void afterTextChanged(Editable editable)
	{
		
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count)
	{
		// s is the field's whole current text, so its length decides visibility, not the number of
		// characters that changed.
		if (s.length() > 0)
        {
            imageView.setVisibility(View.VISIBLE);
        } else
        {
        	imageView.setVisibility(View.GONE);
        }
	}
	
}
