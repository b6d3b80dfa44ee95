/*
 * Base activity that wraps subclass content in a shared page frame. onCreate inflates the frame,
 * which has a title bar, left and right button slots and a content area. Subclasses then call
 * setContentLayout to inflate their own layout into that area, and setLeftView or setRightView to
 * show buttons. Clicks on the two slots go through onClick to setLeftViewOnClick and
 * setRightViewOnClick, which are empty here. startPhotoActivityForResult packs an image list and
 * options into an Intent for PhotoListActivity.
 */
package com.alvebex.pltpsuper.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.listener.SubPageClickListener;
import com.alvebex.pltpsuper.photo.PhotoListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 : 单页面<p>
 */
@SuppressLint("CutPasteId")
public class SubPageActivity extends BaseActivity implements View.OnClickListener,
		SubPageClickListener {

	/**
	 * Request codes for startPhotoActivityForResult, so onActivityResult can tell which photo
	 * request came back.
	 */
	public static final int REQUESTCODE_PHOTO_CAR = 1000;
	public static final int REQUESTCODE_PHOTO_DRIVING = 1001;
	public static final int REQUESTCODE_PHOTO_DRIVER = 1002;
	public static final int REQUESTCODE_PHOTO_DRIVER_ID = 1003;
	public static final int REQUESTCODE_PHOTO_USER = 1004;
	public static final int REQUESTCODE_PHOTO_USERINFO = 1005;
	
	
	/** 主内容转换View **/
	protected View view;
	/** 内容布局 **/
	private LinearLayout layout;
	/** 头布局 **/
	private RelativeLayout layout_subPage_head;
	/** 标题条布局 **/
	public RelativeLayout titleLayout;
	/** 标题 **/
	private TextView tv_title;
	/** 左边按钮布局 **/
	private LinearLayout leftView;
	/** 右边按钮布局 **/
	public LinearLayout rightView;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every field below is found in this frame, so the title, layout and button setters work
		// only after onCreate has run.
		setContentView(R.layout.actvity_base_subpage);
		layout = (LinearLayout) findViewById(R.id.layout_subPage_content);

		// titleLayout and layout_subPage_head both point to the same header view.
		titleLayout = (RelativeLayout) findViewById(R.id.layout_subPage_head);
		tv_title = (TextView) findViewById(R.id.tv_top_bar_title);
		layout_subPage_head = (RelativeLayout) findViewById(R.id.layout_subPage_head);
		leftView = (LinearLayout) findViewById(R.id.leftView);
		leftView.setOnClickListener(this);
		// Both slots start INVISIBLE, so they keep their space in the bar until a button is set.
		leftView.setVisibility(View.INVISIBLE);
		rightView = (LinearLayout) findViewById(R.id.rightView);
		rightView.setOnClickListener(this);
		rightView.setVisibility(View.INVISIBLE);
	}

	/**
	 * @功能描述 : 获取左按钮
	 *
	 * @return
	 */
	public View getLeftView() {
		return leftView;
	}

	/**
	 * @功能描述 : 获取右按钮
	 *
	 * @return
	 */
	public View getRightView() {
		return rightView;
	}

	@SuppressLint("NewApi")
	private void setView(LinearLayout ll_view, int resid, String title) {
		View layout = LayoutInflater.from(this).inflate(
				R.layout.actvity_base_subpage_item, null);
		Button btnView = (Button) layout.findViewById(R.id.btn_sub_item_btn);
		// resid must be a drawable resource, since it is used as the button background.
		btnView.setBackgroundDrawable(getResources().getDrawable(resid));
		btnView.setTextColor(getResources().getColor(R.color.white));
		btnView.setText(title);
		// An empty title gives a fixed-size icon button taken from dimens; a non-empty title makes
		// the button fill the slot. Each call adds a new button and never removes the old ones.
		if (TextUtils.isEmpty(title)) {
			ll_view.addView(
					btnView,
					getResources().getDimensionPixelSize(
							R.dimen.btn_subpage_item_width),
					getResources().getDimensionPixelSize(
							R.dimen.btn_subpage_item_height));
		} else {
			ll_view.addView(btnView, LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
		}
	}

	/**
	 * 设置主布局及标题
	 * 
	 * @param layoutID
	 * @param title
	 */
	private void setContentLayoutViews(int layoutID, String title) {
		setContentLayoutViews(layoutID);
		tv_title.setText(title);
	}

	/**
	 * 设置主布局
	 * 
	 * @param layoutID
	 */
	private void setContentLayoutViews(int layoutID) {
		// Inflated with no parent, so the root's own layout params are dropped and MATCH_PARENT is
		// applied when it is added.
		view = LayoutInflater.from(this).inflate(layoutID, null);
		// Clearing first makes each call replace the shown content rather than stack a new layout
		// on top.
		layout.removeAllViews();
		layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onClick(View v) {
		// Clicks are told apart by view id, so only the two slot containers reach the handlers.
		switch (v.getId()) {
		case R.id.leftView:
			setLeftViewOnClick(v);
			break;
		case R.id.rightView:
			setRightViewOnClick(v);
			break;

		default:
			break;
		}

	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	public void setTitles(String title) {
		tv_title.setText(title);
	}

	/**
	 * @功能描述 : 设置主布局
	 * 
	 * @param layoutID
	 */
	protected void setContentLayout(int layoutID) {
		setContentLayoutViews(layoutID);
	}

	/**
	 * @功能描述 : 设置主布局
	 * 
	 * @param layoutID
	 * @param title
	 */
	protected void setContentLayout(int layoutID, String title) {
		setContentLayoutViews(layoutID, title);
		// This overload keeps the default header background and uses the white title style.
		tv_title.setTextAppearance(mContext, R.style.title_textview_white);
	}

	/**
	 * @功能描述 : 设置主布局
	 * 
	 * @param layoutID
	 * @param title
	 * @param titleColor
	 */
	protected void setContentLayout(int layoutID, String title,
			Integer titleColor) {
		setContentLayoutViews(layoutID, title);
		// titleColor is passed to setBackgroundResource, so it must be a resource id; null falls
		// back to the default menu background.
		if (titleColor != null) {
			layout_subPage_head.setBackgroundResource(titleColor);
		} else {
			layout_subPage_head
					.setBackgroundResource(R.drawable.icon_two_menu_bg);
		}
		// The black title style goes with the header background set above.
		tv_title.setTextAppearance(mContext, R.style.title_textview_black);
	}

	/**
	 * @功能描述 : 设置左按钮
	 * @param resid
	 */
	public void setLeftView(int resid) {
		leftView.setVisibility(View.VISIBLE);
		// An empty title makes setView add the fixed-size icon form of the button.
		setView(leftView, resid, "");
	}

	/**
	 * @功能描述 : 设置右按钮
	 * @param resid
	 */
	public void setRightView(int resid) {
		rightView.setVisibility(View.VISIBLE);
		setView(rightView, resid, "");
	}

	/**
	 * @功能描述 : 设置右按钮
	 * @param resid
	 * @param title
	 */
	public void setRightView(int resid, String title) {
		rightView.setVisibility(View.VISIBLE);
		setView(rightView, resid, title);
	}

	@Override
	public void setLeftViewOnClick(View view) {

	}

	@Override
	public void setRightViewOnClick(View view) {

	}
    public void startPhotoActivityForResult(List<String> list_image, String title,boolean isEdit,int pic_max,int requestCode){
    	Intent photoInent = new Intent(this,PhotoListActivity.class);
    	// The caller must pass an ArrayList; any other List implementation fails this cast with
    	// ClassCastException.
    	photoInent.putExtra("IMAGE_DATA", (ArrayList<String>)list_image);
    	photoInent.putExtra("TITLE", title);
    	photoInent.putExtra("ISEDIT", isEdit);
    	photoInent.putExtra("PIC_MAX", pic_max);
		// The chosen requestCode comes back in onActivityResult along with the result.
		startActivityForResult(photoInent, requestCode);
    }
}
