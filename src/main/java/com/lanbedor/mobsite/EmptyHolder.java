/*
 * A final public class with only a no-argument constructor and no state.
 */
package com.lanbedor.mobsite;

public final class EmptyHolder
{
	
	public EmptyHolder()
	{
		super();
	}
	
}
