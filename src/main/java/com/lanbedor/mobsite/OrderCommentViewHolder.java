/*
 * Holds the views of one comment row: the product image, the title, the three score radio buttons
 * and the comment input.
 */
package com.lanbedor.mobsite;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

final class OrderCommentViewHolder {
	ImageView goodsIcon;
	TextView goodsDescription;
	RadioButton goodAppraiseBox;
	RadioButton middleAppraiseBox ;
	RadioButton badAppraiseBox ;
	EditText commentInput ;
}
