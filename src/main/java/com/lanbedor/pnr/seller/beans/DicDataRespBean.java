/*
 * Response bean holding a list of dictionary entries, each a Serializable pair of a numeric id and
 * a display name.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DicDataRespBean extends BaseResponse {
	private List<DicData> dics;

	public List<DicData> getDics() {
		return dics;
	}

	public void setDics(List<DicData> dics) {
		this.dics = dics;
	}

	/**
	 * The nested class is static, so entries can be built and serialized without an outer
	 * DicDataRespBean instance.
	 */
	public static class DicData implements Serializable {
		private Long dicId;
		private String dicName;

		public Long getDicId() {
			return dicId;
		}

		public String getDicName() {
			return dicName;
		}

		public void setDicId(Long dicId) {
			this.dicId = dicId;
		}

		public void setDicName(String dicName) {
			this.dicName = dicName;
		}
	}
}
