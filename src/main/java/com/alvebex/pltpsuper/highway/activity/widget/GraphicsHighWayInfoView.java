/*
 * Draws a traffic diagram into a cached bitmap and copies it to the screen in onDraw. A whole-road
 * bean gives two lanes: the forward list from left to right and the reverse list from right to
 * left. A single segment gives one lane. Each segment takes an equal share of the width and is
 * split equally among its traffic entries, each coloured by status. Place names sit at segment
 * boundaries and a legend runs along the bottom. Each setter clears the other data source and
 * marks the bitmap dirty, so the next onDraw redraws it.
 */
package com.alvebex.pltpsuper.highway.activity.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.highway.data.bean.HighWayInfoBean;
import com.alvebex.pltpsuper.highway.data.bean.HighWayInfoBean.Segment;

import java.util.Collections;
import java.util.List;

/**
 * 路况示意图：整段路况时画上下两条车道（上为正向 froad 从左到右，下为反向 rroad 从右到左），单个小段时画一条；
 * 每个小段按其路况列表分成几截，拥堵、缓行、畅通各用一种颜色，小段交界处写地名，底部是图例。
 * 图先画在 bitmap 上再贴到屏幕，页面退出时由 IntercityTrafficInfoActivity 回收 bitmap。
 */
public class GraphicsHighWayInfoView extends View {

	/**
	 * Public so that outside code can recycle it; onDraw makes a new one when it is missing,
	 * recycled or the wrong size.
	 */
	public Bitmap bitmap;
	private HighWayInfoBean info;
	private Segment segment;
	/**
	 * True when the bitmap no longer matches the data or the size; onDraw redraws only then.
	 */
	private boolean dirty = true;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;

	public GraphicsHighWayInfoView(Context context) {
		this(context, null);
	}

	public GraphicsHighWayInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
	}

	/** 整段路况 */
	public void setHighWayInfoData(HighWayInfoBean info) {
		this.info = info;
		this.segment = null;
		dirty = true;
		invalidate();
	}

	/** 单个小段 */
	public void setSegmentData(Segment segment) {
		this.segment = segment;
		this.info = null;
		dirty = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth(), h = getHeight();
		if (w <= 0 || h <= 0) {
			return;
		}
		// A size change, for example from 720×300 to 720×400, forces a new bitmap, which is then
		// redrawn.
		if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() != w || bitmap.getHeight() != h) {
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			dirty = true;
		}
		if (dirty) {
			drawRoad(new Canvas(bitmap), w, h);
			dirty = false;
		}
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	private void drawRoad(Canvas canvas, int w, int h) {
		canvas.drawColor(Color.WHITE);
		// Leaves a 16 × density px margin on each side.
		float left = 16 * density, right = w - 16 * density;
		if (info != null) {
			// Forward lane at 30% of the height with names above it, reverse lane at 60% with
			// names below it; segment is null here because the setters clear each other.
			drawLane(canvas, info.getFroad(), left, right, h * 0.3f, false, true);
			drawLane(canvas, info.getRroad(), left, right, h * 0.6f, true, false);
		} else if (segment != null) {
			drawLane(canvas, Collections.singletonList(segment), left, right, h * 0.45f, false, true);
		}
		drawLegend(canvas, left, h - 8 * density);
	}

	/**
	 * 画一条车道。reverse 为 true 时第一个小段在最右边；labelAbove 决定地名写在车道上方还是下方。
	 */
	private void drawLane(Canvas canvas, List<Segment> segments, float left, float right, float y, boolean reverse,
			boolean labelAbove) {
		float laneHeight = 10 * density;
		paint.setStyle(Paint.Style.FILL);
		// A null or empty list draws a plain grey bar and no labels.
		if (segments == null || segments.isEmpty()) {
			paint.setColor(Color.LTGRAY);
			canvas.drawRect(left, y, right, y + laneHeight, paint);
			return;
		}
		int n = segments.size();
		// Example: a 300 px lane with 3 segments gives 100 px each, and a segment with 4 traffic
		// entries gets 25 px pieces.
		float segWidth = (right - left) / n;
		float labelY = labelAbove ? y - 6 * density : y + laneHeight + 16 * density;
		for (int i = 0; i < n; i++) {
			Segment item = segments.get(i);
			// In reverse, start is the segment's right edge and the pieces grow leftward, so min
			// and max below put the rectangle edges in order.
			float start = reverse ? right - i * segWidth : left + i * segWidth;
			float direction = reverse ? -1 : 1;
			List<Segment.Traffic> traffics = item.trafficlist;
			boolean hasTraffic = traffics != null && !traffics.isEmpty();
			// A segment with no entries is drawn as one piece with null status, which statusColor
			// gives the traffic_status_c colour.
			int pieces = hasTraffic ? traffics.size() : 1;
			float pieceWidth = segWidth / pieces;
			for (int j = 0; j < pieces; j++) {
				String status = hasTraffic ? traffics.get(j).getTraffic_status() : null;
				paint.setColor(statusColor(status));
				float a = start + direction * j * pieceWidth, b = start + direction * (j + 1) * pieceWidth;
				canvas.drawRect(Math.min(a, b), y, Math.max(a, b), y + laneHeight, paint);
			}
			// 小段之间的分隔
			paint.setColor(Color.WHITE);
			// A white bar 2 × density wide marks the boundary. The start name is centred on it,
			// and only the last segment also draws its end name at the far edge.
			canvas.drawRect(start - density, y, start + density, y + laneHeight, paint);
			drawLabel(canvas, item.getStartname(), start, labelY, segWidth);
			if (i == n - 1) {
				drawLabel(canvas, item.getEndname(), start + direction * segWidth, labelY, segWidth);
			}
		}
	}

	private void drawLabel(Canvas canvas, String text, float x, float y, float maxWidth) {
		if (text == null || text.length() == 0) {
			return;
		}
		paint.setColor(0xff333333);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * density);
		float width = paint.measureText(text);
		if (width > maxWidth) {
			// Text wider than the segment is scaled down in proportion, but never below 6 ×
			// density. Example at density 1: 150 px of text in a 100 px segment goes from size 12
			// to 8.
			paint.setTextSize(Math.max(6 * density, paint.getTextSize() * maxWidth / width));
		}
		canvas.drawText(text, x, y, paint);
	}

	/** 图例：拥堵、缓行、畅通 */
	private void drawLegend(Canvas canvas, float x, float baseline) {
		// Status codes match the names index by index.
		String[] names = { "拥堵", "缓行", "畅通" };
		String[] status = { "a", "b", "c" };
		float box = 10 * density;
		paint.setTextSize(12 * density);
		paint.setTextAlign(Paint.Align.LEFT);
		for (int i = 0; i < names.length; i++) {
			paint.setColor(statusColor(status[i]));
			canvas.drawRect(x, baseline - box, x + box, baseline, paint);
			paint.setColor(0xff333333);
			canvas.drawText(names[i], x + box + 4 * density, baseline, paint);
			// Advances past the box, the label and a gap, so the next box follows the label.
			x += box + 12 * density + paint.measureText(names[i]);
		}
	}

	/** a 拥堵，b 缓行，其它为畅通 */
	private int statusColor(String status) {
		// Trimmed and case-insensitive, so " A " counts as a; null and any other code get the
		// traffic_status_c colour.
		if (status != null && "a".equalsIgnoreCase(status.trim())) {
			return getResources().getColor(R.color.traffic_status_a);
		} else if (status != null && "b".equalsIgnoreCase(status.trim())) {
			return getResources().getColor(R.color.traffic_status_b);
		}
		return getResources().getColor(R.color.traffic_status_c);
	}
}
