/*
 * Draws a highway number sign on the canvas: a green rounded board, a red band across its top
 * third holding the name, and the code in the remaining two thirds, both white and centred.
 * setText stores the two strings (null becomes empty), updates the content description and
 * requests a redraw. onDraw lays out the areas from the current size and hands each string to
 * drawFitText, which sizes the text to its area and shrinks it to fit 90% of the width. One Paint
 * and one RectF are reused by every draw.
 */
package com.alvebex.pltpsuper.highway.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高速编号牌：红色顶条写高速名称，绿色牌面写编号（如 G1），文字过长时缩小以放进牌面。
 */
public class HighwayIconView extends View {

	private String code = "";
	private String name = "";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public HighwayIconView(Context context) {
		super(context);
	}

	public HighwayIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HighwayIconView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setText(String code, String name) {
		this.code = code == null ? "" : code;
		this.name = name == null ? "" : name;
		setContentDescription(this.code + " " + this.name);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float w = getWidth(), h = getHeight();
		// A view that has not been laid out has zero size, and drawing then would give zero or
		// negative text sizes.
		if (w <= 0 || h <= 0) {
			return;
		}
		float radius = Math.min(w, h) / 8;
		float band = h / 3;
		paint.setStyle(Paint.Style.FILL);
		// 绿色牌面
		paint.setColor(0xff1b7a3e);
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, radius, radius, paint);
		// 红色顶条
		paint.setColor(0xffc62828);
		rect.set(0, 0, w, band);
		canvas.drawRoundRect(rect, radius, radius, paint);
		// The rounded band also rounds its lower corners, so this plain rectangle over the band's
		// lower half squares them off where the band meets the board; with h = 90, band = 30 and
		// this covers y 15 to 30.
		canvas.drawRect(0, band / 2, w, band, paint);

		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		drawFitText(canvas, name, w / 2, 0, band, w * 0.9f);
		drawFitText(canvas, code, w / 2, band, h, w * 0.9f);
	}

	/** 在 top 与 bottom 之间居中写字，字高约为区域的七成，宽不超过 maxWidth */
	private void drawFitText(Canvas canvas, String text, float x, float top, float bottom, float maxWidth) {
		if (text.length() == 0) {
			return;
		}
		paint.setTextSize((bottom - top) * 0.7f);
		float width = paint.measureText(text);
		if (width > maxWidth) {
			// Text width scales linearly with text size, so one rescale is enough: an area 60 high
			// gives size 42, and text measuring 120 against a maximum of 90 drops to 42 * 90 / 120
			// = 31.5.
			paint.setTextSize(paint.getTextSize() * maxWidth / width);
		}
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Ascent is negative and descent positive, so subtracting their mean puts the glyphs'
		// vertical centre on the area's midpoint.
		canvas.drawText(text, x, (top + bottom) / 2 - (fm.ascent + fm.descent) / 2, paint);
	}
}
