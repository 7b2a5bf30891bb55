/*
 * Feeds the home grid: one cell per ListObject, inflated from grid_single and showing its
 * getCompany text and getImage_id image.
 */
package com.valtario.electrocalculator;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MyGridAdapter extends BaseAdapter {
    Context context;
    ArrayList<ListObject> objects;
    ExpandableHeightGridView gridView;
    /**
     * -1 means none selected; getView overwrites it from the grid's selected position each time a
     * cell is drawn.
     */
    private int mSelectedIndex = -1;

    public MyGridAdapter(Context context, ArrayList<ListObject> objects,  ExpandableHeightGridView gridView) {
        this.context = context;
        this.objects = objects;
        this.gridView = gridView;
    }

    public void setSelection(int mSelectedIndex) {
        this.mSelectedIndex = mSelectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell cells apart; the click listener in
        // MainActivity goes by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mSelectedIndex = gridView.getSelectedItemPosition();

        ListObject object = objects.get(position);
        // The context must be an Activity or this cast throws ClassCastException; a new cell is
        // inflated on every call, so convertView is never reused.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View cellView = inflater.inflate(R.layout.grid_single, parent, false);
        TextView textview = cellView.findViewById(R.id.grid_text);
        textview.setText(object.getCompany());
        ImageView imageview = cellView.findViewById(R.id.grid_image);
        imageview.setImageResource(object.getImage_id());
        return cellView;
    }
}
