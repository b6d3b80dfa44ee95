/*
 * Settings screen with two checkboxes that store the message-notification and sound switches as
 * booleans in the application's shared preferences. Each change is committed at once, and the
 * stored values are read back when the screen opens.
 */
package com.alvebex.pltpsuper.user_info;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.SubPageActivity;

/**
 * 用户设置界面
 */
public class UserSettingActivity extends SubPageActivity implements View.OnClickListener{

	CheckBox cb_set_voice,  cb_set_msg;
	ApplicationCache mApplication ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication= (ApplicationCache) this.getApplication();
		this.setContentLayout(R.layout.activity_setting, "设置",null);
		this.setLeftView(R.drawable.top_back_bg);
		this.initialView();
		
	}
	
	private void initialView(){
		cb_set_voice=(CheckBox) findViewById(R.id.cb_set_voice);
		cb_set_msg=(CheckBox) findViewById(R.id.cb_set_msg);
		// The listeners are attached before the stored values are applied. If a stored value
		// differs from the layout's starting state, setChecked fires a listener, which writes back
		// that same value.
		cb_set_msg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				//消息提醒开关
				mApplication.sharedPrefs.edit()
						.putBoolean("SETTINGS_NOTIFICATION_ENABLED", isChecked).commit();
			}
		});
		cb_set_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				//语音开关
				mApplication.sharedPrefs.edit()
						.putBoolean("SETTINGS_SOUND_ENABLED", isChecked).commit();
			}
		});
		
		// A missing key counts as true, so both switches start on until the user turns them off.
		cb_set_msg.setChecked(mApplication.sharedPrefs.getBoolean("SETTINGS_NOTIFICATION_ENABLED", true));
		cb_set_voice.setChecked(mApplication.sharedPrefs.getBoolean("SETTINGS_SOUND_ENABLED", true));
		
	}

	@Override 
	public void setLeftViewOnClick(View v) {
		super.setLeftViewOnClick(v);
		// 点击左上角的 "back"箭头
		finish(); 
	}
}
