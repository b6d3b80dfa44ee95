/*
 * A screen that inflates the cargo-source detail layout on creation and binds no data of its own.
 */
package com.pelmelix.pltpsuper.getjob;

import android.os.Bundle;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;

public class GoodsResourceDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_resource_detail);

    }

}
