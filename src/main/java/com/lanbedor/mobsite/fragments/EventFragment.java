/*
 * A dialog fragment that passes events to an optional RequestHandler; sendEvent does nothing while
 * eventHandler is null.
 */
package com.lanbedor.mobsite.fragments;

public abstract class EventFragment extends android.support.v4.app.DialogFragment {
  public com.lanbedor.mobsite.fragments.callback.RequestHandler eventHandler;

  public final void sendEvent(com.lanbedor.mobsite.fragments.callback.Request event) {
    if(this.eventHandler != null) {
      this.eventHandler.handle(event);
    }
  }
}
