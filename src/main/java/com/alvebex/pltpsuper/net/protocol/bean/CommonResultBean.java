package com.alvebex.pltpsuper.net.protocol.bean;

/**
 * 请求报文：head 报文头、body 业务请求对象、sign 签名。
 * NetUtil.addJsonreqSearchCenter 填好后用 fastjson 序列化成 param 参数。
 */
public class CommonResultBean {

	/** 报文头 */
	private HeadResultBean head;
	/** 业务请求对象 */
	private Object body;
	/** 签名 */
	private String sign;

	public HeadResultBean getHead() {
		return head;
	}

	public void setHead(HeadResultBean head) {
		this.head = head;
	}

	public Object getBody() {
		return body;
	}

	public void setBody(Object body) {
		this.body = body;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
