/*
 * Request bean holding a single vehicle ID string, which its accessors store and return unchanged
 * and which is null until set.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;

public class FeedBackStatReq extends BaseBeanReq{

	/** 序列化ID */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 车ID
	 */
	private String vechcleId;

	public String getVechcleId() {
		return vechcleId;
	}

	public void setVechcleId(String vechcleId) {
		this.vechcleId = vechcleId;
	}
	
}
