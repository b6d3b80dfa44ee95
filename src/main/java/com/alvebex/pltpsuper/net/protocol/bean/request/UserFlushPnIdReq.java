package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * Holds the same single pnId field as LogoutBeanReq, but is a separate request type.
 */
public class UserFlushPnIdReq extends BaseBeanReq {

    private static final long serialVersionUID = 1L;

    /**
     * 用户个推ID
     */
    private String pnId;

    /**
     * @return the pnId
     */
    public String getPnId() {
        return pnId;
    }

    /**
     * @param pnId
     *            the pnId to set
     */
    public void setPnId(String pnId) {
        this.pnId = pnId;
    }
}
