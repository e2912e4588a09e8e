/*
 * Maps one char sequence to another through a single transform method.
 */
package com.lanbedor.sdk.common.widget.switchbutton.transform;

public interface TextTransformation {

	CharSequence transform(CharSequence source);
}
