/*
 * Carries one page of coupons plus the overall count. CouponListActivity builds rows from these
 * fields, and the count controls when PageListActivity stops loading.
 */
package com.pelmelix.oil.coupon.bean;

import java.util.List;

/**
 * 优惠券列表应答
 */
public class OilTicketListBeanRsp {

	/** 符合条件的券总数 */
	private int totalNum;
	/** 本页的券 */
	private List<OilTicket> list;

	/**
	 * Returned from addRows; further pages load only while the loaded row count stays below it.
	 */
	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	/**
	 * May be null, in which case no rows are added for this page.
	 */
	public List<OilTicket> getList() {
		return list;
	}

	public void setList(List<OilTicket> list) {
		this.list = list;
	}

	/**
	 * 一张优惠券
	 */
	public static class OilTicket {
		/** 券名称 */
		private String ticketName;
		/** 面值（元） */
		private String ticketMoney;
		/** 状态：1 未使用 2 已使用 3 已过期 */
		private String status;
		/** 有效期至（毫秒） */
		private long endTime;
		/** 使用说明 */
		private String describe;
		/** 返利（元） */
		private String rebateMoney;

		public String getTicketName() {
			return ticketName;
		}

		public void setTicketName(String ticketName) {
			this.ticketName = ticketName;
		}

		public String getTicketMoney() {
			return ticketMoney;
		}

		public void setTicketMoney(String ticketMoney) {
			this.ticketMoney = ticketMoney;
		}

		/**
		 * Compared as a string against "1", "2" and "3" to pick the status label.
		 */
		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		/**
		 * CouponListActivity formats this with the pattern yyyy-MM-dd after the "有效期至 " label.
		 */
		public long getEndTime() {
			return endTime;
		}

		public void setEndTime(long endTime) {
			this.endTime = endTime;
		}

		public String getDescribe() {
			return describe;
		}

		public void setDescribe(String describe) {
			this.describe = describe;
		}

		public String getRebateMoney() {
			return rebateMoney;
		}

		public void setRebateMoney(String rebateMoney) {
			this.rebateMoney = rebateMoney;
		}
	}
}
