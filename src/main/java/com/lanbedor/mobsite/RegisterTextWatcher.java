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
	public final void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k)
	{
		
	}

	/**
	 * The icon shows whenever the field holds at least one character and hides when it is empty.
	 * Only this callback does anything.
	 */
	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k)
	{
		if (charsequence.length() > 0)
        {
            imageView.setVisibility(View.VISIBLE);
        } else
        {
        	imageView.setVisibility(View.GONE);
        }
	}
	
}
