/*
 * Callback interface that receives the new on or off value of a switch.
 */
package com.lanbedor.mobsite.componets;

/**
 * 开关值变化回调
 */
public interface BooleanValueListener {

	void onValueChanged(boolean value);
}
