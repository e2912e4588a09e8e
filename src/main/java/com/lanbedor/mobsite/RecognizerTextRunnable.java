package com.lanbedor.mobsite;

final class RecognizerTextRunnable implements Runnable
{

	final RecognizerActivity activity;
	final String text;
	
	RecognizerTextRunnable(RecognizerActivity activity, String text)
    {
        super();
        this.activity = activity;
        this.text = text;
    }

    /**
     * Saves the text captured at construction to the search history.
     */
    @Override
	public final void run()
    {
        RecognizerActivity.saveSearchHistory(activity, text);
    }
	
}
