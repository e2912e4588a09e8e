/*
 * Flattens a cart of shops, each holding products with SKUs, into one list that a ListView shows
 * as a shop header row followed by one row per SKU. It keeps the checked state, each shop's total
 * and the cart total in step as rows are checked, edited or deleted. buildItems builds the flat
 * list; getSkuRange finds the run of adjacent rows of one product, countSelected sums their
 * checked quantities, priceForQuantity picks the tiered unit price and applyPrice writes it back
 * to the checked rows. updateShopSelection, setSkuChecked and removeSku each work out a shop's new
 * total, store it on the shop row and pass the difference to addTotal, which pushes the running
 * cart total to the cart fragment. The context must be a CartActivity holding a fragment tagged
 * "tag_cart_fragment", because that fragment is looked up when items are built and on every total
 * change.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CartActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.fragments.CartFragment;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.Quotation;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProduct;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProductSku;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartShopInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 购物车列表适配器
 */
public final class CartListAdapter extends BaseAdapter {

    private static String TAG = "CartListAdapter";

    /**
     * Used both as a CartActivity, to reach the cart fragment, and as an Activity, to clear focus
     * in getView, so it must be a CartActivity.
     */
    Context context;

    /**
     * Source data read only by buildItems; later edits work on items, not on this list.
     */
    private List<CartShopInfo> shops;

    /**
     * Mixes CartShopItem headers and CartItem rows, each header followed directly by its shop's
     * SKU rows in product order. It is null when there are no shops, and every position handed to
     * listeners and helpers indexes into it.
     */
    List<Object> items;

    LightProgressDialog cartWidget;

    /** 总金额 */
    Long totalAmount = 0L;

    /**
     * 按数量获取最终价格
     * 
     * 没有匹配的数量段时返回第一个报价的价格
     * @param quotations
     * @param quantity
     * @return
     */
    public static Integer priceForQuantity(List<Quotation> quotations, int quantity) {
        Integer price = 0;

        // A null or empty list prices at 0.
        if (quotations == null || quotations.size() == 0) {
            return price;
        }

        // With a single quotation its price is used whatever the quantity and its scopes.
        if (1 == quotations.size()) {
            price = quotations.get(0).getPrice();
            return price;
        }

        // The first tier in list order that contains the quantity wins; a null min means no lower
        // bound and a null max means an open top tier. Example: tiers 1–9 at 500, 10–49 at 450 and
        // 50+ at 400 give 450 for 20; for 0 no tier matches and the first price, 500, is used.
        Quotation q = null;
        for (int i = 0; i < quotations.size(); i++) {
            q = quotations.get(i);
            // Null entries in the list are skipped rather than ending the search.
            if (q == null) {
                continue;
            }
            if (q.getMaxScope() == null) {
                if (q.getMinScope() == null || quantity >= q.getMinScope()) {
                    price = q.getPrice();
                    return price;
                }
            } else if ((q.getMinScope() == null || quantity >= q.getMinScope()) && quantity <= q.getMaxScope()) {
                price = q.getPrice();
                return price;
            }
        }
        // Reached when no tier contains the quantity, such as a quantity below every min.
        price = quotations.get(0).getPrice();
        return price;
    }

    public CartListAdapter(Context context, List<CartShopInfo> shops) {
        // buildItems runs next and reaches the cart fragment through addTotal and at its end, so
        // the fragment must already be findable by its tag when the adapter is built.
        this.context = context;
        this.shops = shops;

        // 构造复杂的item列表
        buildItems();
    }

