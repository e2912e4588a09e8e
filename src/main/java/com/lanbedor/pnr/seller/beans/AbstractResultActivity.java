/*
 * Base screen for a result page. onCreate inflates one fixed layout and sets up its header bar. It
 * then looks up six views by id and passes each one to an abstract init hook. A subclass must
 * implement every hook to fill in the tips, image, header and the two buttons.
 */
package com.lanbedor.pnr.seller.beans;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.pnr.seller.ThrottledActivity;

public abstract class AbstractResultActivity extends ThrottledActivity {
    public abstract void initHeader(HeaderBar headerBar);

    public abstract void initLowerButton(Button lowerBtn);

    public abstract void initMainTip(TextView tipTextView);

    public abstract void initSubTip(TextView subTipTextView);

    public abstract void initSucImage(ImageView sucImageView);

    public abstract void initUpperButton(Button upperBtn);

    /**
     * The hooks run in this fixed order. Each cast assumes the layout holds a view of that type
     * under that id; a view of another type throws ClassCastException.
     */
    private void initView() {
        this.initMainTip((TextView) this.findViewById(R.id.tv_success_tip));
        this.initSubTip((TextView) this.findViewById(R.id.tv_success_sub_tip));
        this.initHeader((HeaderBar) this.findViewById(R.id.headerbar));
        this.initUpperButton((Button) this.findViewById(R.id.btn_upper));
        this.initLowerButton((Button) this.findViewById(R.id.btn_lower));
        this.initSucImage((ImageView) this.findViewById(R.id.iv_suc));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches only the inflated
        // content.
        this.setContentView(R.layout.activity_post_success);
        this.initHeaderBar(R.layout.activity_post_success);
        this.initView();
    }
}
