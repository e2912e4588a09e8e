/*
 * Response that returns one page of SalerInfoBase entries together with a maxPage number; both
 * start null and nothing here fills them in, so a reader has to handle a null list as well as an
 * empty one.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.user.model.SalerInfoBase;

import java.util.List;

/**
 * Description：请求商家取个性化资料列表表响应
 */
public class ListSellerInfoResp extends BaseResp {
	private List<SalerInfoBase> list;
	private Integer maxPage;
	
	public List<SalerInfoBase> getList() {
		return list;
	}
	public Integer getMaxPage() {
		return maxPage;
	}
	
	public void setList(List<SalerInfoBase> list) {
		this.list = list;
	}
	public void setMaxPage(Integer maxPage) {
		this.maxPage = maxPage;
	}
}
