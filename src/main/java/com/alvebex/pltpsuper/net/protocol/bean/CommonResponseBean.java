package com.alvebex.pltpsuper.net.protocol.bean;

/**
 * 应答报文：head 报文头、body 业务应答、sign 签名。
 * body 保存业务应答的 JSON 文本（服务端发对象或字符串均可），调用方再用
 * JSON.parseObject(getBody(), Xxx.class) 解析。
 */
public class CommonResponseBean {

	/** 报文头，head.result 为 "0" 表示成功 */
	private HeadResultBean head;
	/** 业务应答的 JSON 文本 */
	private String body;
	/** 签名 */
	private String sign;

	public HeadResultBean getHead() {
		return head;
	}

	public void setHead(HeadResultBean head) {
		this.head = head;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
