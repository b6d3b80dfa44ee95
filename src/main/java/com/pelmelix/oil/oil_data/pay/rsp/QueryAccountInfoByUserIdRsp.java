/*
 * Holds the wallet answer from Z000006 that OilMyAccountActivity shows, replacing the values it
 * first took from intent extras.
 */
package com.pelmelix.oil.oil_data.pay.rsp;

/**
 * 钱包账户应答
 */
public class QueryAccountInfoByUserIdRsp {

	/** 账户号 */
	private String accountNo;
	/** 账户余额（元） */
	private String balance;
	/** 可用余额（元） */
	private String usableBalance;

	/**
	 * Shown after a "账户号: " prefix, or left blank when empty.
	 */
	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getUsableBalance() {
		return usableBalance;
	}

	public void setUsableBalance(String usableBalance) {
		this.usableBalance = usableBalance;
	}
}
