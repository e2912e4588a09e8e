/*
 * Hosts a BookUserFragment under a header bar and hands the fragment's selectedConsignee back to
 * the caller under "book_user_model_key" with result code 10001 when the user leaves by the back
 * key or the left header button. The right header button opens EditBookUserActivity in add mode.
 * It forwards the service flag read from the launching intent, which otherwise only changes the
 * title.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.fragments.BookUserFragment;

/**
 * 选择收货人
 */
public class SelectBookUserActivity extends BaseActivity implements View.OnClickListener {

    private TextView leftButton, titleView, rightButton;
    private BookUserFragment bookUserListFragment;
    public boolean isServiceMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.select_book_user_activity);

        leftButton = (TextView) findViewById(R.id.tv_headerbar_left);
        leftButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_headerbar_title);
        titleView.setText(getString(R.string.select_book_user_title));
        rightButton = (TextView) findViewById(R.id.tv_haderbar_right2);
        // Clears any drawables so the right header button shows only its text label.
        rightButton.setCompoundDrawables(null, null, null, null);
        rightButton.setTextColor(this.getResources().getColor(R.color.seller_common_grayblack_font));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("新增");

        rightButton.setOnClickListener(this);

        // Missing extra defaults to false, so the normal title and a false flag are used.
        isServiceMode = getIntent().getBooleanExtra("service_to_book_user_key", false);
        if (isServiceMode) {
            titleView.setText(getString(R.string.select_service_book_user_title));
        }

        bookUserListFragment = new BookUserFragment();
        // Each onCreate builds a new fragment and replaces whatever sits in frame_layout, so the
        // selection always comes from this fresh instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, bookUserListFragment).commit();

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is set before finishing, with the same key and code as the left header
        // button, so both exits return the same data.
        intent.putExtra("book_user_model_key", bookUserListFragment.selectedConsignee);
        SelectBookUserActivity.this.setResult(10001, intent);
        finish();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_headerbar_left:
                Intent intent = new Intent();
                intent.putExtra("book_user_model_key", bookUserListFragment.selectedConsignee);
                SelectBookUserActivity.this.setResult(10001, intent);
                finish();
                break;
            case R.id.tv_haderbar_right2:
                Intent addUserIntent = new Intent();
                addUserIntent.setClass(SelectBookUserActivity.this, EditBookUserActivity.class);
                addUserIntent.putExtra("service_to_book_user_key", isServiceMode);
                addUserIntent.putExtra("edit_book_user_key", "add_book_user");
                // The fragment's selectedIndex is passed as a string under "bookUserCount".
                addUserIntent.putExtra("bookUserCount", "" + bookUserListFragment.selectedIndex);
                // Started without a request code, so this activity gets no onActivityResult call
                // from the edit screen.
                SelectBookUserActivity.this.startActivity(addUserIntent);
                break;
        }
    }
}
