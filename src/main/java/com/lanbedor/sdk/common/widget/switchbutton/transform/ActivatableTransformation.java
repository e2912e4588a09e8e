/*
 * A text transformation that callers can switch on through enable.
 */
package com.lanbedor.sdk.common.widget.switchbutton.transform;

public interface ActivatableTransformation extends TextTransformation {

	void enable();
}
