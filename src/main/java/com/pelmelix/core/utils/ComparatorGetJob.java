/*
 * Orders receive-page listings newest first by publish time.
 */
package com.pelmelix.core.utils;

import com.pelmelix.core.net.model.goods.response.ReceivesGoodsListResponse;

import java.util.Comparator;

/**
 * 接活货源排序：发布时间新的在前，没有发布时间的在最后
 */
public class ComparatorGetJob implements Comparator<ReceivesGoodsListResponse> {

	@Override
	public int compare(ReceivesGoodsListResponse lhs, ReceivesGoodsListResponse rhs) {
		// Null times map to Long.MIN_VALUE so they rank oldest and sort last; comparing with < and
		// == avoids the overflow that subtracting longs could hit.
		long l = lhs.getTimestamp() == null ? Long.MIN_VALUE : lhs.getTimestamp();
		long r = rhs.getTimestamp() == null ? Long.MIN_VALUE : rhs.getTimestamp();
		return l < r ? 1 : (l == r ? 0 : -1);
	}
}