    /**
     * 根据购物车原始数据返回平展开的购物车商品、店铺列表
     */
    void buildItems() {
        // 计算总金额
        addTotal(0L);
        // 重建列表
        if (items != null) {
            // The old list is emptied and dropped, so an empty or null shops list leaves items
            // null and getCount returns 0.
            items.clear();
            items = null;
        }

        if (shops == null || shops.size() == 0) {
            return;
        }

        items = new ArrayList<Object>();
        // 店铺列表
        int shopsSize = shops.size();
        CartShopInfo shop = null;
        CartProduct product = null;
        CartShopItem shopItem = null;
        CartProductSku sku = null;
        List<CartProductSku> attrs = null;
        // Reset without calling addTotal, so the fragment keeps the total pushed by addTotal(0L)
        // above until the next change; every row is built unchecked, so no row contributes to it
        // yet.
        totalAmount = 0L;
        for (int i = 0; i < shopsSize; i++) {
            shop = shops.get(i);
            shopItem = new CartShopItem();
            shopItem.checked = false;
            shopItem.shopInfo = shop;
            // The header goes in before the shop's products are checked, so a shop with no
            // products still shows a header with nothing beneath it.
            items.add(shopItem);
            // 店铺下商品列表
            List<CartProduct> products = shop.getProducts();
            if (products == null || products.size() == 0) {
                String logPrint = "shop with no products is name=" + shop.getName() + ", id=" +
                    shop.getId();
                continue;
            }

            int productsSize = products.size();
            // count holds the number of products, not the number of SKU rows added below.
            shopItem.count = productsSize;
            for (int j = 0; j < productsSize; j++) {
                product = products.get(j);
                attrs = product.getCartProductAttrs();
                // A product without SKUs adds no rows at all.
                if (attrs == null || attrs.size() == 0) {
                    String logPrint = "product with no sku is title=" + product.getTitle() +
                        ", id=" + product.getId();
                    continue;
                }
                // 商品规格列表
                int attrSize = attrs.size();
                // One CartItem per SKU, so a product with three SKUs gives three adjacent rows
                // sharing goodsId and shopId; getSkuRange and the tiered pricing depend on that
                // adjacency.
                for (int k = 0; k < attrSize; k++) {
                    sku = attrs.get(k);
                    CartItem i_item = new CartItem();
                    i_item.sku = sku;
                    i_item.checked = false;
                    i_item.goodsId = product.getId();
                    i_item.shopId = shop.getId();
                    // specText takes the picture URL that getView loads into the logo. title takes
                    // the product's unit, shown after the quantity, and unit takes the product's
                    // title, shown as the summary line.
                    i_item.specText = product.getDefaultPic();
                    i_item.title = product.getUnit();
                    i_item.amount = sku.getBuyNum();
                    i_item.limitType = product.getPriceType();
                    i_item.sellerId = product.getSellerId();
                    // Price type 1 starts from the SKU's own price; any other type starts from the
                    // first quotation's price, which for tiered rows is replaced by applyPrice
                    // once rows are checked.
                    if (product.getPriceType() == 1) {
                        i_item.originalPrice = sku.getPrice();
                    } else {
                        List<Quotation> quotations = product.getQuotationList();
                        if (quotations != null) {
                            i_item.originalPrice = (long) quotations.get(0).getPrice();
                        }
                    }
                    i_item.unit = product.getTitle();
                    i_item.quotations = product.getQuotationList();
                    // Tiered products (type 2) take the minimum wholesale amount and price-change
                    // flag from the product, others from the SKU. rowIndex 1 makes getView show
                    // the price-change prompt; 2, used when the flag is null, shows none.
                    if (2 == product.getPriceType()) {
                        i_item.minAmount = product.getMinWholesale();
                        if (product.getIsPriceChange() != null) {
                            i_item.rowIndex = product.getIsPriceChange();
                        } else {
                            i_item.rowIndex = 2;
                        }
                    } else {
                        i_item.minAmount = sku.getMinWholesale();
                        if (sku.getIsPriceChange() != null) {
                            i_item.rowIndex = sku.getIsPriceChange();
                        } else {
                            i_item.rowIndex = 2;
                        }
                    }
                    items.add(i_item);
                }
            }
        }

        // The cast throws ClassCastException if the context is not a CartActivity, and the
        // fragment must exist under this tag. The checkout button is rebound to this adapter each
        // time the list is rebuilt.
        CartFragment f = (CartFragment) ((CartActivity) context).getSupportFragmentManager()
            .findFragmentByTag("tag_cart_fragment");

        f.goButton.setOnClickListener(new CheckoutClickListener(this));
    }

