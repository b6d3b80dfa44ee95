/*
 * Adds no fields; the user id set by OilUserReq is the whole query.
 */
package com.pelmelix.oil.oil_data.pay.req;

import com.pelmelix.oil.oil_data.bean.OilUserReq;

/**
 * 按用户查询钱包账户：userId 取自当前登录用户
 */
public class QueryAccountInfoByUserIdReq extends OilUserReq {

	private static final long serialVersionUID = 1L;
}
