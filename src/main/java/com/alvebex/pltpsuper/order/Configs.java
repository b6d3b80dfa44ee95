/*
 * Holds shared integer codes for list load modes, page size, order ownership, management screens
 * and operation types. Groups reuse the same values, so a code's meaning depends on where it is
 * passed.
 */
package com.alvebex.pltpsuper.order;

public class Configs {

	/**
	 * The load modes tell callers whether a fetch is the first load, a refresh or a next page.
	 */
	public static final int ENTER = 0; // 刚进入的时候
	public static final int REFRESH = 2; // 用户操作刷新数据
	public static final int MORE = 1; // 用户加载更多的数据
	
	/**
	 * Number of rows requested per page.
	 */
	public static final int PAGESIZE = 8;// 默认的条数
	
	public static final int ORDER_SELF = 0; //本公司发布的
	public static final int ORDER_DELEGATE = 1; //委托的
	
	public final static int S_MY_VHEILE_MANAGE = 0;//车辆管理的

	public final static int S_MY_DRIVER_MANAGE = 1;//司机管理
	
	//超管 操作
	public static final int S_UPDATE_VEHILE_INFO = 0;
	public static final int S_UPDATE_VEHILE_CHECK = 1;
	/**
	 * The operation codes are 1, 3, 4 and 5.
	 */
	public static final int ORDER_OPRATE_CANCEL = 1;//超管作废
	public static final int ORDER_OPRATE_CAR_CHECK_PAY = 3;//超管核对回单
	public static final int ORDER_OPRATE_CAR_DEAL = 4;//超管接单
	public static final int ORDER_OPRATE_DEL = 5;//超管删除回单
}
