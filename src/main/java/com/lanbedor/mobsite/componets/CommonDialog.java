/*
 * Builds a title-less dialog from the dialog_common layout and keeps its title, message and two
 * buttons. Both buttons dismiss the dialog until a caller replaces their click listeners through
 * getLeftButton or getRightButton. The show and dismiss overrides keep the public showing flag in
 * step with calls made through them.
 */
package com.lanbedor.mobsite.componets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

/**
 * 通用对话框：标题、内容和左右两个按钮。左按钮即确定（positive）按钮，右按钮即取消（negative）按钮；
 * 两个按钮默认关闭对话框，调用方可替换其点击事件。
 */
public class CommonDialog extends Dialog {

	/** 是否正在显示 */
	public boolean showing;

	private TextView titleView;

	private TextView messageView;

	private Button leftButton;

	private Button rightButton;

	public CommonDialog(Context context) {
		super(context);
		// The no-title feature has to be requested before setContentView, because the framework
		// rejects feature requests after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_common);
		titleView = (TextView) findViewById(R.id.dialog_common_title);
		messageView = (TextView) findViewById(R.id.dialog_common_message);
		leftButton = (Button) findViewById(R.id.dialog_common_left);
		rightButton = (Button) findViewById(R.id.dialog_common_right);
		// Both buttons share this one listener. It calls this class's dismiss, so showing is
		// cleared as well.
		View.OnClickListener dismiss = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
		leftButton.setOnClickListener(dismiss);
		rightButton.setOnClickListener(dismiss);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
		// setTitle forces the title view visible, even when the text is empty.
		titleView.setVisibility(View.VISIBLE);
	}

	public void setMessage(CharSequence message) {
		messageView.setText(message);
	}

	/**
	 * 居中显示的内容
	 */
	public void setCenteredMessage(String message) {
		// Gravity is set before the text and setMessage never resets it, so later messages also
		// stay centred.
		messageView.setGravity(Gravity.CENTER);
		setMessage(message);
	}

	public Button getLeftButton() {
		return leftButton;
	}

	public Button getRightButton() {
		return rightButton;
	}

	public void setLeftButtonText(String text) {
		leftButton.setText(text);
	}

	public void setRightButtonText(String text) {
		rightButton.setText(text);
	}

	@Override
	public void show() {
		super.show();
		showing = true;
	}

	@Override
	public void dismiss() {
		// showing is cleared after super.dismiss, mirroring the order in show.
		super.dismiss();
		showing = false;
	}
}
