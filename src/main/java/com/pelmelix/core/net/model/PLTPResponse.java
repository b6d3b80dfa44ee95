package com.pelmelix.core.net.model;

/**
 * PLTP REST 应答：{"code":"0","message":"…","returnData":[…],"serviceTime":…,"total":…}
 * <p>
 * returnData 是数据数组的 JSON 文本，调用方用 JSON.parseArray 解析，单个对象取第 0 个。
 */
public class PLTPResponse {

	/** 结果码，"0" 为成功 */
	public String code;

	/** 结果说明 */
	public String message;

	/** 数据（JSON 数组文本） */
	public String returnData;

	/** 服务器时间（毫秒） */
	public long serviceTime;

	/** 总条数（分页用） */
	public int total;
}
