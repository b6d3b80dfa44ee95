/*
 * Holds the oil-card home answer that OilMainPageActivity renders: three summary strings and the
 * user's card list, with each card becoming one row.
 */
package com.pelmelix.oil.oil_data.bean;

import java.util.List;

/**
 * 油卡首页应答：合计与我的油卡
 */
public class OilMainPageRsp {

	/** 油卡余额合计（元） */
	private String cardBalance;
	/** 累计加油量（升） */
	private String oilAmount;
	/** 累计返利（金币） */
	private String rebate;
	/** 我的油卡 */
	private List<OilCard> cardList;

	/**
	 * Shown through OilMyAccountActivity.toMoney, so a numeric string gets two decimals and a 元
	 * suffix.
	 */
	public String getCardBalance() {
		return cardBalance;
	}

	public void setCardBalance(String cardBalance) {
		this.cardBalance = cardBalance;
	}

	/**
	 * Shown with a 升 suffix unless it is empty.
	 */
	public String getOilAmount() {
		return oilAmount;
	}

	public void setOilAmount(String oilAmount) {
		this.oilAmount = oilAmount;
	}

	public String getRebate() {
		return rebate;
	}

	public void setRebate(String rebate) {
		this.rebate = rebate;
	}

	/**
	 * May be null; the page then shows its empty view, because the row list stays cleared.
	 */
	public List<OilCard> getCardList() {
		return cardList;
	}

	public void setCardList(List<OilCard> cardList) {
		this.cardList = cardList;
	}

	/**
	 * 一张油卡
	 */
	public static class OilCard {
		/** 卡号 */
		private String cardNo;
		/** 绑定车牌 */
		private String vehicleNo;
		/** 卡余额（元） */
		private String balance;

		/**
		 * Shown after a "卡号: " prefix.
		 */
		public String getCardNo() {
			return cardNo;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public String getVehicleNo() {
			return vehicleNo;
		}

		public void setVehicleNo(String vehicleNo) {
			this.vehicleNo = vehicleNo;
		}

		public String getBalance() {
			return balance;
		}

		public void setBalance(String balance) {
			this.balance = balance;
		}
	}
}
