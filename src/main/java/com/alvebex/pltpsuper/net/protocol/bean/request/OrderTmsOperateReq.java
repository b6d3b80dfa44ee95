/*
 * Request bean carrying an order id, an operation type and an operator role as unvalidated
 * Strings, plus whatever BaseBeanReq holds.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 *  操作订单运输状态的请求
 */
public class OrderTmsOperateReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/**
	 * 运单ID
	 */
	private String orderId;
	
	/**
	 * 操作类型：1一装货、2一卸货、3一确认送货(货主方、平台)
	 * </p>
	 * 操作类型：1一装货、2一卸货、4.送货(物流方)
	 */
	private String operateType;
	
	/**
	 * 当前用户角色: 1-物流方，2-货主方，3-平台 
	 */
	private String operatorRoleType;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * No accessor checks the codes, and reading operateType, including whether 3 or 4 applies,
	 * needs operatorRoleType from the same request.
	 */
	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public String getOperatorRoleType() {
		return operatorRoleType;
	}

	public void setOperatorRoleType(String operatorRoleType) {
		this.operatorRoleType = operatorRoleType;
	}
	
}
