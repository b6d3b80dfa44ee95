package com.alvebex.pltpsuper.common.listener;

import android.view.View;

/**
 * @name SubPageClickListener
 */
public interface SubPageClickListener {

    /**设置左侧布局点击事件监听
     * @param v
     */
    public void setLeftViewOnClick(View v);

    /**设置右侧布局点击事件监听
     * @param v
     */
    public void setRightViewOnClick(View v);

}
