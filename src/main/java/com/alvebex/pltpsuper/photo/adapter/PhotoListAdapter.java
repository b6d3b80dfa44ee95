/*
 * Backs an adapter view of photos whose entries are already loadable URIs, each row with an image
 * and a remove icon. The list is held by reference and is not converted; updaedataChange swaps it
 * and refreshes. The remove icon is hidden when isEdit is false. Otherwise a tap calls removePic,
 * which deletes the entry from the shared list and shows or hides the host activity's tv_no_pic
 * view depending on whether any photos remain.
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PhotoListAdapter extends BaseAdapter {
    ArrayList<String> imageData = null;
    Activity act;
    boolean isEdit;

    public PhotoListAdapter(ArrayList<String> imageData, Activity act, boolean isEdit) {
        this.imageData = imageData;
        this.act = act;
        this.isEdit = isEdit;
    }

    public void updaedataChange(ArrayList<String> imageData) {
        this.imageData = imageData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (imageData == null) ? 0 : imageData.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = LayoutInflater.from(ApplicationCache.instance())
                    .inflate(R.layout.listitem_photolist, null);
            viewHolder.head_img = (ImageView) convertView.findViewById(R.id.imageview_carpic);
            viewHolder.imageview_remove_pic = (ImageView) convertView
                    .findViewById(R.id.imageview_remove_pic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // isEdit is fixed at construction, so hiding the icon on each bind keeps every row,
        // recycled or new, in the same state.
        if (!isEdit) {
            viewHolder.imageview_remove_pic.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(imageData.get(position), viewHolder.head_img);
        // A new listener is set on every bind so that a recycled row removes the position it
        // currently shows, not the one it was first inflated for.
        viewHolder.imageview_remove_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                removePic(position);
            }
        });

        return convertView;
    }

    public void removePic(int position) {
        // Removes by index from the caller's own list; later entries shift down, e.g. removing 1
        // from [a, b, c] leaves [a, c].
        imageData.remove(position);
        notifyDataSetChanged();
        if (imageData == null || imageData.size() == 0) {
            // The host activity's layout must contain tv_no_pic, looked up through act on each
            // removal.
            act.findViewById(R.id.tv_no_pic).setVisibility(View.VISIBLE);
        } else {
            act.findViewById(R.id.tv_no_pic).setVisibility(View.GONE);
        }

    }

    static final class ViewHolder {
        ImageView head_img;
        ImageView imageview_remove_pic;
    }

}
