/*
 * Plain data holder that the XML parser fills through its public fields. The lists start empty, so
 * a missing element leaves an empty list rather than null.
 */
package com.alvebex.pltpsuper.highway.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条高速某路段的路况（路段路况接口解压后的 XML，一个 &lt;highwayinfo&gt; 元素）。
 * froad 为正向（上行）各小段，rroad 为反向（下行）各小段；ydRoad 是客户端挑出的拥堵/缓行小段，timeStamp 由客户端写入。
 */
public class HighWayInfoBean {

	/** 正向各小段 */
	public List<Segment> froad = new ArrayList<Segment>();
	/** 反向各小段 */
	public List<Segment> rroad = new ArrayList<Segment>();
	/** 拥堵、缓行的小段（CityRoadFragment 计算） */
	public List<Segment> ydRoad = new ArrayList<Segment>();
	/** 更新时间 */
	public String timeStamp;

	public List<Segment> getFroad() {
		return froad;
	}

	public List<Segment> getRroad() {
		return rroad;
	}

	/** 加入拥堵列表，同一小段只加一次 */
	public void addYDRroad(Segment segment) {
		// contains uses equals, which Segment does not override, so duplicates are found by
		// identity. The same object added twice is kept once, but two separately parsed Segments
		// with equal contents both stay.
		if (!ydRoad.contains(segment)) {
			ydRoad.add(segment);
		}
	}

	/**
	 * 一个小段：起止地点和其中各段的路况。
	 */
	public static class Segment {
		public String startname;
		public String endname;
		/** 更新时间，客户端写入 */
		public String time;
		public List<Traffic> trafficlist = new ArrayList<Traffic>();

		public String getStartname() {
			return startname;
		}

		public String getEndname() {
			return endname;
		}

		/**
		 * 路况：a 拥堵，b 缓行，其它（c）畅通。
		 */
		public static class Traffic {
			public String traffic_status;

			public String getTraffic_status() {
				return traffic_status;
			}
		}
	}
}
