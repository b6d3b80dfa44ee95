/*
 * One form serves both personal and company verification: the radio group decides which input
 * block is visible, each picture tap opens PhotoSelectActivity with its own request code, and the
 * chosen path comes back through onActivityResult. submit validates only the fields of the
 * selected type, builds the request with the matching member type and image class, and uploads one
 * picture with the JSON text on a background thread. The result is read from Constants and shown
 * on the main thread through mHandler.
 */
package com.pelmelix.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.net.protocol.ProtocolDef;
import com.alvebex.pltpsuper.net.protocol.bean.request.UserAuthenticationReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.alvebex.pltpsuper.photo.util.UriUtil;
import com.alvebex.pltpsuper.utils.Constants;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.imageupload.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmelix.core.utils.photo.PhotoSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户认证: 选择个人或企业, 填写资料并上传身份证(个人)或营业执照(企业)照片后提交, 提交后状态为"认证中".
 */
public class UserInfoAuthenticationActivity extends SubPageActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * The request codes tell onActivityResult which picture slot the returned path belongs to.
	 */
	private static final int REQUESTCODE_PHOTO_PERSON = 1;
	private static final int REQUESTCODE_PHOTO_COMPANY = 2;

	private RadioGroup rg_user_type;
	private TextView tv_switchname;
	private View personLayout;
	private View companyLayout;
	private EditText et_idcard;
	private EditText et_telephone;
	private EditText et_companyaddress;
	private EditText et_city;
	private ImageView iv_person;
	private ImageView iv_company;
	/** 选中的证件照片路径 */
	private String personPic;
	private String companyPic;

	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it run
	 * there.
	 */
	private final Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_me_user_approve, "用户认证", null);
		setLeftView(R.drawable.top_back_bg);

		rg_user_type = (RadioGroup) findViewById(R.id.rg_user_type);
		tv_switchname = (TextView) findViewById(R.id.tv_userinfo_type_title_switchname);
		personLayout = findViewById(R.id.userinfo_person_include);
		companyLayout = findViewById(R.id.userinfo_company_include);
		et_idcard = (EditText) findViewById(R.id.text_userinfo_idcard);
		et_telephone = (EditText) findViewById(R.id.text_userinfo_telephone);
		et_companyaddress = (EditText) findViewById(R.id.userinfo_companyaddress);
		et_city = (EditText) findViewById(R.id.userinfo_city);
		iv_person = (ImageView) findViewById(R.id.picture_user_person);
		iv_company = (ImageView) findViewById(R.id.picture_user_company);

		iv_person.setOnClickListener(this);
		iv_company.setOnClickListener(this);
		findViewById(R.id.user_info_authentication).setOnClickListener(this);
		rg_user_type.setOnCheckedChangeListener(this);

		// 企业会员默认企业认证, 其余默认个人认证; 电话预填登录手机号
		LoginBeanRsp login = mCommonApplication.getmLoginBeanRsp();
		if (login != null) {
			et_telephone.setText(login.getPhone());
		}
		// Member type "1" preselects company verification; no login or any other type selects
		// personal.
		rg_user_type.check(login != null && "1".equals(login.getMemberType())
				? R.id.rb_type_company : R.id.rb_type_personal);
		// RadioGroup.check notifies the listener only when the selection changes, so calling the
		// handler directly makes the blocks and title match even when the button was already
		// checked.
		onCheckedChanged(rg_user_type, rg_user_type.getCheckedRadioButtonId());
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any id other than the company button, including -1 for no selection, shows the personal
		// block.
		boolean person = checkedId != R.id.rb_type_company;
		personLayout.setVisibility(person ? View.VISIBLE : View.GONE);
		companyLayout.setVisibility(person ? View.GONE : View.VISIBLE);
		tv_switchname.setText(person ? R.string.userinfo_switchname_person : R.string.userinfo_switchname_company);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.picture_user_person) {
			startActivityForResult(new Intent(this, PhotoSelectActivity.class), REQUESTCODE_PHOTO_PERSON);
		} else if (id == R.id.picture_user_company) {
			startActivityForResult(new Intent(this, PhotoSelectActivity.class), REQUESTCODE_PHOTO_COMPANY);
		} else if (id == R.id.user_info_authentication) {
			submit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		String path = data.getStringExtra("image_path");
		// A missing or empty path leaves the earlier picture and preview in place.
		if (TextUtils.isEmpty(path)) {
			return;
		}
		if (requestCode == REQUESTCODE_PHOTO_PERSON) {
			personPic = path;
			// The raw file path is stored for the upload; only the preview goes through UriUtil.
			ImageLoader.getInstance().displayImage(UriUtil.getUriPath(path), iv_person);
		} else if (requestCode == REQUESTCODE_PHOTO_COMPANY) {
			companyPic = path;
			ImageLoader.getInstance().displayImage(UriUtil.getUriPath(path), iv_company);
		}
	}

	private void submit() {
		LoginBeanRsp login = mCommonApplication.getmLoginBeanRsp();
		if (login == null) {
			showToast("请先登录");
			return;
		}
		UserAuthenticationReq req = new UserAuthenticationReq();
		req.setUserId(login.getId());
		String picture;
		// Checks run in screen order and stop at the first missing item, so the user sees one
		// toast at a time.
		if (rg_user_type.getCheckedRadioButtonId() == R.id.rb_type_company) {
			if (TextUtils.isEmpty(et_companyaddress.getText().toString().trim())) {
				showToast("请填写公司地址");
				return;
			}
			if (TextUtils.isEmpty(et_city.getText().toString().trim())) {
				showToast("请填写所在城市");
				return;
			}
			if (companyPic == null) {
				showToast("请上传营业执照图片");
				return;
			}
			// The company branch sends only address, city and the license image; ID number and
			// telephone are left out of the request.
			req.setMemberType("1");
			req.setCompanyAddress(et_companyaddress.getText().toString().trim());
			req.setCity(et_city.getText().toString().trim());
			req.setImageClass("licenseImg:1");
			picture = companyPic;
		} else {
			if (TextUtils.isEmpty(et_idcard.getText().toString().trim())) {
				showToast("请填写身份证号");
				return;
			}
			if (TextUtils.isEmpty(et_telephone.getText().toString().trim())) {
				showToast("请填写联系电话");
				return;
			}
			if (personPic == null) {
				showToast("请上传身份证图片");
				return;
			}
			// Member type "2" marks a personal request and is paired with the ID-card image class.
			req.setMemberType("2");
			req.setIdCard(et_idcard.getText().toString().trim());
			req.setTelephone(et_telephone.getText().toString().trim());
			req.setImageClass("idCardImg:1");
			picture = personPic;
		}

		final List<File> files = new ArrayList<File>();
		// Exactly one file is uploaded: the picture of the selected type.
		files.add(new File(picture));
		// The JSON request text becomes the param form field that ImageUtils posts along with the
		// file.
		final String param = NetUtil.addJsonreqSearchCenter(req, ProtocolDef.USER_AUTHENTICATION);
		mStateAlert.showWaitDialog("请稍等...");
		// 上传会阻塞, 在后台线程执行, 结果回到主线程
		new Thread(new Runnable() {
			@Override
			public void run() {
				ImageUtils.sendFormImage(files, param);
				final boolean success = Constants.uploadSuccsess;
				// Read and then reset, so a later upload on this screen cannot see a leftover true
				// from this one.
				Constants.uploadSuccsess = false;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// If the user left before the upload finished, the dialog and toasts are
						// skipped.
						if (isFinishing()) {
							return;
						}
						mStateAlert.cancel();
						if (success) {
							showToast("提交成功，请等待审核");
							finish();
						} else {
							showToast("提交失败，请稍后再试");
						}
					}
				});
			}
		}).start();
	}

	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		finish();
	}
}