    /**
     * 切换店铺的编辑状态，同时切换该店铺下商品项的编辑显示
     * 
     * @param adapter
     * @param editing
     * @param shopId
     * @param position 店铺项的角标
     */
    static void setShopEditing(CartListAdapter adapter, boolean editing, Long shopId, int position) {
        // Returns for a non-positive shop id, an absent list, or a position at the last index,
        // where a header has no rows under it.
        if (shopId <= 0L || adapter.items == null || position == adapter.items.size() - 1) {
            return;
        }
        Object entry = adapter.items.get(position);
        if (entry == null || !(entry instanceof CartShopItem)) {
            return;
        }
        ((CartShopItem) entry).expanded = editing;
        // Walks forward from the header and flips selected on each SKU row of the shop. It stops
        // at the next header, a null entry or a row of another shop. selected is what switches
        // getView to the edit layout with the amount field and delete button.
        for (int i = position + 1; i < adapter.items.size(); i++) {
            Object item = adapter.items.get(i);
            if (item == null || !(item instanceof CartItem)) {
                break;
            }
            CartItem cartItem = (CartItem) item;
            if (cartItem.shopId.longValue() != shopId.longValue()) {
                break;
            }
            cartItem.selected = editing;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取特定店铺的特定sku的数量<br>
     * 店铺和商品相同id的连续CartItem的角标范围
     * 
     * @param position
     * @param shopId
     * @param goodsId
     * @return
     */
    int[] getSkuRange(int position, Long shopId, Long goodsId) {
        // Returns null unless position holds a CartItem; countSelected and applyPrice both do
        // nothing with a null range.
        if (items == null || items.size() == 0 || !(items.get(position) instanceof CartItem)) {
            return null;
        }
        int[] skuRange = new int[2];
        // 查找起始位置
        int i;
        // Walks back while rows share the shop and goods ids, stopping at a header or another
        // product. Index 0 is never examined, which is harmless because a built list always starts
        // with a header.
        for (i = position - 1; i > 0; i--) {
            Object item = items.get(i);

            if (item instanceof CartItem) {
                CartItem cartItem = (CartItem) item;
                if (!cartItem.shopId.equals(shopId) || !cartItem.goodsId.equals(goodsId)) {
                    // 不是对应的sku项
                    break;
                }
            }
            // 遇到非代表项退出
            if (!(item instanceof CartItem)) {
                break;
            }
        }
        // Example: items [H, A1, A2, B1, H2] with position 2 on product A: the backward walk
        // leaves i at 0, giving a start of 1. The forward walk stops at B1 (j = 3), giving an end
        // of 2, so the range is [1, 2].
        skuRange[0] = i + 1; // 从下一个开始

        // 查找结束位置
        int j;
        for (j = position + 1; j < items.size(); j++) {
            Object item = items.get(j);
            if (item instanceof CartItem) {
                CartItem cartItem = (CartItem) item;
                if (cartItem.shopId.longValue() != shopId.longValue() ||
                    cartItem.goodsId.longValue() != goodsId.longValue()) {
                    break;
                }
            }
            // 遇到非代表项退出
            if (!(item instanceof CartItem)) {
                break;
            }
        }
        skuRange[1] = j - 1; // 往前一个

        return skuRange;
    }

    /**
     * Writes the cart count into the application singleton and zeroes cartUpdateCount; removeSku
     * calls it with 0 after each deletion.
     */
    static void setCartCount(int count) {
        BaseApplication.getInstance().cartCount = count;
        BaseApplication.getInstance().cartUpdateCount = 0;
    }

    /**
     * 获取选中项的总数量
     * 
     * @param range
     * @return
     */
    public final Integer countSelected(int[] range) {
        Integer amount = 0;
        // A list of one entry can only be a header, so it counts as 0, as does a null range.
        if (items == null || items.size() <= 1 || range == null) {
            return amount;
        }

        CartItem cItem;
        // The range is inclusive and every index in it is cast to CartItem, so it must span only
        // SKU rows, as getSkuRange ranges do. Example: range [1, 2] with A1 checked at 3 and A2
        // checked at 5 gives 8.
        for (int i = range[0]; i <= range[1]; i++) {
            cItem = (CartItem) items.get(i);
            if (cItem.checked) {
                amount += cItem.amount;
            }
        }

        return amount;
    }

    /**
     * 从购物车ListView的idx项开始往下统计同一家店铺下所有选中商品项总金额
     * 
     * @param shopId
     * @param idx
     * @return
     */
    public final Long sumSelectedPrice(Long shopId, int idx) {
        Long amount = 0L;
        Object item;
        CartItem cItem;
        // idx is the shop header's index, so the scan starts at its first row and passes over
        // header entries.
        for (int i = idx + 1; i < items.size(); i++) {
            item = items.get(i);
            if (item instanceof CartItem) {
                cItem = (CartItem) item;

                // Unchecked rows are skipped before the shop test, so only a checked row of
                // another shop ends the scan.
                if (!cItem.checked) {
                    continue;
                }

                // 遇到以店铺Id为属性的才能判断是否是同一家店铺
                if (cItem.shopId.longValue() != shopId.longValue()) {
                    break;
                }

                // 数量
                Integer quantity = 0;
                // 单价
                Integer price = 0;
                // 按数量段报价
                if (cItem.limitType == 2) {
                    // A tiered product is priced once over the summed checked quantity of all its
                    // SKU rows, then i jumps to the range end so no row of that product is counted
                    // twice. Example: checked amounts 3 and 8 with minAmount 10 and tiers 1–9 at
                    // 500 and 10+ at 450 give 11 × 450 = 4950.
                    int[] itemRange = getSkuRange(i, cItem.shopId, cItem.goodsId);
                    quantity = countSelected(itemRange);
                    // Below the minimum wholesale amount the first quotation's price applies.
                    if (quantity < cItem.minAmount) {
                        // 不足起批量的以第一数量段的价格计费
                        price = cItem.quotations.get(0).getPrice();
                    } else {
                        price = priceForQuantity(cItem.quotations, quantity);
                    }
                    // 商品选中金额
                    amount = amount + price * quantity;
                    // 循环递增后从该商品范围之后的下一项继续
                    i = itemRange[1];
                } else {
                    // 商品只有1种价格
                    quantity = cItem.amount;
                    // 商品选中金额
                    amount = amount + cItem.originalPrice * quantity;
                }
            }
        }
        return amount;
    }

    /**
     * 删除指定角标位置的商品列表项
     * 
     * @param item 被删除的项
     * @param position 被删除的项的角标
     */
    public final void removeSku(CartItem item, int position) {

        // A null item is ignored; otherwise the row is removed first, so every later index below
        // has already shifted up by one.
        if (item == null) {
            return;
        }
        // 先移除商品项
        items.remove(position);

        Long shopId;
        CartShopItem iItem = null;
        boolean addTotal = false;
        int count = -1;
        int shopPosition;
        // 找到当前商品之上最近的店铺项
        for (shopPosition = position - 1; shopPosition >= 0; shopPosition--) {
            Object entry = items.get(shopPosition);
            if (entry instanceof CartShopItem) {
                iItem = (CartShopItem) entry;
                if (iItem.shopInfo.getId().longValue() == item.shopId.longValue()) {
                    // The header is dropped when it is now the last entry, when the header is now
                    // directly followed by another header, or
                    // when it is the only entry left. Each of these sets addTotal, and the shop's
                    // whole total is then taken off the cart.
                    if (shopPosition == items.size() - 1) {
                        // 还有多项的情况下，最后一项是店铺项，说明此项店铺下只有此一项商品，应删除
                        items.remove(shopPosition);
                        addTotal = true;
                    } else if (items.size() > shopPosition + 1) {
                        // 还有多项的情况下，下面一项不是店铺项，说明此项下面还有商品，不应删除
                        if (items.get(shopPosition) instanceof CartShopItem &&
                            items.get(shopPosition + 1) instanceof CartShopItem) {
                            // 针对结构紧凑的一家店只有一个商品的列表
                            items.remove(shopPosition);
                            addTotal = true;
                        }
                    } else if (1 == items.size()) {
                        // 只有1项时也要删除
                        items.remove(shopPosition);
                        addTotal = true;
                    }
                }
                break;
            }
        }

        // 店铺项未被删除时只处理选中删除项
        if (!addTotal) {
            // The header stays. A checked tiered row forces its product's remaining checked rows
            // to be repriced, since their combined quantity, and so the tier, has changed.
            // Deleting an unchecked row changes no totals.
            if (2 == item.limitType) {
                if (item.checked) {
                    CartItem cItem = null;
                    // After the removal, position − 1 is the row that sat above the deleted one.
                    // If it is the same tiered product, its range is recounted and the new tier
                    // price is applied.
                    Object entry = items.get(position - 1);
                    if (entry instanceof CartItem) {
                        cItem = (CartItem) entry;

                        if (cItem.goodsId.longValue() == item.goodsId.longValue() &&
                            cItem.shopId.longValue() == item.shopId.longValue() &&
                            2 == cItem.limitType) {

                            int[] itemRange = getSkuRange(position - 1, item.shopId, item.goodsId);
                            Integer amount = countSelected(itemRange);

                            Integer price;
                            boolean invalid = false;

                            if (amount < item.minAmount) {
                                // 不足起批量的以第一数量段的价格计费
                                price = item.quotations.get(0).getPrice();
                                // 是否为不满起批量
                                invalid = true;
                            } else {
                                price = priceForQuantity(item.quotations, amount);
                                // 是否为不满起批量
                                invalid = false;
                            }
                            // 更新价格
                            applyPrice(itemRange, Long.valueOf(String.valueOf(price)), invalid);
                        } else {
                            cItem = null;
                        }
                    }
                    // 上面的不行就试试下面的
                    if (cItem == null && position < items.size()) {
                        entry = items.get(position);
                        if (entry instanceof CartItem) {
                            cItem = (CartItem) entry;
                            if (cItem.goodsId.longValue() == item.goodsId.longValue() &&
                                cItem.shopId.longValue() == item.shopId.longValue() &&
                                2 == cItem.limitType) {

                                int[] itemRange = getSkuRange(position, item.shopId, item.goodsId);
                                Integer amount = countSelected(itemRange);

                                Integer price;
                                boolean invalid = false;

                                if (amount < item.minAmount) {
                                    // 不足起批量的以第一数量段的价格计费
                                    price = item.quotations.get(0).getPrice();
                                    // 是否为不满起批量
                                    invalid = true;
                                } else {
                                    price = priceForQuantity(item.quotations, amount);
                                    // 是否为不满起批量
                                    invalid = false;
                                }
                                // 更新价格
                                applyPrice(itemRange, Long.valueOf(String.valueOf(price)), invalid);
                            }
                        }
                    }

                    // 计算被修改价格的商品金额总和，再加到购物车总额上
                    Long amount = sumSelectedPrice(iItem.shopInfo.getId(), shopPosition);

                    // The difference between the recomputed sum and the stored shop total goes to
                    // addTotal, so the cart total moves by exactly as much as the shop total.
                    Long a = amount - iItem.total;
                    iItem.setTotal(amount);

                    addTotal(a);
                }
            } else if (item.checked) {
                // 商品只有1种价格
                Long amount = 0L - item.amount * item.sku.getPrice();
                // A checked single-price row lowers the shop and cart totals by its amount times
                // the SKU price; for example, amount 4 at 250 lowers both by 1000.
                iItem.setTotal(iItem.total + amount);

                addTotal(amount);
            }
        } else {
            // When the header was dropped, the shop's whole stored total leaves the cart total.
            addTotal(0L - iItem.total);
        }

        // 更新列表后，要更新该店铺的选中状态
        if (!addTotal) {
            // Counts the checked rows still under the kept header, stopping at another shop's row
            // or header; if none remain, the header is unchecked.
            shopId = ((CartShopItem) items.get(shopPosition)).shopInfo.getId();
            count = 0;
            if (items != null && items.size() > 0) {
                for (int i = shopPosition; i < items.size(); i++) {
                    if (items.get(i) instanceof CartItem) {
                        CartItem cartItem = (CartItem) items.get(i);
                        if (cartItem.shopId.longValue() == shopId.longValue()) {
                            if (cartItem.checked) {
                                count++;
                            }
                        } else {
                            break;
                        }
                    } else if (items.get(i) instanceof CartShopItem) {
                        CartShopItem shopItem = (CartShopItem) items.get(i);
                        if (shopItem.shopInfo.getId().longValue() != shopId.longValue()) {
                            break;
                        }
                    }
                }
            }

            if (count == 0) {
                iItem.checked = false;
            }
        }

        if (items == null || items.size() == 0) {
            // Once the list is empty, a refresh of the cart fragment is posted through a Handler
            // on the current thread's looper rather than run inline.
            new Handler().post(new CartFragmentRefreshTask(this));
        }

        notifyDataSetChanged();

        // Every deletion resets the stored cart count to 0.
        setCartCount(0);
    }

    /**
     * 更新总金额
     * 
     * @param price
     */
    public final void addTotal(Long price) {
        // price is a change, not a new total: it may be negative, and 0 only re-sends the current
        // total. The fragment is looked up on each call, so the same CartActivity requirement
        // applies here.
        totalAmount += price;
        CartFragment f = (CartFragment) ((CartActivity) context).getSupportFragmentManager()
            .findFragmentByTag("tag_cart_fragment");

        f.setTotalCost(totalAmount);
    }

    /**
     * 设置店铺及其下商品项的选中状态
     * 
     * @param shopId 店铺ID
     * @param isChecked 选中状态
     * @param position 店铺项的角标
     */
    public final void updateShopSelection(Long shopId, boolean isChecked, int position) {
        if (items == null || items.size() == 0) {
            return;
        }

        // position must be the shop header's index; an index past the end does nothing.
        if (position >= items.size()) {
            return;
        }
        // 选中店铺相关信息
        Object item_selected = null;

        // The first pass starts at the header itself and sets checked on it and on every row of
        // the shop. It stops at another shop's header or row.
        for (int idx = position; idx < items.size(); idx++) {
            item_selected = items.get(idx);
            if (item_selected != null) {
                if (item_selected instanceof CartShopItem) {
                    CartShopItem cs = (CartShopItem) item_selected;
                    if (cs.shopInfo.getId().longValue() == shopId.longValue()) {
                        cs.checked = isChecked;
                    } else {
                        // 遇到一个不是该店铺的代表项，该店铺下的商品集合也遍历完，跳出循环
                        break;
                    }
                }

                if (item_selected instanceof CartItem) {
                    CartItem ci = (CartItem) item_selected;
                    if (ci.shopId.longValue() == shopId.longValue()) {
                        ci.checked = isChecked;
                    } else {
                        break;
                    }
                }
            }
        }

        Long itemAmount = 0L;
        // The second pass recomputes the shop total from the rows just updated.
        for (int k = position + 1; k < items.size(); k++) {
            Object item = items.get(k);
            if (item == null) {
                // A null entry returns at once, leaving the shop total and the cart total
                // unchanged.
                return;
            }
            if (item instanceof CartItem) {
                CartItem ci = (CartItem) item;

                // 遇到以店铺Id为属性的才能判断是否是同一家店铺
                if (ci.shopId.longValue() != shopId.longValue()) {
                    break;
                }
                // 取消选中时清除提示状态
                if (!isChecked) {
                    ci.invalid = false;
                    ci.amountAdjusted = false;
                }
                // For a checked single-price row, invalid marks an amount below the minimum, and
                // an amount above stock is cut to the stock number. Example: amount 12, stock 10
                // and price 300 give amount 10, amountAdjusted set and 3000 added.
                if (ci.limitType != 2) {
                    // 数量
                    Integer quantity = 0;
                    if (ci.checked) {
                        if (ci.minAmount > ci.amount) {
                            ci.invalid = true;
                        } else {
                            ci.invalid = false;
                        }
                        if (ci.amount > ci.sku.getStockNum()) {
                            ci.amountAdjusted = true;
                            // 实际数量也修改！
                            ci.amount = ci.sku.getStockNum();
                        } else {
                            ci.amountAdjusted = false;
                        }

                        quantity = ci.amount;
                        itemAmount = itemAmount + quantity * ci.originalPrice;
                    }

                    continue;
                }

                // 获取同一商品项的范围
                int[] skuRange = getSkuRange(k, ci.shopId, ci.goodsId);

                // 数量
                Integer quantity = 0;
                // 单价
                Integer price = 0;

                // 商品是否有效
                boolean invaildGoods = false;

                if (items != null && items.size() > 1) {
                    CartItem cItem;
                    for (int index = skuRange[0]; index <= skuRange[1]; index++) {
                        cItem = (CartItem) items.get(index);
                        if (cItem.checked) {
                            if (cItem.amount > cItem.sku.getStockNum()) {
                                cItem.amountAdjusted = true;
                                // 实际数量也修改
                                cItem.amount = cItem.sku.getStockNum();
                            } else {
                                cItem.amountAdjusted = false;
                            }
                        }
                    }
                }

                quantity = countSelected(skuRange);

                if (quantity < ci.minAmount) {
                    // 不足起批量的以第一数量段的价格计费
                    price = ci.quotations.get(0).getPrice();
                    // 是否为不满起批量
                    invaildGoods = true;
                } else {
                    price = priceForQuantity(ci.quotations, quantity);
                    // 是否为不满起批量
                    invaildGoods = false;
                }
                // 更新价格
                applyPrice(skuRange, Long.valueOf(String.valueOf(price)), invaildGoods);
                // 商品选中金额
                itemAmount = itemAmount + quantity * price;

                // 循环递增后从该商品范围之后的下一项继续
                k = skuRange[1];
            }
        }

        // The cast requires position to hold a CartShopItem; the change against the stored total
        // is then passed to addTotal.
        CartShopItem shopItem = (CartShopItem) items.get(position);
        Long change = itemAmount - shopItem.total;
        shopItem.setTotal(itemAmount);

        addTotal(change);
    }

    /**
     * 更新价格<br>
     * range[0]: range中较小的值<br>
     * range[1]: range中较大的值
     * 
     * @param range
     * @param price
     * @param invalid
     */
    public final void applyPrice(int[] range, Long price, boolean invalid) {
        // A null range, such as getSkuRange returns for a non-SKU position, or a null price does
        // nothing.
        if (range == null || price == null) {
            return;
        }
        CartItem cItem;
        for (int index = range[0]; index <= range[1]; index++) {
            cItem = (CartItem) items.get(index);
            // Only checked rows take the new price and flag; unchecked rows keep their earlier
            // originalPrice.
            if (cItem.checked) {
                cItem.originalPrice = price;
                cItem.invalid = invalid;
            }
        }
    }

    /**
     * 根据角标设置对应商品项的选中状态
     * 
     * @param shopId 商品所在店铺ID
     * @param value 商品的选中状态
     * @param position 商品在列表中的角标
     */
    public final void setSkuChecked(Long shopId, boolean value, int position) {
        // position is not bounds-checked and must be a valid index.
        if (items == null || items.size() == 0) {
            return;
        }

        // 选中项相关信息
        Object item_selected = items.get(position);
        // 选中的是商品项
        if (item_selected instanceof CartItem) {
            CartItem ci = (CartItem) item_selected;
            ci.checked = value;
            if (!value) {
                // 取消选中时清除提示状态
                ci.amountAdjusted = false;
                ci.invalid = false;
            }

            // 核验是否有修改数量
            if (ci.amount > ci.sku.getStockNum()) {
                ci.amountAdjusted = true;
                // 实际数量也修改！
                ci.amount = ci.sku.getStockNum();
            }

            // 商品是否有效
            boolean invaildGoods = false;
            // For single-price rows invalid is only set here, when checked and below the minimum;
            // unchecking clears it above.
            if (ci.limitType != 2) {

                // 满足最小起批量的商品项显示效果验证
                if (ci.checked && ci.minAmount > ci.amount) {
                    ci.invalid = true;
                }

            } else {
                // 数量
                Integer quantity = 0;
                // 单价
                Integer price = 0;

                // 获取同一商品项的范围
                int[] skuRange = getSkuRange(position, ci.shopId, ci.goodsId);
                quantity = countSelected(skuRange);

                if (quantity < ci.minAmount) {
                    // 不足起批量的以第一数量段的价格计费
                    price = ci.quotations.get(0).getPrice();
                    // 是否为不满起批量
                    invaildGoods = true;
                } else {
                    price = priceForQuantity(ci.quotations, quantity);
                    // 是否为不满起批量
                    invaildGoods = false;
                }
                // 更新价格
                applyPrice(skuRange, Long.valueOf(String.valueOf(price)), invaildGoods);
            }

            // 根据店铺id找到当前商品所处的店铺
            Object entry = null;
            CartShopItem iItem = null;
            int shopPosition = -1;
            int i;
            // Searches back from the row for the header whose id matches shopId; shopPosition
            // feeds sumSelectedPrice below.
            for (i = position; i >= 0; i--) {
                entry = items.get(i);
                if (entry instanceof CartShopItem) {
                    CartShopItem shopItem = (CartShopItem) entry;
                    if (shopItem.shopInfo.getId().equals(shopId)) {
                        shopPosition = i;
                        iItem = shopItem;
                        break;
                    }
                }
            }

            // 商品被选中后，店铺也会被选中
            if (value && iItem.shopInfo.getId().equals(shopId)) {
                iItem.checked = true;
            }

            // 商品取消选中时，若店铺下已没有选中商品，则店铺也不被勾选
            if (!value) {
                // After an uncheck, the scan runs from the header forward to the first row of
                // another shop. Any checked row keeps the header checked; otherwise it is cleared.
                boolean lastOne = true;
                Object item;
                for (int k = i + 1; k < items.size(); k++) {
                    item = items.get(k);
                    if (item instanceof CartItem &&
                        ((CartItem) item).shopId.longValue() != shopId.longValue()) {
                        // 遇到了其它店铺的商品，就可以退出了
                        break;
                    }
                    if (item instanceof CartItem && ((CartItem) item).checked) {
                        lastOne = false;
                        break;
                    }
                }
                if (lastOne) {
                    iItem.checked = false;
                }
            }

            // 计算被修改价格的商品金额总和，再加到购物车总额上
            Long amount = sumSelectedPrice(iItem.shopInfo.getId(), shopPosition);

            // Same pattern as removeSku: the shop total is replaced and only the difference goes
            // to the cart total.
            Long a = amount - iItem.total;
            iItem.setTotal(amount);

            addTotal(a);
        }
    }

    @Override
    public final int getCount() {
        // An absent list shows as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are positions, so they change whenever rows are removed.
        return position;
    }

    /**
     * 列表项有两种：店铺项CartShopItem返回0，商品项返回1.
     * 
     * @param position
     * @return
     */
    @Override
    public final int getItemViewType(int position) {
        // Anything that is not a CartShopItem, including a null entry, is treated as a SKU row.
        final Object o = getItem(position);
        if (o instanceof CartShopItem) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        // Clearing focus on each bind fires the focus-change listener of any focused field, such
        // as the AmountFocusListener set on amount inputs below.
        View focusView = ((Activity) context).getCurrentFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }

        ShopViewHolder holder = null;
        SkuViewHolder sHolder = null;

        // Views are inflated per type and their holder is kept as the tag. A recycled view always
        // matches the row type because getItemViewType and getViewTypeCount split the rows into
        // the same two types.
        if (convertView == null) {
            if (1 == type) {
                sHolder = new SkuViewHolder();
                convertView =
                    LayoutInflater.from(context).inflate(R.layout.book_list_item_sku, null);
                sHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_book_list_item_sku);
                sHolder.logo = (ImageView) convertView.findViewById(R.id.iv_book_listitem_sku_logo);
                sHolder.status =
                    (TextView) convertView.findViewById(R.id.tv_book_listitem_sku_status);
                sHolder.summary =
                    (TextView) convertView.findViewById(R.id.tv_book_listitem_sku_summary);
                sHolder.detail =
                    (TextView) convertView.findViewById(R.id.tv_book_listitem_sku_detail);
                sHolder.amount =
                    (TextView) convertView.findViewById(R.id.tv_book_listitem_sku_amount);
                sHolder.price = (TextView) convertView.findViewById(R.id.tv_book_listitem_sku_price);
                sHolder.deleteButton = (Button) convertView.findViewById(R.id.btn_book_listitem_sku_del);
                sHolder.amountInput = (EditText) convertView.findViewById(R.id.et_book_listitem_sku_input);
                sHolder.unit =
                    (TextView) convertView.findViewById(R.id.tv_book_listitem_sku_unit);
                sHolder.checkBoxParent = convertView.findViewById(R.id.rl_list_item_checkbox_parent);
                sHolder.editDetail =
                    (TextView) convertView.findViewById(R.id.tv_book_listitem_sku_detail1);
                convertView.setTag(sHolder);
            } else {
                holder = new ShopViewHolder();
                convertView =
                    LayoutInflater.from(context).inflate(R.layout.book_list_item_shop, null);
                holder.titleView =
                    (TextView) convertView.findViewById(R.id.tv_book_list_item_shop_header);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_book_list_item_shop_header);
                // priceView is made in code, not found in the inflated layout, so the text set on
                // it below does not appear in the row's layout.
                holder.priceView = new TextView(context);
                holder.actionButton = (Button) convertView.findViewById(R.id.btn_shop_edit);
                holder.divider = convertView.findViewById(R.id.v_book_list_item_shop_top);
                holder.container = convertView.findViewById(R.id.rl_book_list_item_shop_cb_parent);
                convertView.setTag(holder);
            }
        } else {
            if (1 == type) {
                sHolder = (SkuViewHolder) convertView.getTag();
            } else {
                holder = (ShopViewHolder) convertView.getTag();
            }
        }

