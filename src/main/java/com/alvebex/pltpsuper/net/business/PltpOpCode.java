/*
 * Shared constants for the networking layer: operation codes, generic result values and the
 * goods-search path, which findGoodsURL appends to the server domain from ProtocolDef.
 */
package com.alvebex.pltpsuper.net.business;

import com.alvebex.pltpsuper.net.protocol.ProtocolDef;

/**
 * 共用操作码
 */
public class PltpOpCode {

    /**
     * search_goods（查询货源）路径
     */
    public static final String FIND_GOODS_SUFFIX = "/cargo/search/";
    /**
     * 查询货源
     */
    public static String findGoodsURL() {
        // Concatenated on each call rather than cached.
        return ProtocolDef.getServerDomainURL() + FIND_GOODS_SUFFIX;
    }

    /**
     * 用户登录操作码
     */
    public static final String USER_LOGIN = "1000000";
    /**
     * 获取城市code
     */
    public static final String GET_CITY_CODE = "S100021";
    /**
     * 公共返回值-1失败
     */
    public static final int RESP_FAILUE = -1;
    /**
     * 公共返回值1成功
     */
    public static final int RESP_SUCCESS = 1;

    public PltpOpCode() {
    }

}
