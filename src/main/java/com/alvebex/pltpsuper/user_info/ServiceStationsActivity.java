/*
 * Requests service station data and shows it in an ExpandableListView grouped by address name.
 * onCreate shows a progress dialog and sends the request. The success callback parses the body
 * into serverStationsRsp and posts an empty message, and mHandler then dismisses the dialog, fills
 * the parallel group and child lists and attaches the adapter. onGroupExpand keeps at most one
 * group open. On failure the dialog is dismissed and a toast is shown instead.
 */
package com.alvebex.pltpsuper.user_info;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.user_info.adapter.ServiceStationAdapter;
import com.alvebex.pltpsuper.user_info.bean.ServerStation;
import com.alvebex.pltpsuper.user_info.bean.ServerStations;
import com.alvebex.pltpsuper.user_info.bean.ServerStationsReq;
import com.alvebex.pltpsuper.user_info.bean.ServerStationsRsp;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车旺服务站列表
 */
public class ServiceStationsActivity extends SubPageActivity implements ExpandableListView.OnGroupExpandListener {
    private ExpandableListView expandableListView;
    private ProgressDialog dialog;
    /**
     * groupList and childList are parallel: the title at index i names the stations at index i of
     * childList, and both are only appended to.
     */
    private ArrayList<String> groupList = new ArrayList<String>();
    private ArrayList<List<ServerStation>> childList = new ArrayList<List<ServerStation>>();
    private ServiceStationAdapter adapter;
    private List<ServerStations> list = new ArrayList<ServerStations>();
    /**
     * Written by the network callback and read by mHandler, so the message must be sent only after
     * parsing finishes, as getStations does.
     */
    private ServerStationsRsp serverStationsRsp = new ServerStationsRsp();

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            dismissDialog();
            list = serverStationsRsp.getServerStations();
            // An empty result still falls through to set up the list view, just with no groups.
            if (list.size() == 0) {
                Toast.makeText(mContext, "暂无数据", 2000).show();
            } else {
                for (int i = 0; i < list.size(); i++) {
                    // The address name passes through StringUtil.isEmptyByStr with an empty-string
                    // fallback before becoming the group title.
                    addDate(StringUtil.isEmptyByStr(list.get(i).getAddressName(), ""), list.get(i)
                            .getServerStationList());
                }
            }
            expandableListView.setGroupIndicator(null);
            adapter = new ServiceStationAdapter(mContext, groupList, childList);
            expandableListView.setAdapter(adapter);
            expandableListView.setOnGroupExpandListener(ServiceStationsActivity.this);
            // Only the first group starts expanded.
            expandableListView.expandGroup(0);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentLayout(R.layout.activity_servicestation_layout, "车旺服务站", null);
        setLeftView(R.drawable.top_back_bg);
        this.expandableListView = (ExpandableListView) this.findViewById(R.id.expandableListView1);
        setDate();

    }

    private void setDate() {
        // 用ProgressDialog显示联网状态
        dialog = new ProgressDialog(mContext);
        dialog.setTitle("车旺");
        dialog.setMessage("请稍后...");
        dialog.show();
        // 联网获取服务站
        getStations();

    }

    @Override
    public void setLeftViewOnClick(View v) {
        super.setLeftViewOnClick(v);
        this.finish();
    }

    public void getStations() {
        ServerStationsReq serverStationsReq = new ServerStationsReq();

        NetUtil.execute(mContext, serverStationsReq, "S990001A", new InterfaceClass() {

            @Override
            public void onSucceed(CommonResponseBean mCommonResponseBean) {
                super.onSucceed(mCommonResponseBean);
                serverStationsRsp = JSON.parseObject(mCommonResponseBean.getBody(),
                        ServerStationsRsp.class);
                Message msg = Message.obtain();
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                dismissDialog();
                Toast.makeText(mContext, "服务器异常", 2000).show();
            }
        });
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        int count = expandableListView.getExpandableListAdapter().getGroupCount();
        // Example: with three groups, expanding group 1 collapses groups 0 and 2, leaving only one
        // open.
        for (int i = 0; i < count; i++) {
            if (groupPosition != i) {
                expandableListView.collapseGroup(i);
            }
        }
    }

    private void addDate(String g, List<ServerStation> c) {
        groupList.add(g);
        // Copies the stations into a new list, so childList does not hold the response's own list
        // object.
        List<ServerStation> list = new ArrayList<ServerStation>();
        for (int i = 0; i < c.size(); i++) {
            list.add(c.get(i));
        }
        childList.add(list);
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

}
