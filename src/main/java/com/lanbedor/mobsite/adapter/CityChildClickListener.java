/*
 * Handles a tap on a child city row by recording the city in the CountrySelectionActivity's chain.
 * It then either opens the next level or ends the activity with the chosen chain as its result.
 * The level passed to updateChain is 1 when the city has children or the chain holds fewer than
 * two entries, and 2 otherwise. Results carry the goods index, the city name, the chain ids and
 * name, and the city id as a string.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.CountrySelectionActivity;
import com.dradelio.mobsite.getway.domain.protocol.City;

final class CityChildClickListener implements View.OnClickListener {
    final CityChildAdapter adapter;
    final City city;
    final int position;

    CityChildClickListener(CityChildAdapter adapter, City city, int position) {
        this.adapter = adapter;
        this.city = city;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The adapter must have been built with a CountrySelectionActivity, or this cast throws.
        CountrySelectionActivity mContext = (CountrySelectionActivity)adapter.context;
        
        //加入城市链表
        if(city.getHasNext() == City.HASNEXT_YES){
            mContext.updateChain(city.getName(), city.getId(), 1);
        }else if(mContext.cityChain.size() < 2){
            mContext.updateChain(city.getName(), city.getId(), 1);
        }else{
            mContext.updateChain(city.getName(), city.getId(), 2);
        }
        
        //是否有下一级城市列表
        if(city.getHasNext() == City.HASNEXT_YES){
            // In showAll mode, a city with children is picked directly instead of being drilled
            // into.
            if(adapter.showAll){
                Intent intent = new Intent();
                intent.putExtra("get_current_agent_buy_goods_index", mContext.buyGoodsIndex);
                intent.putExtra("key_country_name", city.getName());
                
                // Row 0 drops the last chain entry unless the mode is "CHOOSEALL". This must run
                // before cityIds and getChainName are read, so that the result reflects the
                // trimmed chain.
                if(position == 0 && !"CHOOSEALL".equals(adapter.chooseMode)){
                    mContext.removeLastChain();
                }
                intent.putExtra("chainIds", mContext.cityIds);
                intent.putExtra("chainName", mContext.getChainName());
                intent.putExtra("chainId",  String.valueOf(city.getId()));        
                mContext.setResult(Activity.RESULT_OK, intent);mContext.finish();
            }else{
                ((CountrySelectionActivity)adapter.context).showChildCity(city.getName(), city.getId());
            }
        }else{
            // A leaf city always ends the selection, with the same extras as the showAll branch
            // above.
            Intent intent = new Intent();
            intent.putExtra("get_current_agent_buy_goods_index", mContext.buyGoodsIndex);
            intent.putExtra("key_country_name", city.getName());
            
            if(position == 0 && !"CHOOSEALL".equals(adapter.chooseMode)){
                mContext.removeLastChain();
            }
            intent.putExtra("chainIds", mContext.cityIds);
            intent.putExtra("chainName", mContext.getChainName());
            intent.putExtra("chainId",  String.valueOf(city.getId()));        
            mContext.setResult(Activity.RESULT_OK, intent);mContext.finish();
        }
    }
}
