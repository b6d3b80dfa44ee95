/*
 * Holds one page of rebate records plus the running rebate total and the overall record count, all
 * read by HistoryRebetaActivity.
 */
package com.pelmelix.oil.oil_data.bean;

import java.util.List;

/**
 * 返利（金币）历史应答
 */
public class OilRebetaHistoryRsp {

	/** 累计返利 */
	private String totalRebeta;
	/** 记录总条数 */
	private int totalNum;
	/** 本页记录 */
	private List<Rebeta> list;

	/**
	 * Written into the header text on every page answer, so the latest answer wins.
	 */
	public String getTotalRebeta() {
		return totalRebeta;
	}

	public void setTotalRebeta(String totalRebeta) {
		this.totalRebeta = totalRebeta;
	}

	/**
	 * Paging ends once the loaded rows reach this count.
	 */
	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public List<Rebeta> getList() {
		return list;
	}

	public void setList(List<Rebeta> list) {
		this.list = list;
	}

	/**
	 * 一笔加油返利
	 */
	public static class Rebeta {
		/** 交易时间（毫秒） */
		private long tradeTime;
		/** 交易地点（加油站） */
		private String tradePlace;
		/** 返利 */
		private String rebeta;

		/**
		 * Formatted with the pattern yyyy-MM-dd HH:mm for the row.
		 */
		public long getTradeTime() {
			return tradeTime;
		}

		public void setTradeTime(long tradeTime) {
			this.tradeTime = tradeTime;
		}

		public String getTradePlace() {
			return tradePlace;
		}

		public void setTradePlace(String tradePlace) {
			this.tradePlace = tradePlace;
		}

		/**
		 * Shown with a leading plus sign.
		 */
		public String getRebeta() {
			return rebeta;
		}

		public void setRebeta(String rebeta) {
			this.rebeta = rebeta;
		}
	}
}
