/*
 * Shows a screen whose header has a left text that finishes the activity and a middle text that
 * carries the traffic title. init runs after the layout is inflated so that the header lookups
 * find their views.
 */
package com.pelmelix.pltpsuper.discovery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;

public class RoadAroundActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TextView mLeftContent;
    private TextView mMiddleContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_road_around);
        init();
    }

    private void init(){
        mLeftContent  = (TextView)findViewById(R.id.leftContent);
        mMiddleContent = (TextView)findViewById(R.id.middleContent);
        // The left text is made visible and registered with this listener so that a tap on it
        // reaches onClick.
        mLeftContent.setVisibility(View.VISIBLE);
        mLeftContent.setOnClickListener(this);
        mMiddleContent.setText(com.alvebex.pltpsuper.R.string.discoveryfragment_Surrounding_traffic);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.leftContent:
                finish();
                break;
            default:
                break;
        }
    }

}
