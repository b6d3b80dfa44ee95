/*
 * Shows four guide pictures in order; when the user slides past the end, it opens MainActivity,
 * closes itself and stores the current version code as the guide tag.
 */
package com.alvebex.pltpsuper.guide;

import android.content.Intent;

import com.alvebex.pltpsuper.R;
import com.pelmelix.core.activity.GuideTempletActivity;
import com.alvebex.pltpsuper.config.Version;
import com.alvebex.pltpsuper.utils.Utils;
import com.alvebex.pltpsuper.home.MainActivity;

/**
 * app 引导页
 * 
 */

public class GuideActivity extends GuideTempletActivity {

	@Override
	protected void setImageResource() {
		addGuidePicture(R.drawable.app_guide_one);
		addGuidePicture(R.drawable.app_guide_two);
		addGuidePicture(R.drawable.app_guide_three);
		addGuidePicture(R.drawable.app_guide_four);

		setSlidingEvent(new ISlidingEndEvent() {

			@Override
			public void slidingEndAction() {
				Intent intent = new Intent();
				intent.setClass(GuideActivity.this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				finish();
				// InitActivity compares this stored value with the version code on the next
				// launch, so the guide is shown only once per version.
				mDataManager.setFirstStartGuide(Version.getVersionCode());
			}
		});

	}

}
