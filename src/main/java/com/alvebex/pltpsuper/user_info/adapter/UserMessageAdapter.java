/*
 * Binds each MessageInsideInfoRsp in the list to a user_message_item row, filling sender name,
 * formatted send date, message text, type, id and reply flag. Rows are recycled through a
 * UserMessageHolder kept in the view tag, and the status value decides whether the status icon and
 * name are drawn enabled.
 */
package com.alvebex.pltpsuper.user_info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.adapter.AdapterBase;
import com.alvebex.pltpsuper.net.protocol.bean.response.MessageInsideInfoRsp;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.List;

public class UserMessageAdapter extends AdapterBase {

	public UserMessageAdapter(List<? extends Object> mList, Context context) {
		super(mList, context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// The list passed to the constructor must hold MessageInsideInfoRsp objects, or this cast
		// throws ClassCastException.
		MessageInsideInfoRsp messageInfo = (MessageInsideInfoRsp) getItem(position);
		UserMessageHolder holder = null;
		
		if (view != null) {
			holder = (UserMessageHolder) view.getTag();
		} else {
			view = inflater.inflate(R.layout.user_message_item, parent, false);
			holder = new UserMessageHolder();
			holder.iv_user_mess_item_status = (ImageView) view.findViewById(R.id.iv_user_mess_item_status);
			holder.tv_user_mess_item_name = (TextView) view.findViewById(R.id.tv_user_mess_item_name);
			holder.tv_user_mess_item_date = (TextView) view.findViewById(R.id.tv_user_mess_item_date);
			holder.tv_user_mess_item_content = (TextView) view.findViewById(R.id.tv_user_mess_item_content);
			holder.tv_user_mess_item_type = (TextView) view.findViewById(R.id.tv_user_mess_item_type);
			holder.tv_user_mess_item_insideId = (TextView) view.findViewById(R.id.tv_user_mess_item_insideId);
			holder.tv_user_mess_item_isReply = (TextView) view.findViewById(R.id.tv_user_mess_item_isReply);
			view.setTag(holder);
		}

		// Status 1 enables the icon and name, 2 disables them; any other value sets neither, so a
		// recycled row keeps the state of the item it showed before.
		if (Integer.valueOf(messageInfo.getStatus()) == 1) {
			holder.iv_user_mess_item_status.setEnabled(true);
			holder.tv_user_mess_item_name.setEnabled(true);
		} else if (Integer.valueOf(messageInfo.getStatus()) == 2) {
			holder.iv_user_mess_item_status.setEnabled(false);
			holder.tv_user_mess_item_name.setEnabled(false);
		}

		holder.tv_user_mess_item_name.setText(messageInfo.getSendName());
		// sendDate must parse as a long, else Long.parseLong throws NumberFormatException; the
		// number is then formatted by StringUtil.convertDataTimeStr.
		holder.tv_user_mess_item_date.setText(StringUtil.convertDataTimeStr(Long.parseLong(messageInfo
				.getSendDate())));
		holder.tv_user_mess_item_content.setText(messageInfo.getMessage());
		holder.tv_user_mess_item_type.setText(messageInfo.getMessageType());
		holder.tv_user_mess_item_insideId.setText(messageInfo.getInsideId());
		holder.tv_user_mess_item_isReply.setText(messageInfo.getIsReply());

		return view;
	}

	/**
	 * Caches the row's views so findViewById runs only when a row is first inflated.
	 */
	public class UserMessageHolder {
		/** 消息状态 */
		public ImageView iv_user_mess_item_status;
		/** 消息名称 */
		public TextView tv_user_mess_item_name;
		/** 消息时间 */
		public TextView tv_user_mess_item_date;
		/** 消息正文 */
		public TextView tv_user_mess_item_content;
		/** 消息类型 */
		public TextView tv_user_mess_item_type;
		/** 消息id */
		public TextView tv_user_mess_item_insideId;
		/** 是否回复 */
		public TextView tv_user_mess_item_isReply;
	}
}
