package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 注销
 * 
 */
public class LogoutBeanReq extends BaseBeanReq {

    /**
     * Changing this stops previously serialized instances of this class from deserializing.
     */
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
