/*
 * Feeds a horizontal strip of photos, loading each row's ImageView through Universal Image Loader.
 * The constructor and updaedataChange both run initData before the data is shown. initData turns
 * local paths into file URIs and replaces a null or empty list with one placeholder drawable, so
 * the strip always has at least one item. Rows are recycled through a ViewHolder stored in the
 * view's tag.
 */
package com.alvebex.pltpsuper.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.photo.util.UriUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HorizontalPhotoListAdapter extends BaseAdapter {
    private List<String> imageData = null;
    Activity act;

    public HorizontalPhotoListAdapter(ArrayList<String> imageDatas, Activity act) {
        this.imageData = imageDatas;
        this.act = act;
        initData();

    }

    public void updaedataChange(List<String> list_driver_id) {
        this.imageData = list_driver_id;
        initData();
        notifyDataSetChanged();
    }

    private void initData() {
        if (imageData != null && imageData.size() != 0) {
            // getUriPath rewrites the given list in place and returns it, so the caller's list
            // also ends up holding the converted URIs.
            imageData = UriUtil.getUriPath(imageData);
        } else {
            // placeholder image when there are no photos
            imageData = new ArrayList<>();
            imageData.add("drawable://" + R.drawable.app_guide_three);
        }
    }

    @Override
    public int getCount() {
        return (imageData == null) ? 0 : imageData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the path, so callers can only look up the item
        // by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(ApplicationCache.instance()).inflate(
                    R.layout.listitem_horizontal_photolist, null);
            viewHolder.head_img = (ImageView) convertView.findViewById(R.id.imageview_carpic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rebinding a recycled row only replaces the image source, so a reused ImageView shows the
        // path for its current position.
        ImageLoader.getInstance().displayImage(imageData.get(position), viewHolder.head_img);

        return convertView;
    }

    static final class ViewHolder {
        ImageView head_img;
    }

}
