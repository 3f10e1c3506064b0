/*
 * Adapts a list of RAM_Apps to list rows, each showing the app's icon, its title, its size
 * formatted by Constants.formatSize, and a checkbox mirroring isSelected. Rows are recycled
 * through convertView, and each bound row replays a slide-in animation.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AppsAdapter extends BaseAdapter {
    Context context;
    ArrayList<RAM_Apps> appList = new ArrayList<RAM_Apps>();

    public AppsAdapter(Context context, ArrayList<RAM_Apps> appList) {
        this.context = context;
        this.appList = appList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row_view = convertView;
        // A recycled row is reused as is and only its contents are replaced, so every field must
        // be set on each call or old values would stay visible.
        if (row_view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row_view = layoutInflater.inflate(R.layout.list_item_layout, null);
        }
        ImageView appIcon = (ImageView) row_view.findViewById(R.id.app_icon);
        TextView appTitle = (TextView) row_view.findViewById(R.id.app_title);
        TextView appSize = (TextView) row_view.findViewById(R.id.app_size);
        CheckBox checkBox = (CheckBox) row_view.findViewById(R.id.check_box);

        // The font is loaded from assets on every getView call for both text views, including
        // recycled rows.
        appTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
        appSize.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));

        RAM_Apps ram_apps = (RAM_Apps) getItem(position);

        appIcon.setImageDrawable(ram_apps.icon);
        appTitle.setText(ram_apps.getTitle());
        appSize.setText(Constants.formatSize(ram_apps.getSize()));
        checkBox.setChecked(ram_apps.isSelected());

        // The slide-in animation runs each time a row is bound, so scrolling replays it on rows
        // that come back into view.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.left_move_for_row_items);
        row_view.startAnimation(animation);


        return row_view;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public Object getItem(int position) {
        return appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell items apart. Use the position with
        // getItem instead.
        return 0;
    }
}