        if (1 == type) {
            CartItem item = (CartItem) items.get(position);
            CartProductSku sku = item.sku;

            // A row without a SKU is returned without binding, so a recycled view keeps its
            // previous contents.
            if (sku == null) {
                return convertView;
            }

            // selected, set by setShopEditing, swaps the read-only amount, price, detail and
            // summary for the amount field, unit, delete button and edit detail.
            if (item.selected) {
                sHolder.amountInput.setVisibility(View.VISIBLE);
                sHolder.unit.setVisibility(View.VISIBLE);
                sHolder.deleteButton.setVisibility(View.VISIBLE);
                sHolder.amount.setVisibility(View.GONE);
                sHolder.price.setVisibility(View.GONE);
                sHolder.detail.setVisibility(View.GONE);
                sHolder.summary.setVisibility(View.GONE);
                sHolder.editDetail.setVisibility(View.VISIBLE);
            } else {
                sHolder.amountInput.setVisibility(View.GONE);
                sHolder.unit.setVisibility(View.GONE);
                sHolder.deleteButton.setVisibility(View.GONE);
                sHolder.amount.setVisibility(View.VISIBLE);
                sHolder.price.setVisibility(View.VISIBLE);
                sHolder.detail.setVisibility(View.VISIBLE);
                sHolder.summary.setVisibility(View.VISIBLE);
                sHolder.editDetail.setVisibility(View.GONE);
            }

            // CheckBox状态
            if (item.checked) {
                sHolder.checkBox.setBackgroundResource(R.drawable.common_green_box_checked3x);
            } else {
                sHolder.checkBox.setBackgroundResource(R.drawable.common_green_box_unchecked3x);
            }

            // A sku without an attribute map is bound with an empty attribute description.
            Map<String, String> map = sku.getAttributeMap();
            if (map == null) {
                map = Collections.emptyMap();
            }
            if (map != null) {
                Collection<String> col = map.values();
                Iterator<String> it = col.iterator();
                // Joins the attribute values with commas in the map's iteration order and trims
                // the trailing comma; values "Red" and "XL" give "Red,XL".
                StringBuffer buffer = new StringBuffer();
                while (it.hasNext()) {
                    buffer.append(it.next()).append(",");
                }
                if (buffer.length() > 1) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }

                // sku的简单描述
                if (col != null) {
                    sHolder.detail.setText(buffer.toString());
                    sHolder.editDetail.setText(buffer.toString());
                }

                // 商品数量
                if (item.amount != null) {
                    sHolder.amountInput.setText(item.amount.toString());
                    sHolder.unit.setText(item.title);
                }

                // 提示信息：价格变动、最小起批量验证、库存验证
                final TextView tv = sHolder.status;
                if (item.checked) {
                    // 待提示信息
                    StringBuffer sb = new StringBuffer();

                    // The status line is hidden only when a checked row has no minimum or stock
                    // problem and no price change. Otherwise the applicable prompts are joined
                    // with commas, with minAmount or the stock number appended to their messages.
                    if (!item.invalid && !item.amountAdjusted && item.rowIndex == 2) {
                        tv.setVisibility(View.GONE);
                    } else {
                        tv.setVisibility(View.VISIBLE);

                        List<String> hintList = new ArrayList<String>();
                        if (item.rowIndex == 1) {
                            hintList.add(
                                context.getString(R.string.str_goods_price_change_prompt));
                        }
                        if (item.invalid) {
                            hintList.add(context.getString(R.string.str_min_buy_verify_fail) +
                                item.minAmount);
                        }
                        if (item.amountAdjusted) {
                            hintList.add(context.getString(R.string.str_stock_verify_fail) +
                                item.sku.getStockNum());
                        }

                        for (int i = 0; i < hintList.size(); i++) {
                            sb.append(hintList.get(i));
                            sb.append(",");
                        }

                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }

                        tv.setText(sb.toString());
                    }
                } else {
                    // Unchecked rows show only the price-change prompt, and only when rowIndex is
                    // not 2.
                    if (item.rowIndex == 2) {
                        tv.setVisibility(View.GONE);
                    } else {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(
                            context.getString(R.string.str_goods_price_change_prompt));
                    }
                }

