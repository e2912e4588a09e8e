/*
 * Receives "delete" or "edit" together with the row position from the contact address list's
 * buttons.
 */
package com.lanbedor.mobsite.adapter;

public abstract interface ContactActionListener
{
  public abstract void onContactAction(String action, int position);
}
