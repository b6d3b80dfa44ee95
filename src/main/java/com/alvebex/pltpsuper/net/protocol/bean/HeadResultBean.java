package com.alvebex.pltpsuper.net.protocol.bean;

/**
 * 请求返回头部
 * 
 */
public class HeadResultBean{

	/**
	 * 结果的状态码
	 */
    private String result;
    /**
     * 接口调用时间
     */
    private long callTime;
    /**
     * 请求序列号
     */
    private long sequenceNum;
    /**
     * 接口类型
     */
    private String servCode;
    /**
     * 接口请求来源
     */
    private String callSource;

    /**
     * 错误代码
     */
    private String errorCode;

    /**
     * @return the result
     */
    public String getResult() {
        // Holds a status code as a String; test it against ErrorCode String constants with equals,
        // since == compares references.
        return result;
    }

    /**
     * @param result
     *            the result to set
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * @return the callTime
     */
    public long getCallTime() {
        // Primitive long, so an unset call time reads as 0 rather than null.
        return callTime;
    }

    /**
     * @param callTime
     *            the callTime to set
     */
    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }

    /**
     * @return the sequenceNum
     */
    public long getSequenceNum() {
        // Also 0 when never set, so 0 cannot be told apart from a missing sequence number.
        return sequenceNum;
    }

    /**
     * @param sequenceNum
     *            the sequenceNum to set
     */
    public void setSequenceNum(long sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    /**
     * @return the servCode
     */
    public String getServCode() {
        return servCode;
    }

    /**
     * @param servCode
     *            the servCode to set
     */
    public void setServCode(String servCode) {
        this.servCode = servCode;
    }

    /**
     * @return the callSource
     */
    public String getCallSource() {
        return callSource;
    }

    /**
     * @param callSource the callSource to set
     */
    public void setCallSource(String callSource) {
        this.callSource = callSource;
    }

    /**
     * @return the errorCode
     */
    public String getErrorCode() {
        // Kept apart from result; both are null until set, and nothing here keeps them consistent.
        return errorCode;
    }

    /**
     * @param errorCode the errorCode to set
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
