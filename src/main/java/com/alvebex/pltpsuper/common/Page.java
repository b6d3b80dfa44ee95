/*
 * Tracks a 1-based page index against a total item count and a page size, and works out the page
 * count again on each geTotalPage call.
 */
package com.alvebex.pltpsuper.common;

/**
 * 功能描述 : 分页插件<p>
 */
public class Page {

	private int mIndex = 1;
	private int mPageSize = 0;
	private int totalPage ;
	
	int mTotalNum;
	
	public Page(){
		init();
	}
	
	public Page(int pageSize,int totalNum){
		mTotalNum = totalNum;
		mPageSize = pageSize;
	}
	public boolean next(){
		mIndex++;
		// The index is moved first, so this returns false once it has passed the last page, and it
		// stays past the last page.
		return mIndex > geTotalPage() ? false : true;
	}
	
	public boolean isLastIndex(){
		return mIndex == geTotalPage();
	}
	
	public void setTotalNum(int total){
		mTotalNum = total;
	}
	
	public int getCurrentIndex(){
		return mIndex;
	}
	
	public void setmIndex(int mIndex) {
		this.mIndex = mIndex;
	}

	public int getPageSize(){
		return mPageSize;
	}

	public int geTotalPage(){
		if(mTotalNum > 0){
			// Rounds up: 25 items at size 10 gives 2 remainder 5, so 3 pages; 20 items gives
			// exactly 2. A total of zero or less gives 1.
			totalPage = mTotalNum % mPageSize != 0?mTotalNum/mPageSize + 1: mTotalNum/mPageSize;
		}else{
			totalPage =1;
		}
		
		return totalPage;
	}
	
	public void init(){
		mIndex = 1;
		mPageSize = 10;
		mTotalNum = 0;
		totalPage = 1;
	}
	
	public void goHome(){
		mIndex = 1;
	}
	
	public void goBack(){
		if(mIndex > 1)
			mIndex --;
	}
	
	public boolean isFrist(){
		return mIndex == 1 ;
	}
}
