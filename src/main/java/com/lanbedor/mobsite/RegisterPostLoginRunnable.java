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
        // Calls postLogin on the activity that owns the response handler.
        responseHandler.activity.postLogin();
    }
	
}
