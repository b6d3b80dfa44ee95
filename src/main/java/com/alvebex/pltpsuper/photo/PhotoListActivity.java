/*
 * Shows a list of image paths passed in through the Intent, lets the user add more from the camera
 * or gallery up to pic_max, and returns the list as the result. initData reads the extras and
 * builds the adapter, and each button checks the limit before launching a picker through
 * CameraUtil. onActivityResult resolves the chosen path and DecodeImgTask compresses it off the
 * main thread, then appends it to list and refreshes the adapter. The same list backs the adapter,
 * the ImagePagerActivity preview and the returned result.
 */
package com.alvebex.pltpsuper.photo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.photo.adapter.PhotoListAdapter;
import com.alvebex.pltpsuper.photo.util.CameraUtil;
import com.alvebex.pltpsuper.photo.util.CompressAndSaveImage;
import com.alvebex.pltpsuper.photo.util.UriUtil;
import com.alvebex.pltpsuper.utils.UIUtil;

import java.io.File;
import java.util.ArrayList;

public class PhotoListActivity extends SubPageActivity implements View.OnClickListener {

	private ListView listView;

	/** Reqcode_camera refers to the use of the camera callback */
	private final static int REQEST_CODE_CAMERA = 100;

	/** Reqcode_album to the use of the local library callback */
	private final static int REQEST_CODE_ALBUM = 101;

	/** Adapter to fill the data photolist */
	private PhotoListAdapter adapter;

	/**
	 * Pic_max represents the maximum number of pictures allowed
	 */
	public static int pic_max = 1;

	//The list of image paths passed to this screen
	private ArrayList<String> list;

	/**
	 * Key used both for the paths read in initData and for the paths returned by
	 * setRightViewOnClick.
	 */
	public static final  String IMAGE_DATA = "IMAGE_DATA";
	public static final  String PIC_MAX = "PIC_MAX";

