/*
 * Holds one list row's icon, title, check box and radio button, looked up once from the row view
 * so later updates reuse the references.
 */
package com.alvebex.pltpsuper.my_car.listener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;

public class VehicleSelectHolder {
	
	public ImageView img_icon;
	public TextView title;
	public CheckBox check;
	public RadioButton radioButton;
	
	/**
	 * Any id missing from the row layout leaves that field null.
	 */
	public VehicleSelectHolder(View convertView){
		this.img_icon = (ImageView) convertView.findViewById(R.id.img_icon);
		this.title = (TextView) convertView.findViewById(R.id.tv_name);
		check = (CheckBox) convertView.findViewById(R.id.cb_check);
		radioButton = (RadioButton) convertView.findViewById(R.id.radio_check);
	}

}
