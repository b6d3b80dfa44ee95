/*
 * Shows one screen whose header's left text closes it, like a back button, and whose middle text
 * shows the screen title. onCreate inflates the layout before init binds the header views and sets
 * this activity as their click listener.
 */
package com.pelmelix.pltpsuper.discovery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;

public class GoodsStationAroundActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TextView mLeftContent;
    private TextView mMiddleContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_goods_station_around);
        // Must follow setContentView, because the header views are looked up in the layout it
        // inflates.
        init();
    }

    private void init(){
        mLeftContent  = (TextView)findViewById(R.id.leftContent);
        mMiddleContent = (TextView)findViewById(R.id.middleContent);
        mLeftContent.setVisibility(View.VISIBLE);
        mLeftContent.setOnClickListener(this);
        mMiddleContent.setText(com.alvebex.pltpsuper.R.string.discoveryfragment_Surrounding_station);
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
