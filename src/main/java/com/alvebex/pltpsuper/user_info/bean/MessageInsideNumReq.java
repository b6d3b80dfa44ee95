package com.alvebex.pltpsuper.user_info.bean;

import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;

/**
 * 未读消息数请求 (S100019)，只带 BaseBeanReq 的 userId
 */
public class MessageInsideNumReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;
}
