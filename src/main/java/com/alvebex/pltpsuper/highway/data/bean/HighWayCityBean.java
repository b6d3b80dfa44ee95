package com.alvebex.pltpsuper.highway.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条城际高速（高速列表接口解压后的 XML，一个 &lt;highway&gt; 元素）：编号 id（如 G1）、名称、起止说明和它的路段。
 * 列表由 HighWayCityPrefence 缓存，路段路况 info 和展开项 tree 只在内存中，不缓存。
 */
public class HighWayCityBean {

	public String id;
	public String name;
	public String sename;
	public List<SegmentInfo> segmentlist = new ArrayList<SegmentInfo>();

	public String getId() {
		return id;
	}

	/**
	 * 高速的一个路段，segmentid 用于请求路段路况。
	 */
	public static class SegmentInfo {
		public String segmentid;
		public String segmentname;
		public boolean isOpened;
		/** 最近一次请求到的路况 */
		public transient HighWayInfoBean info;
		/** 展开后的三级条目 */
		public transient List<SegmentInfoTree> tree = new ArrayList<SegmentInfoTree>();

		public void addTree(SegmentInfoTree item) {
			tree.add(item);
		}

		public void clearTree() {
			tree.clear();
		}

		/**
		 * 三级条目：图标、显示文字和点击时带的数据（HighWayInfoBean 或 HighWayInfoBean.Segment）。
		 */
		public static class SegmentInfoTree {
			public int icon;
			public String roadName;
			public Object data;
		}
	}
}
