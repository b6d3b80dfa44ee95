/*
 * Response bean that adds nothing to BaseBeanRsp beyond its own serialVersionUID.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

public class UserRegisterRsp extends BaseBeanRsp {

	/** 序列化ID */
	private static final long serialVersionUID = 1L;

}