                // 显示图片
                if (item.specText != null) {
                    ImageLoader.getInstance().displayImage(item.specText, sHolder.logo,
                        BaseApplication.imageOptions);
                }

                // 商品图片点击
                sHolder.logo.setOnClickListener(new GoodsDetailClickListener(this, item));
                // 商品名称点击
                sHolder.summary.setOnClickListener(new GoodsOpenListener(this, item));
                // 数量框点击事件
                sHolder.amountInput.setOnTouchListener(new TouchFocusListener(this));
                // 数量框焦点改变事件
                sHolder.amountInput.setOnFocusChangeListener(
                    new AmountFocusListener(this, item, position));
                // 数量框回车事件
                sHolder.amountInput.setOnEditorActionListener(new EditorActionListener(this));

                Long p = item.originalPrice;
                String s = null;
                try {
                    // If formatting throws, s stays null and the concatenation below shows the
                    // yuan sign followed by "null".
                    s = MoneyUtils.formatYuan(p);
                } catch (Exception e) {
                    e.printStackTrace();
                    s = null;
                }

                // 价格
                String h = '￥' + s;
                sHolder.price.setText(h);
                // 商品标题
                sHolder.summary.setText(item.unit);
                // 商品数量
                sHolder.amount.setText("x" + item.amount + " " + item.title);

