/*
 * Response bean that groups five separate account sections (auth, base, chip, extra and fund info)
 * into one reply, each held as its own object behind a plain getter and setter.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class CombineAccountResponse extends BaseResponse {
	/**
	 * Each section stays null until its setter is called, so callers must null-check it before
	 * reading nested values.
	 */
	private AuthInfo authInfo;
	private BaseAccountInfo baseInfo;
	private ChipInfo chipInfo;
	private ExtraInfo extraInfo;
	private FundInfo fundInfo;

	public AuthInfo getAuthInfo() {
		return this.authInfo;
	}

	public BaseAccountInfo getBaseInfo() {
		return this.baseInfo;
	}

	public ChipInfo getChipInfo() {
		return this.chipInfo;
	}

	public ExtraInfo getExtraInfo() {
		return this.extraInfo;
	}

	public FundInfo getFundInfo() {
		return this.fundInfo;
	}

	public void setAuthInfo(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	public void setBaseInfo(BaseAccountInfo baseInfo) {
		this.baseInfo = baseInfo;
	}

	public void setChipInfo(ChipInfo chipInfo) {
		this.chipInfo = chipInfo;
	}

	public void setExtraInfo(ExtraInfo extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setFundInfo(FundInfo fundInfo) {
		this.fundInfo = fundInfo;
	}
}