	public static final String TITLE = "TITLE";
	public static final String ISEDIT = "ISEDIT";


	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setLeftView(R.drawable.top_back_bg);
		setRightView(R.drawable.bg_button_active, getString(R.string.title_ok));
		setContentLayout(R.layout.activity_photolist_layout, getString(R.string.default_title), null);
		initViews();
		initListener();
		initData();

	}

	/**
	 * Initialize the ListView represents
	 */
	private void initViews() {

		listView = (ListView) findViewById(R.id.listview_photolist);

	}

	/**
	 *Initialize the ListView for the Click event
	 */
	private void initListener() {

		findViewById(R.id.btn_camera).setOnClickListener(this);
		findViewById(R.id.btn_gallery).setOnClickListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				imageBrower(position);
			}
		});

	}

	/**
	 * Ininialize listview for the data
	 */
	private void initData() {

		Intent intent = getIntent();
		if(intent != null){
			list = (ArrayList<String>) intent.getSerializableExtra(IMAGE_DATA);
			if(list == null){
				list = new ArrayList<String>();
			}
			// Bundle.getInt yields 0 when PIC_MAX is missing, and since any size is >= 0 both
			// buttons would then only show the limit message.
			pic_max = intent.getExtras().getInt(PIC_MAX);
			getString(R.string.default_title);
			String title = intent.getStringExtra(TITLE);
			setTitles(title);
			// Editing stays on unless the caller passes false; false makes both picker buttons
			// unclickable and is also handed to the adapter.
			boolean isEdit = intent.getBooleanExtra(ISEDIT, true);

			if(!isEdit){//不可编辑,禁用相机和相册按钮
				findViewById(R.id.btn_camera).setClickable(false);
				findViewById(R.id.btn_gallery).setClickable(false);
			}

			// Order matters: the combined "身份证/驾驶证图片" check must come before "驾驶证图片", which it
			// contains, or the narrower text would win.
			if(title.contains("车辆图片")){
				((TextView)findViewById(R.id.tv_no_pic)).setText("您还没有上传车辆图片");
			}else if(title.contains("身份证/驾驶证图片")){
				((TextView)findViewById(R.id.tv_no_pic)).setText("您还没有上传身份证/驾驶证图片");
			}else if(title.contains("驾驶证图片")){
				((TextView)findViewById(R.id.tv_no_pic)).setText("您还没有上传驾驶证图片");
			}else if(title.contains("行驶证图片")){
				((TextView)findViewById(R.id.tv_no_pic)).setText("您还没有上传行驶证图片");
			}else if(title.contains("司机照片")){
				((TextView)findViewById(R.id.tv_no_pic)).setText("您还没有上传司机照片");
			}else if(title.contains("营业执照图片")){
				((TextView)findViewById(R.id.tv_no_pic)).setText("您还没有上传营业执照图片");
			}else if(title.contains("身份证/驾驶证图片")){
				((TextView)findViewById(R.id.tv_no_pic)).setText("您还没有上传身份证/驾驶证图片");
			}


			// The empty-state label is shown only when no paths came in; DecodeImgTask hides it
			// again before adding a photo.
			if(list == null || list.size() == 0 ){
				findViewById(R.id.tv_no_pic).setVisibility(View.VISIBLE);
			}
			adapter = new PhotoListAdapter(list, PhotoListActivity.this,isEdit);
			listView.setAdapter(adapter);
		}

	}

	@Override
	public void onClick(View v) {

		super.onClick(v);

		switch (v.getId()) {
		case R.id.btn_gallery:// If you use the local library

			// Adding is refused once the list reaches the limit, e.g. with pic_max 1 and one photo
			// the message appears and no picker opens.
			if (list != null && list.size() >= pic_max) {
				UIUtil.showMessageText(PhotoListActivity.this,
								getString(R.string.pic_max_show,pic_max));
			} else {
				startActivityForResult(CameraUtil.getAlbumIntent(), REQEST_CODE_ALBUM);
			}


			
			break;
		case R.id.btn_camera:// If you use the camera

				if (list != null && list.size() >= pic_max) {
					UIUtil.showMessageText(PhotoListActivity.this,
									getString(R.string.pic_max_show,pic_max));
				} else {
					startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
				}

			break;

		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		finish();
	}
	@Override
	public void setRightViewOnClick(View view) {
		super.setRightViewOnClick(view);
		Intent intent = new Intent();
		// Paths in list were stored through UriUtil.getUriPath, and UriUtil.getFilePath maps them
		// back before they are returned with RESULT_OK.
		ArrayList<String> result = UriUtil.getFilePath(list);
		intent.putExtra(IMAGE_DATA, result);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQEST_CODE_CAMERA:// If you use the camera

			// The camera photo's path comes from CameraUtil rather than the returned Intent, while
			// the album branch needs data to resolve its path.
			decodeImg(CameraUtil.getRealFilePath());
			break;


		case REQEST_CODE_ALBUM:// If you use the local library

			if (data != null) {
				decodeImg( CameraUtil.getImagePathByUri(PhotoListActivity.this, data));
			}
			break;

		default:
			break;
		}
	}

	/**
	 *
	 * @param uri the photo path
     */
	private void decodeImg(String uri){

		new DecodeImgTask().execute(uri);

	}
	private void imageBrower( int position) {
		Intent intent = new Intent(PhotoListActivity.this, ImagePagerActivity.class);
		// The viewer gets the whole list and the tapped index, so it opens at the same photo.
		intent.putExtra("image_urls", list);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}

	private class DecodeImgTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();


			// Runs on the main thread before the background work starts.
			findViewById(R.id.tv_no_pic).setVisibility(View.GONE);
			UIUtil.showLoadingState(PhotoListActivity.this);
		}

		@Override
		protected String doInBackground(String... params) {

			// A missing file yields null, which onPostExecute ignores; otherwise the compressed
			// image's path is returned.
			if(new File(params[0]).exists()){
				return CompressAndSaveImage.compressAndSaveImage(UriUtil.getUriPath(params[0]),  150);

			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			//关闭加载状态
			UIUtil.hideLoadingState();
			// Only a non-empty path is added, in the form given by UriUtil.getUriPath, and the
			// adapter is refreshed with the grown list.
			if(result != null && !"".equals(result)){
				list.add(UriUtil.getUriPath(result));
				adapter.updaedataChange(list);
			}

			System.gc();

		}
	}
}
