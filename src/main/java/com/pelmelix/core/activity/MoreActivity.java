/*
 * A menu page: onCreate sets the titled layout, the back button and a click handler on four rows,
 * and onClick routes each row id to its screen or, for version update, to a version check.
 */
package com.pelmelix.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.config.Version;
import com.alvebex.pltpsuper.net.protocol.ProtocolDef;
import com.alvebex.pltpsuper.user_info.AboutUsActivity;
import com.alvebex.pltpsuper.user_info.UserFeedbackActivity;
import com.alvebex.pltpsuper.user_info.UserSettingActivity;
import com.alvebex.pltpsuper.user_info.VersionUpdateUtils;

/**
 * 更多: 设置, 意见反馈, 关于我们, 版本更新.
 */
public class MoreActivity extends SubPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_more, "更多", null);
		setLeftView(R.drawable.top_back_bg);

		// Each row reports its clicks to this activity's onClick.
		findViewById(R.id.rl_me_setting).setOnClickListener(this);
		findViewById(R.id.rl_me_feed_back).setOnClickListener(this);
		findViewById(R.id.rl_me_about).setOnClickListener(this);
		findViewById(R.id.rl_me_version_update).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_my_version)).setText("v" + Version.getVersionCode());
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first; the row ids are then matched one by one, and any
		// other id falls through unhandled.
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.rl_me_setting) {
			startActivity(new Intent(this, UserSettingActivity.class));
		} else if (id == R.id.rl_me_feed_back) {
			startActivity(new Intent(this, UserFeedbackActivity.class));
		} else if (id == R.id.rl_me_about) {
			startActivity(new Intent(this, AboutUsActivity.class));
		} else if (id == R.id.rl_me_version_update) {
			// 有新版本时弹出升级框, 否则提示"当前版本已是最新版本"
			new VersionUpdateUtils(mCommonApplication, this).checkCnetVersion(ProtocolDef.VERSIONCHECK, true);
		}
	}

	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		// The base handler runs first, then the page closes, so the back arrow returns to the
		// previous screen.
		finish();
	}
}