                final CheckBox skuCheckBox = sHolder.checkBox;
                // Tapping the area around the checkbox is passed on to the checkbox, enlarging its
                // touch target.
                sHolder.checkBoxParent.setOnClickListener(new ClickForwardListener(this, skuCheckBox));
                // 复选框勾选状态
                sHolder.checkBox.setChecked(item.checked);
                // 复选框状态切换事件
                sHolder.checkBox.setOnClickListener(new CartCheckBoxListener(this, item, position));
                // 删除按钮点击事件
                sHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, item, position));
            }
        } else {
            // 首项隐藏顶部分割线，其余显示
            if (items.size() > 0) {
                // Only the first row hides the divider above it.
                if (position == 0) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }

            final CartShopItem shopItem = (CartShopItem) items.get(position);
            final CartShopInfo shop = shopItem.shopInfo;

            // 设置卖家名
            holder.titleView.setText(shop.getName());

            if (shopItem.checked) {
                holder.checkBox.setBackgroundResource(R.drawable.common_green_box_checked3x);
            } else {
                holder.checkBox.setBackgroundResource(R.drawable.common_green_box_unchecked3x);
            }
            // 设置卖家所有商品集合的金额
            Long p = shopItem.total;
            // If formatting throws, the text is not set, so a recycled view keeps its previous
            // text.
            try {
                String item = context.getString(R.string.str_cart_amount_cost) + " ￥" +
                    MoneyUtils.formatYuan(p);
                holder.priceView.setText(item);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 这样处理是为了扩大点击该项的响应区域
            final CheckBox cb = holder.checkBox;
            holder.container.setOnClickListener(new ProxyClickListener(this, cb));

            // 卖家选中
            holder.checkBox.setOnClickListener(new ShopCheckBoxListener(this, shop, position));
            holder.actionButton.setOnClickListener(
                new ShopGoodsCheckListener(this, shopItem, shop, position));
            // The action button's label follows expanded, which setShopEditing sets for the shop.
            if (shopItem.expanded) {
                holder.actionButton.setText(context.getString(R.string.str_edit_done));
            } else {
                holder.actionButton.setText(context.getString(R.string.str_edit));
            }
        }
        return convertView;
    }

    /**
     * Must stay 2 to match the two values returned by getItemViewType, or recycled views could be
     * handed to the wrong row type.
     */
    @Override
    public final int getViewTypeCount() {
        // ItemType有资源Layout: 1-商品条目, 0-卖家条目
        return 2;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Defers to BaseAdapter, which treats every row, header or SKU, as enabled.
        return super.isEnabled(position);
    }
}
