package com.lanbedor.mobsite;

final class RegisterPostLoginRunnable implements Runnable
{

	final RegisterResponseHandler responseHandler;
	
	RegisterPostLoginRunnable(RegisterResponseHandler responsehandler)
    {
        super();
        responseHandler = responsehandler;
    }

    @Override
    public final void run()
    {
        // Merges the local cart for the activity that owns the response handler.
        RegisterActivity.mergeCart(responseHandler.activity);
    }
	
}
