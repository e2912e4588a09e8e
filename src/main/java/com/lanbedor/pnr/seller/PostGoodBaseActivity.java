/*
 * Abstract base for goods-publishing screens. It launches the category, origin-region and unit
 * pickers for a result and stores what each one returns. onActivityResult routes by request code
 * (9527 category, 122 unit, 3 region), updates the matching fields and calls the subclass hook for
 * that picker. Units are fetched quietly in onCreate; chooseUnit fetches again behind a progress
 * dialog while the list is still empty, and the fetch callback reopens the picker. publishSuccess
 * ends the flow by opening the message screen with the goods level.
 */
package com.lanbedor.pnr.seller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.beans.UnitListEntity;
import com.lanbedor.pnr.seller.beans.UnitReq;
import com.lanbedor.pnr.seller.componets.ProgressHud;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.util.ArrayList;

public abstract class PostGoodBaseActivity extends ThrottledActivity {
    /**
     * Goods-level codes that publishSuccess passes to the message screen as its "type" extra.
     */
    public static final int TYPE_NORMAL = TradeConstants.levelThree;
    public static final int TYPE_BEG_BUY = TradeConstants.levelFour;
    public static final int TYPE_PRE_SELL = TradeConstants.levelFive;
    protected Context context;
    /**
     * -1 means no category has been chosen yet; the picker's category_id replaces it.
     */
    protected long categoryId = -1;
    protected String categoryName = "";
    protected String chainId = "";
    protected String chainName = "";
    /**
     * Unit that the fetch callback preselects by name; it is also unitName's starting value.
     */
    protected final String defaultUnitName = "斤";
    /**
     * Holds a unit id, compared against UnitEntity.getId, not a list position; -1 means none.
     */
    protected int unitIndex = -1;
    protected String unitName = defaultUnitName;
    protected ArrayList<UnitListEntity.UnitEntity> unitList;
    /**
     * Created lazily by chooseUnit and dismissed by PostGoodUnitFetchCallback.
     */
    ProgressHud unitDialog = null;
    /**
     * Created on the first loadUnits call and reused for every later unit fetch.
     */
    ApiClient unitRequest;

    public final void chooseCategory() {
        Intent intent = new Intent(this, ChooseCategoryActivity.class);
        String firstCategoryID = PrefsUtil.getString("firstCategoryId");
        if (firstCategoryID == null || "".equals(firstCategoryID)
                || "null".equals(firstCategoryID)) {
            intent.putExtra("categoryId", "1");
        } else {
            intent.putExtra("categoryId", "1");
        }
        // onActivityResult matches 9527 to handle the category result.
        startActivityForResult(intent, 9527);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, which leaves every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9527: {
                    if (data != null) {
                        String name = data.getStringExtra("category_nameCount");
                        // category_id falls back to -1 when the extra is absent.
                        categoryId = data.getLongExtra("category_id", -1);
                        categoryName = name;
                        onCategorySelected(name);
                    }
                    break;
                }
                case 122: {
                    if (data != null) {
                        unitIndex = data.getIntExtra("unit_selection", -1);
                        // Looking up the name needs the fetched list. With no list, the id is
                        // stored but the label and unitName are not updated.
                        if (unitIndex != -1 && unitList != null) {
                            // An id that is not in the list yields an empty name.
                            unitName = unitNameById(unitIndex);
                            onUnitSelected(unitName);
                        }
                    }
                    break;
                }
                // parseRegion reads extras straight from data, so this case needs a non-null
                // result intent. Only the display name reaches the subclass hook.
                case 3:
                    String[] res = parseRegion(data);
                    chainName = res[0];
                    chainId = res[1];
                    onRegionSelected(res[0]);
                    break;
            }
        }
    }

    /**
     * Builds {display name, id}. Commas are stripped from the name, and a fixed prefix is added
     * when the id parses as a positive integer. Example: name "A,B" with id "12" gives the prefix
     * plus "AB". A non-numeric id keeps "AB" and logs the exception.
     */
    private String[] parseRegion(Intent data){
        String areaName = data.getStringExtra("chainName");
        String areaId = data.getStringExtra("chainId");
        String name = areaName.replace(",", "");
        try {
            int id = Integer.valueOf(areaId);
            if (id > 0) {
                name = "中国" + name;
            }
        } catch (Exception ie) {
            ie.printStackTrace();
        }
        return new String[] {name, areaId};
    }

    protected abstract void onCategorySelected(String name);

    protected abstract void onRegionSelected(String name);

    protected abstract void onUnitSelected(String name);

    /**
     * Passes header text, theme colour and list selector to the region picker. Request code 3
     * sends its result through parseRegion.
     */
    public final void chooseRegion() {
        Intent chainIntent = new Intent(this, CountrySelectionActivity.class);
        chainIntent.putExtra("ek_headertip", "请选择产地");
        chainIntent.putExtra("chooseLastAddress", "CHOOSEALL");
        chainIntent.putExtra("ek_headerbar_themecolor", R.color.seller_common_blue);
        chainIntent.putExtra("ek_listselector",R.drawable.seller_normal_selector);
        startActivityForResult(chainIntent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so the unit callbacks and intents can use this activity as their Context.
        context = this;
        // Starts a silent prefetch, so a later chooseUnit opens the picker at once if the fetch
        // has already finished.
        loadUnits(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public final void chooseUnit() {
        // With no units yet, it shows a cancellable dialog and refetches with showAfterLoad true.
        // The callback dismisses the dialog and calls this method again to open the picker.
        if (unitList == null || unitList.size() <= 0) {
            if (unitDialog == null) {
                unitDialog = new ProgressHud(this);
            }
            unitDialog.showWithOptions("获取单位中，请稍候...", true, false,
                    new PostGoodCancelListener(this));
            loadUnits(true);
            return;
        }
        Intent intent = new Intent(context, ChooseUnitActivity.class);
        // The current unit id goes in as the default selection, and the fetched list goes along as
        // an extra.
        intent.putExtra("default_unit_selection", unitIndex);
        intent.putExtra("unitentity_list", unitList);
        startActivityForResult(intent, 122);
    }

    private void loadUnits(boolean showAfterLoad) {
        if (unitRequest == null) {
            unitRequest = new ApiClient(this, "/mobsiteApp/common/getUnitInfo.do");
        }
        UnitReq unitReq = new UnitReq();
        // Turns off the client's own dialog, so progress shows only through unitDialog.
        unitRequest.showDialog = false;
        unitRequest.requestJson(unitReq, new PostGoodUnitFetchCallback(this, showAfterLoad));
    }

    /**
     * Linear search by id that returns "" when no unit matches.
     */
    private String unitNameById(int unitIndex) {
        for (UnitListEntity.UnitEntity unit : unitList) {
            if (unit.getId() == unitIndex) {
                return unit.getName();
            }
        }
        return "";
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a running message screen and closes the activities above it,
     * and finish then closes this screen too.
     */
    protected final void publishSuccess(int goodsLevel) {
        ToastUtil.show(context, "发布成功", 200);
        Intent intent = new Intent(context, MessageManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", goodsLevel);
        startActivity(intent);
        finish();
    }

    /**
     * True for a number not above 0 and for text that is no number, such as a lone ".".
     */
    static boolean notPositive(String text) {
        // Example: "0" and "-2" give true, while "0.5" gives false.
        try {
            return Float.valueOf(text) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
