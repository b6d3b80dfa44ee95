/*
 * Lets a fragment set the order title in the hosting activity's top bar.
 */
package com.alvebex.pltpsuper.order.ui;

interface OrderNoCallback
{
	public void setTitleView(String titleView);
}
