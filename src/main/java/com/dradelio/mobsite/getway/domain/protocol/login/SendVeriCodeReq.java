/*
 * Request to send a verification code to a mobile number, with msgType naming the purpose.
 */
package com.dradelio.mobsite.getway.domain.protocol.login;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class SendVeriCodeReq extends BaseReq {

	public static final int MSG_TYPE_DEFAULT = 1; //默认
	public static final int MSG_TYPE_REGISTER = 2; //注册
	public static final int MSG_TYPE_RETRIEVE_PASSWORD = 3; //找回密码
	public static final int MSG_TYPE_MODIFY_NEW_MOBILE = 4; //修改新手机号码
	public static final int MSG_TYPE_CHECK_OLD_MOBILE = 5; //修改手机号码时，验证老手机号码

	private String mobile;
	/**
	 * Takes one of the MSG_TYPE constants. Unlike CheckVeriCodeReq it has no default, so it is
	 * null until set.
	 */
	private Integer msgType;

	public String getMobile() {
		return mobile;
	}

	public Integer getMsgType() {
		return msgType;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}
}
