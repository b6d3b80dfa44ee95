package com.alvebex.pltpsuper.user_info.bean;

import java.io.Serializable;

/**
 * 服务一站城市详细信息
 */
@SuppressWarnings("serial")
public class ServerStation implements Serializable {

	/** 地址区别 */
	private String addressDiscri = "";
	/** 电话号码 */
	private String phones = "";
	/** 传真号门 */
	private String faxs = "";

	/**
	 * @return the addressDiscri
	 */
	public String getAddressDiscri() {
		// Each field starts as "". A setter can still store null, so readers should not assume a
		// non-null value.
		return addressDiscri;
	}

	/**
	 * @param addressDiscri
	 *            the addressDiscri to set
	 */
	public void setAddressDiscri(String addressDiscri) {
		this.addressDiscri = addressDiscri;
	}

	/**
	 * @return the phones
	 */
	public String getPhones() {
		return phones;
	}

	/**
	 * @param phones
	 *            the phones to set
	 */
	public void setPhones(String phones) {
		this.phones = phones;
	}

	/**
	 * @return the faxs
	 */
	public String getFaxs() {
		return faxs;
	}

	/**
	 * @param faxs
	 *            the faxs to set
	 */
	public void setFaxs(String faxs) {
		this.faxs = faxs;
	}

	/**
	 * Fixed so that serialized instances stay readable while the fields are unchanged. The same
	 * number is used in ServerStations, but each class is checked on its own.
	 */
	private static final long serialVersionUID = 7492110209741256694L;
}
