package com.pelmelix.pltpsuper.order;

/**
 * 分页对象
 */
public class OilPage {

    public enum STUTUS {
        ONREFRESH, ONLOADMORE,INIT

    }

    private int index;
    ;
    // 每页10条数据
    private int pageSize = 10;
    private boolean isHasNext = true;

    /**
     * @return the pageSize
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * @param pageSize the pageSize to set
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns this so the advanced page can be passed straight into a request.
     */
    public OilPage add() {
        index++;
        return this;

    }

    /**
     * Steps back from a page whose request failed, so the next add() asks for it again; never
     * below page 1.
     */
    public void goBack() {
        if (index > 1)
            index--;
    }

    /**
     * Pages are 1-based, and a reset re-enables loading more.
     */
    public void init() {
        index = 1;
        isHasNext = true;
    }

    public int getCurrentIndex() {

        return index;
    }

    public boolean isHasNext() {
        return isHasNext;
    }

    public void setHasNext(boolean isHasNext) {
        this.isHasNext = isHasNext;

    }

}
