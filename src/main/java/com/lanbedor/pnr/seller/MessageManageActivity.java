/*
 * Manages the seller's messages in three ViewPager tabs (supply, purchase, presell), each shown by
 * a MessageListFragment kept in fragments. The header's right button toggles edit mode, which sets
 * select mode on every fragment stored in fragments. The fragments report their selections through
 * onSelectionChanged, which shows a delete button with a count. Pressing delete opens a
 * confirmation dialog whose listeners are separate classes given this activity, and
 * deleteSelectedMessages posts the selected ids and the type code to the server through an
 * ApiClient that is created once and reused. The "type" extra chooses which tab is open at start.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.beans.DeleteMsgsReq;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.logistics.MessageListFragment;
import com.lanbedor.pnr.seller.logistics.SelectionListener;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.List;

/**
*     消息管理
*/
public class MessageManageActivity extends ThrottledActivity implements SelectionListener{

    private ViewPager pager;
    Button deleteButton;
    RadioGroup tabGroup;
    SparseArray<MessageListFragment> fragments =
            new SparseArray<MessageListFragment>(3); //每种消息类型一个 fragment 实例
    /**
     * Holds the last non-empty selection reported; onClick and deleteSelectedMessages read it.
     */
    List<Long> selectedIds = null;
    /**
     * Only decides which tab is opened first in onCreate.
     */
    int messageType = TradeConstants.levelThree; //消息类型
    private boolean editMode = false;
    ApiClient request = null;
    /**
     * A tab index that infoTypeForTab turns into the type code sent with a delete request.
     */
    int infoType = 0;

    /**
     * Maps tab index to type code: 0 gives levelThree, 1 gives levelFour, 2 gives levelFive, and
     * any other index falls back to levelThree.
     */
    static int infoTypeForTab(int tabIdx) {
        int type = TradeConstants.levelThree;
        switch (tabIdx) {
            case 0:
                type = TradeConstants.levelThree; //供应
                break;
            case 1:
                type = TradeConstants.levelFour; //求购
                break;
            case 2:
                type = TradeConstants.levelFive; //预售
                break;
        }
        return type;
    }

    /**
     * Undoes everything onHeaderRightClicked does on entering edit mode and also hides the delete
     * button.
     */
    final void exitEditMode() {
        headerBar.setRightBtnText("编辑");
        editMode = false;
        deleteButton.setVisibility(View.GONE);
        for (int i = 0; i < fragments.size(); i++) {
            MessageListFragment fragment = fragments.get(i);
            fragment.setSelectMode(editMode);
        }
    }

    // 请求删除选中的消息
    static void deleteSelectedMessages(MessageManageActivity activity) {
        // The client is created on the first delete and reused for later ones.
        if (activity.request == null) {
            activity.request = new ApiClient(activity, "/mobsiteApp/seller/info/deleteSellerInfo.do");
        }
        DeleteMsgsReq req = new DeleteMsgsReq();
        req.setIds(activity.selectedIds);
        req.setInfoType(infoTypeForTab(activity.infoType));
        // Set on every call, so each delete request shows the client's dialog.
        activity.request.showDialog = true;
        // MessageDeleteHandler is given the activity and handles the response.
        activity.request.requestJson(req, new MessageDeleteHandler(activity));
    }

    public final void setHeaderRightText(String text) {
        headerBar.setRightBtnText(text);
    }

    @Override
    public final void onSelectionChanged(List<Long> selections) {
        //更新删除按钮
        if (selections == null || selections.size() == 0) {
            deleteButton.setVisibility(View.GONE);
        }
        else {
            this.selectedIds = selections;
            deleteButton.setVisibility(View.VISIBLE);
            // For example, three selected ids give the label "删除(3)".
            deleteButton.setText("删除(" + selections.size() + ")");
        }
    }

    /**
     * The three radio ids move the pager to pages 0, 1 and 2; any other view that reaches this
     * method is treated as the delete button.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.rb_supply) {
            pager.setCurrentItem(0);
        }
        else if (view.getId() == R.id.rb_purchase) {
            pager.setCurrentItem(1);
        }
        else if (view.getId() == R.id.rb_presell) {
            pager.setCurrentItem(2);
        }
        else {
            // The clicked view stops taking clicks here; the empty-selection branch below turns
            // the delete button back on before returning.
            view.setClickable(false); //防止重复点击
            if (selectedIds == null || selectedIds.size() == 0) {
                AppUtils.showLongToast("还未选中任何数据");
                deleteButton.setClickable(true);
                return;
            }
            //弹出确认删除框
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog .setCancelable(true)
                    .setMessage("确定删除" + selectedIds.size() + "条信息？")
                    .setLeftText("取消").getLeftButton()
                    .setOnClickListener(new MessageDialogCancelListener(this, dialog));
            dialog .setRightText("确定").getRightButton()
                    .setOnClickListener(new MessageDialogConfirmListener(this, dialog));

            //对话框关闭监听
            MessageDialogDismissListener dismissListener = new MessageDialogDismissListener(this);
            // The dismiss listener is set on the dialog's inner dialog field.
            dialog.dialog.setOnDismissListener(dismissListener);

            //显示对话框
            dialog.displayDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagemanage);
        initHeaderBar(R.layout.activity_messagemanage);
        //从参数获取当前选中的tab
        if (getIntent() != null) {
            this.messageType = getIntent().getIntExtra("type", TradeConstants.levelThree);
        }
        tabGroup = (RadioGroup)findViewById(R.id.rg_tabcontainer);
        pager = (ViewPager)findViewById(R.id.vp_msgpager);
        pager.setAdapter(new MessageTabPagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(new MessagePageChangeListener(this));
        deleteButton = (Button)findViewById(R.id.btn_delete);

        //设置预加载页面数
        pager.setOffscreenPageLimit(2);

        RadioGroup tabs = tabGroup;

        // A messageType that matches none of the three constants leaves pos at 0, the supply tab.
        int pos = 0;
        //设置选中的tab页
        if (messageType == TradeConstants.levelThree) { //供应
            pos = 0;
        } else if (messageType == TradeConstants.levelFour) { //求购
            pos = 1;
        } else if (messageType == TradeConstants.levelFive) { //预售
            pos = 2;
        }
        View tab = tabs.getChildAt(pos);

        // Clicking the tab's child view selects that tab as if the user had tapped it.
        tab.performClick();


    }

    @Override
    public void onHeaderRightClicked() {
        super.onHeaderRightClicked();

        // The header button toggles: in edit mode it leaves edit mode; otherwise it switches the
        // label to "取消" and turns on select mode in each fragment.
        if (editMode) {
            exitEditMode();
        }
        else {
            headerBar.setRightBtnText("取消");
            editMode = true;
            for (int i = 0; i < fragments.size(); i++) {
                MessageListFragment fragment = fragments.get(i);
                fragment.setSelectMode(editMode);
            }
        }
    }
}
