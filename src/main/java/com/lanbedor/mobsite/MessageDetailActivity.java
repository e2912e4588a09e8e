/*
 * Shows one message's detail screen. onCreate first checks the intent extras: the type must be 3,
 * 4 or 5 and the id must be positive. It then picks one of six content fragments, by type and by
 * whether the message is the user's own, and wires the header, contact, favorite and republish
 * controls. The chosen fragment gets this activity as its actionListener and calls back through
 * onAction, which reveals or hides the bottom bar and status panel and syncs the favorite label
 * and checkbox. The favorite checkbox carries prepared add and delete requests for this message's
 * id and type.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.fragments.ApplyMsgDetailFragment;
import com.lanbedor.mobsite.fragments.BaseRequestFragment;
import com.lanbedor.mobsite.fragments.MsgDetailBaseFragment;
import com.lanbedor.mobsite.fragments.MsgDetailFragment;
import com.lanbedor.mobsite.fragments.OnActionListener;
import com.lanbedor.mobsite.fragments.PreSaleMsgDetailFragment;
import com.lanbedor.mobsite.fragments.OtherUserPreSaleMsgDetailFragment;
import com.lanbedor.mobsite.fragments.SellerInfoFragment;
import com.lanbedor.mobsite.fragments.WantBuyMsgDetailFragment;
import com.lanbedor.mobsite.fragments.OtherUserWantBuyMsgDetailFragment;
import com.lanbedor.mobsite.fragments.callback.IntRequest;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.lanbedor.mobsite.widget.internal.AsyncCheckButton;
import com.dradelio.mobsite.getway.domain.protocol.saler.user.GetSellerInfoResp;
import com.dradelio.mobsite.getway.domain.protocol.user.AddFavoriteInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.user.AddFavoriteInfoResp;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoResp;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity implements OnActionListener {
    public static final String TAG = MessageDetailActivity.class.getSimpleName();

    /**
     * Extra keys are built from the class's simple name. Callers pass a long id, an int type and a
     * boolean flag under them, matching the getLongExtra, getIntExtra and getBooleanExtra calls in
     * onCreate.
     */
    public static final String EXTRA_MESSAGE_ID = TAG + ".extra.key.message_id";

    public static final String EXTRA_MESSAGE_TYPE = TAG + ".extra.key.message_type";

    public static final String EXTRA_IS_MY_MESSAGE = TAG + ".extra.key.is_my_message";

    private HeaderBar headerBar;

    private View contactView;

    private View favoriteView;

    TextView favoriteText;

    AsyncCheckButton favoriteCheckButton;

    private Button republishButton;

    /**
     * Assigned from the local variable at the end of view setup in onCreate. For the user's own
     * message, onAction reads its response.
     */
    Fragment contentFragment;

    private View bottomView;

    private View statusView;

    /**
     * Chooses between the two fragment sets in onCreate. In onAction it decides whether the status
     * panel or the favorite state is handled.
     */
    private boolean isMyMessage = false;

    int messageType = -1;

    private long messageId = -1L;

    @Override
    public final void onAction(ActionFragment fragment, Request request) {
		// Only IntRequest is handled; other request types are ignored. Value 1010 shows the bottom
		// controls; any other int value takes the reset branch at the end.
		if (request instanceof IntRequest) {
			if (((IntRequest) request).value == 1010) {
				if (!isMyMessage) {
					bottomView.setVisibility(View.VISIBLE);
				} else {
					// For the user's own message, the fragment's response is read as
					// GetSellerInfoResp. Status 1 or 2 hides the status panel and leaves the
					// bottom bar as it was.
					if (contentFragment instanceof MsgDetailBaseFragment) {
						BaseRequestFragment tempFragment = (MsgDetailBaseFragment)contentFragment;
						if (((GetSellerInfoResp) tempFragment.response)
								.getSalerInfoDetail().getStatus() == 2 
								|| ((GetSellerInfoResp) tempFragment.response)
								.getSalerInfoDetail().getStatus() == 1) {
							statusView.setVisibility(View.GONE);
						} else {
							// Any other status fills the panel. For example, status 4 picks the
							// case-4 label, the reason comes from the same detail object, and the
							// bottom bar, republish button and panel all become visible. Statuses
							// not listed get the default label.
							String statusString = "";
							switch (((GetSellerInfoResp) tempFragment.response)
									.getSalerInfoDetail().getStatus()) {
							case -1:
								statusString = "已删除";
								break;
							case 1:
								statusString = "待审核";
								break;
							case 3:
								statusString = "审核失败";
								break;
							case 4:
								statusString = "已过期";
								break;
							default:
								statusString = "未知";
								break;
							}
							((TextView) statusView.findViewById(R.id.tv_status))
									.setText(statusString);
							((TextView) statusView.findViewById(R.id.tv_reason))
									.setText(((GetSellerInfoResp) tempFragment.response)
											.getSalerInfoDetail().getReason());
							bottomView.setVisibility(View.VISIBLE);
							republishButton.setVisibility(View.VISIBLE);
							// Replaces the listener set on this button in onCreate, so
							// republishing only becomes active once such a status has been
							// reported.
							republishButton
									.setOnClickListener(new MessageDetailPublishListener(this));
							statusView.setVisibility(View.VISIBLE);
						}
					}
				}
				// Favorite state applies only to other users' messages. Both label and checkbox
				// follow isFavorite() of the fragment.
				if (!isMyMessage) {
					if (((MsgDetailFragment) fragment).isFavorite()) {
						favoriteText.setText("已收藏");
						favoriteCheckButton
								.setChecked(((MsgDetailFragment) fragment)
										.isFavorite());
					} else {
						favoriteText.setText("收藏");
						favoriteCheckButton
								.setChecked(((MsgDetailFragment) fragment)
										.isFavorite());
					}
				}
			} else {
				// Reset path for any IntRequest value other than 1010. It uses favoriteCheckButton
				// and the other views assigned in onCreate.
				bottomView.setVisibility(View.GONE);
				statusView.setVisibility(View.GONE);
				favoriteCheckButton.setChecked(false);
			}
		}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);

        boolean messageTypeReady = false;
        // Each failed check reports and finishes. finish() does not leave this method, so
        // messageTypeReady stays false and the view setup below is skipped.
        if(getIntent() == null) {
            ErrorReporter.report();
            finish();
        } else {
            messageType = getIntent().getIntExtra(EXTRA_MESSAGE_TYPE, -1);
            boolean validType = false;
            switch (messageType) {
            case 3:
            case 4:
            case 5:
                validType = true;
                break;
            default:
                break;
            }
            if(!validType) {
                ErrorReporter.report();
                finish();
            } else {
                messageId = getIntent().getLongExtra(EXTRA_MESSAGE_ID, -1);
                // A missing id yields the default -1, so this test rejects a missing, zero or
                // negative id.
                if(!(messageId > 0)) {
                    ErrorReporter.report();
                    finish();
                } else {
                    isMyMessage = getIntent().getBooleanExtra(EXTRA_IS_MY_MESSAGE, false);
                    messageTypeReady = true;
                }
            }
        }

        // init views.
        if(messageTypeReady) {
            bottomView = findViewById(R.id.view_bottom);
            headerBar = (HeaderBar)findViewById(R.id.header);
            headerBar.setBackLeftBtnClickListener(new MessageDetailBackListener(this));
            headerBar.setRightBtnVisible(View.GONE);
            headerBar.setSetRightBtn2Visible(View.GONE);
            contactView = findViewById(R.id.view_contact);
            favoriteView = findViewById(R.id.view_favorite);
            favoriteView.setOnClickListener(new MessageDetailActionListener(this));
            favoriteCheckButton = (AsyncCheckButton)findViewById(R.id.acb_favorite);
            favoriteText = (TextView) findViewById(R.id.tv_favorite);
            statusView = findViewById(R.id.view_status);
            Bundle fragmentBundle = new Bundle();
            // This local shadows the field and is copied into it once the fragment has been
            // chosen.
            BaseRequestFragment contentFragment = null;
            // Other users' messages use the MsgDetailFragment keys, own messages use the
            // MsgDetailBaseFragment keys. In both branches, each of types 3, 4 and 5 sets a header
            // title and creates one fragment that gets this listener and the bundle.
            if(!isMyMessage) {
                fragmentBundle.putLong(MsgDetailFragment.MESSAGE_ID_KEY, messageId);
                fragmentBundle.putInt(MsgDetailFragment.MESSAGE_TYPE_KEY, messageType);
                switch (messageType) {
                case 3:
                    headerBar.setTitle("供应信息");
                    contentFragment = new ApplyMsgDetailFragment();
                    contentFragment.actionListener = this;
                    contentFragment.setArguments(fragmentBundle);
                    break;
                case 4:
                    headerBar.setTitle("求购信息");
                    ((TextView) findViewById(R.id.tv_contact)).setText("联系买家");
                    contentFragment = new OtherUserWantBuyMsgDetailFragment();
                    contentFragment.actionListener = this;
                    contentFragment.setArguments(fragmentBundle);
                    break;
                case 5:
                    headerBar.setTitle("预售信息");
                    contentFragment = new OtherUserPreSaleMsgDetailFragment();
                    contentFragment.actionListener = this;
                    contentFragment.setArguments(fragmentBundle);
                    break;
                }
            } else {
                fragmentBundle.putLong(MsgDetailBaseFragment.MESSAGE_ID_KEY, messageId);
                fragmentBundle.putInt(MsgDetailBaseFragment.MESSAGE_TYPE_KEY, messageType);
                switch (messageType) {
                case 3:
                    headerBar.setTitle("供应信息");
                    contentFragment = new SellerInfoFragment();
                    contentFragment.actionListener = this;
                    contentFragment.setArguments(fragmentBundle);
                    break;
                case 4:
                    headerBar.setTitle("求购信息");
                    contentFragment = new WantBuyMsgDetailFragment();
                    contentFragment.actionListener = this;
                    contentFragment.setArguments(fragmentBundle);
                    break;
                case 5:
                    headerBar.setTitle("预售信息");
                    contentFragment = new PreSaleMsgDetailFragment();
                    contentFragment.actionListener = this;
                    contentFragment.setArguments(fragmentBundle);
                    break;
                }
            }

            this.contentFragment = contentFragment;

            republishButton = (Button)findViewById(R.id.btn_republish);
            republishButton.setOnClickListener(new MessageDetailNoOpListener(this));

            contactView.setOnClickListener(new MessageDetailCallPhoneListener(this));

            // tInfoType equals messageType for 3, 4 and 5, which are the only values that pass the
            // checks above.
            int tInfoType = -1;
            switch (messageType) {
            case 3:
                tInfoType = 3;
                break;
            case 4:
                tInfoType = 4;
                break;
            case 5:
                tInfoType = 5;
                break;
            }

            // Both requests target only this message. Add sends the single id, delete sends a
            // one-element id list, and both use the same info type.
            AddFavoriteInfoReq addFavoriteInfoReq = new AddFavoriteInfoReq();
            addFavoriteInfoReq.setInfoId(messageId);
            addFavoriteInfoReq.setInfoType(tInfoType);

            DelFavoriteInfoReq delFavoriteInfoReq = new DelFavoriteInfoReq();
            List<Long> ids = new ArrayList<Long>();
            ids.add(messageId);
            delFavoriteInfoReq.setInfoIds(ids);
            delFavoriteInfoReq.setInfoType(tInfoType);

            // Checking posts the add request and unchecking posts the delete request, each with
            // its own response class and a callback bound to this activity.
            favoriteCheckButton.setCheckRequest(addFavoriteInfoReq,
            		"/mobsiteApp/user/addFavoriteInfo.do", AddFavoriteInfoResp.class,
                    new MessageDetailAddFavoriteCallback(this));

            favoriteCheckButton.setUncheckRequest(delFavoriteInfoReq,
            		"/mobsiteApp/user/delFavoriteInfo.do", DelFavoriteInfoResp.class,
                    new MessageDetailDelFavoriteCallback(this));

            // The fragment is attached last, after every view that onAction touches has been
            // assigned.
            getSupportFragmentManager().beginTransaction().replace(R.id.view_container,
                    contentFragment).commit();
        }
    }
}
