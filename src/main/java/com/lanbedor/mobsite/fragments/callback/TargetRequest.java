/*
 * A Request that carries a reference to an EventFragment in a public field, set from the
 * constructor argument and changeable afterwards.
 */
package com.lanbedor.mobsite.fragments.callback;

import com.lanbedor.mobsite.fragments.EventFragment;

public final class TargetRequest implements Request {
	public EventFragment target;

	/**
	 * Creates new <tt>TargetRequest</tt> instance.
	 * 
	 */
	public TargetRequest(EventFragment target) {
		this.target = target;
	}
}
