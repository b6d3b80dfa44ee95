/*
 * Shows a screen whose header title comes from a string resource and whose left text closes the
 * screen through onClick when tapped.
 */
package com.pelmelix.pltpsuper.discovery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;

public class SubwayActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TextView mLeftContent;
    private TextView mMiddleContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_subway);
        init();
    }

    private void init(){
        mLeftContent  = (TextView)findViewById(R.id.leftContent);
        mMiddleContent = (TextView)findViewById(R.id.middleContent);
        mLeftContent.setVisibility(View.VISIBLE);
        mLeftContent.setOnClickListener(this);
        mMiddleContent.setText(com.alvebex.pltpsuper.R.string.discoveryfragment_subway_traffic);
    }

    @Override
    public void onClick(View v) {
        // Only the left header text is handled here, and it is the only view this activity
        // registers; any other id falls to default and is ignored.
        switch (v.getId()){
            case R.id.leftContent:
                finish();
                break;
            default:
                break;
        }
    }

}
