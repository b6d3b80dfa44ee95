/*
 * Fragment form of the same page frame. onCreateView inflates the frame, wires the two button
 * slots, calls the subclass's initSubView and returns the frame. Unlike the activity,
 * setContentLayoutViews tags the inflated content with its layout id and skips inflating again
 * when that layout is already shown. setContentLayout(int) returns that outcome. Inflation and
 * Intents use mContext from BaseFragment.
 */
package com.alvebex.pltpsuper.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.listener.SubPageClickListener;
import com.alvebex.pltpsuper.photo.PhotoListActivity;

import java.util.ArrayList;

/**
 * 功能描述 : 单页面<p>
 */
public abstract class SubPageFragment extends BaseFragment implements
		View.OnClickListener,SubPageClickListener {

	/**
	 * Request codes for startPhotoActivityForResult; onActivityResult can match them to the
	 * request that returned.
	 */
	public static final int REQUESTCODE_PHOTO_CAR = 1000;
	public static final int REQUESTCODE_PHOTO_DRIVING = 1001;
	public static final int REQUESTCODE_PHOTO_DRIVER = 1002;
	public static final int REQUESTCODE_PHOTO_DRIVER_ID = 1003;
	
	
	/** 主内容转换View **/
	protected View view;
	/** 内容布局 **/
	private LinearLayout layout;
	/** 头布局 **/
	private RelativeLayout layout_subPage_head;
	/** 标题条布局 **/
	public RelativeLayout titleLayout;
	/** 标题**/
	private TextView tv_title;
	/** 左边按钮布局 **/
	private LinearLayout leftView;
	/** 右边按钮布局 **/
	private LinearLayout rightView;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		View base_view = inflater.inflate(R.layout.actvity_base_subpage, container,false);
		
		layout = (LinearLayout) base_view.findViewById(R.id.layout_subPage_content);
		titleLayout = (RelativeLayout) base_view.findViewById(R.id.layout_subPage_head);
		tv_title = (TextView) base_view.findViewById(R.id.tv_top_bar_title);
		layout_subPage_head = (RelativeLayout) base_view.findViewById(R.id.layout_subPage_head);
		leftView = (LinearLayout) base_view.findViewById(R.id.leftView);
		leftView.setOnClickListener(this);
		leftView.setVisibility(View.INVISIBLE);
		rightView = (LinearLayout) base_view.findViewById(R.id.rightView);
		rightView.setOnClickListener(this);
		rightView.setVisibility(View.INVISIBLE);
		
		// Runs after every field is set, so subclasses can call setContentLayout, setTitles and
		// the button setters inside it, before the frame is returned.
		initSubView(); 
		return base_view;
	}
	
	public abstract void initSubView();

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
	private void setView(LinearLayout ll_view, int resid,String title) {
		View layout = LayoutInflater.from(mContext).inflate(
				R.layout.actvity_base_subpage_item, null);
		Button btnView = (Button) layout.findViewById(R.id.btn_sub_item_btn);
		btnView.setBackgroundDrawable(getResources().getDrawable(resid));
		btnView.setText(title);
		// Same sizing rule as the activity: an empty title gives a fixed-size icon button. No text
		// color is set here, and each call adds another button to the slot.
		if(TextUtils.isEmpty(title)){
			ll_view.addView(btnView , getResources().getDimensionPixelSize(R.dimen.btn_subpage_item_width),
				getResources().getDimensionPixelSize(R.dimen.btn_subpage_item_height));
		}else{
			ll_view.addView(btnView , LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT);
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
	 * 设置主布局,已显示同一布局时不重新加载
	 *
	 * @param layoutID
	 * @return 布局是否已存在
	 */
	private synchronized boolean setContentLayoutViews(int layoutID) {
		// Example: the first call with layout A finds no child, inflates A, tags it and returns
		// false. A second call with A matches the tag, returns true and leaves view unchanged. A
		// call with B replaces A and returns false.
		boolean isFind = false;
		if(layout != null && layout.getChildCount() > 0){
			if(layout.getChildAt(0).getId() != layoutID ){
				view = LayoutInflater.from(mContext).inflate(layoutID, null);
				// The root's id is overwritten with the layout id so the next call can compare
				// against it.
				view.setId(layoutID);
				layout.removeAllViews();
				layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);		
			}else{
				isFind = true;
			}
		}else{
			view = LayoutInflater.from(mContext).inflate(layoutID, null);
			view.setId(layoutID);
			layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);	
		}
		return isFind ;
	}

	@Override
	public void onClick(View v) {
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
	protected synchronized boolean setContentLayout(int layoutID) {
		// All three setContentLayout overloads and setContentLayoutViews are synchronized on this
		// fragment instance.
		return setContentLayoutViews(layoutID);
	}

	/**
	 * @功能描述 : 设置主布局
	 *
	 * @param layoutID
	 * @param title
	 */
	protected synchronized  void setContentLayout(int layoutID, String title) {
		// The already-shown result is ignored here; the title and style are applied either way.
		setContentLayoutViews(layoutID, title);
		tv_title.setTextAppearance(mContext, R.style.title_textview_white);
	}

	
	/**
	 * @功能描述 : 设置主布局
	 *
	 * @param layoutID
	 * @param title
	 * @param titleColor
	 */
	protected synchronized void setContentLayout(int layoutID, String title,
			Integer titleColor) {
		setContentLayoutViews(layoutID, title);
		if(titleColor != null){
			// titleColor must be a resource id for setBackgroundResource; null falls back to the
			// default menu background.
			layout_subPage_head.setBackgroundResource(titleColor);
		}else{
			layout_subPage_head.setBackgroundResource(R.drawable.icon_two_menu_bg);
		}
		tv_title.setTextAppearance(mContext, R.style.title_textview_black);
	}

	/**
	 * @功能描述 : 设置左按钮
	 * @param resid
	 */
	public void setLeftView(int resid){
		leftView.setVisibility(View.VISIBLE);
		// An empty title gives the fixed-size icon form of the button.
		setView(leftView, resid,"");
	}
	/**
	 * @功能描述 : 设置右按钮
	 * @param resid
	 */
	public void setRightView(int resid){
		rightView.setVisibility(View.VISIBLE);
		setView(rightView, resid,"");
	}
	/**
	 * @功能描述 : 设置右按钮
	 * @param resid
	 * @param title
	 */
	public void setRightView(int resid,String title){
		rightView.setVisibility(View.VISIBLE);
		setView(rightView, resid,title);
	}

	@Override
	public void setLeftViewOnClick(View view) {
		
	}

	@Override
	public void setRightViewOnClick(View view) {
		
	}
    public void startPhotoActivityForResult(ArrayList<String> list_image, String title,boolean isEdit,int pic_max,int requestCode){
    	Intent photoInent = new Intent(mContext,PhotoListActivity.class);
    	photoInent.putExtra("IMAGE_DATA", list_image);
    	photoInent.putExtra("TITLE", title);
    	photoInent.putExtra("ISEDIT", isEdit);
    	photoInent.putExtra("PIC_MAX", pic_max);
		// Fragment.startActivityForResult sends the result to this fragment's onActivityResult
		// with requestCode.
		startActivityForResult(photoInent, requestCode);
    }

}
