/*
 * Handles a tap on a top-level city. It restarts the activity's city chain with this city at level
 * 0. It then opens the city's child list, or, for a leaf, returns the chain as the activity result
 * and finishes.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.domain.CityBean;
import com.dradelio.mobsite.getway.domain.protocol.City;

final class CityParentClickListener implements View.OnClickListener {
    final CityParentAdapter adapter;
    final CityBean bean;

    CityParentClickListener(CityParentAdapter adapter, CityBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        CountrySelectionActivity mContext = (CountrySelectionActivity)adapter.context;
        // Clearing first makes the tapped city the chain's only entry, whatever was picked
        // earlier.
        if(mContext.cityChain != null){
            mContext.cityChain.clear();
        }
        mContext.updateChain(bean.getName(), bean.getId(), 0);
        
        // With children, the activity stays open and the chain holds just this city until a child
        // row extends it.
        if(bean.getHasNext() == City.HASNEXT_YES){
            ((CountrySelectionActivity)adapter.context).showChildCity(bean.getName(), bean.getId());
        }else{
            // Extras use the same keys as the child listener's result, so the caller reads either
            // result the same way.
            Intent intent = new Intent();
            intent.putExtra("chainIds", mContext.cityIds);
            intent.putExtra("get_current_agent_buy_goods_index", mContext.buyGoodsIndex);
            intent.putExtra("key_country_name", bean.getName());
            intent.putExtra("chainName", mContext.getChainName());
            intent.putExtra("chainId",  String.valueOf(bean.getId()));
            mContext.setResult(Activity.RESULT_OK, intent);
            mContext.finish();
        }
    }
}
