/*
 * LinearLayout that fills itself with the no_data_tips layout of an image and a text, and offers
 * setters for both. Click listeners are set on the inner tips layout instead of this view.
 */
package com.alvebex.pltpsuper.ext_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;

/**
 * 无数据提示: 一张图和一行文字. 点击交给内部的 no_data_tips_layout,
 * 所以点击监听收到的 View id 为 R.id.no_data_tips_layout.
 */
public class NoDataView extends LinearLayout {

	private View mTipsLayout;
	private ImageView mImageView;
	private TextView mTextView;

	public NoDataView(Context context) {
		super(context);
		// Every constructor inflates the same content, so creating the view in code or in XML
		// gives identical children.
		init(context);
	}

	public NoDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NoDataView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Attached straight to this view, so the inflated children become its direct content.
		LayoutInflater.from(context).inflate(R.layout.no_data_tips, this, true);
		mTipsLayout = findViewById(R.id.no_data_tips_layout);
		mImageView = (ImageView) findViewById(R.id.no_data_image_tips);
		mTextView = (TextView) findViewById(R.id.no_data_text_tips);
	}

	public void setImageResource(int resId) {
		mImageView.setImageResource(resId);
	}

	public void setTextViewText(String text) {
		mTextView.setText(text);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// The outer view itself never gets a listener; only the inner tips layout reacts to
		// clicks.
		mTipsLayout.setOnClickListener(l);
	}
}
