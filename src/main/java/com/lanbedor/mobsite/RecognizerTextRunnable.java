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
     * Runs the goods search with the text captured at construction.
     */
    @Override
	public final void run()
    {
        activity.findGoods(text);
    }
	
}
