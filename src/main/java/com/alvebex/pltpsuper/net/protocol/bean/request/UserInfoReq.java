/*
 * Adds no fields, so the request carries only the state inherited from BaseBeanReq.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 获取用户基本信息 {@link #getUserId}请求bean
 */
public class UserInfoReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

}
