/*
 * Backs a list view with an ArrayList of ResistorObject and draws each entry as a text row with a
 * delete button. The adapter holds the caller's list rather than a copy of it. A delete click
 * removes the item from that shared list and then asks the view to redraw.
 */
package com.valtario.electrocalculator.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;

import com.valtario.electrocalculator.ListOfObjects.ResistorObject;
import com.valtario.electrocalculator.R;

import java.util.ArrayList;

public class ResistorAdapter extends BaseAdapter
{

    ArrayList<ResistorObject> objects;
    Context context;

    public ResistorAdapter(Context context,ArrayList<ResistorObject> objects) {
        this.context = context;
        this.objects = objects;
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResistorObject object = objects.get(position);
        // A new row is inflated on every call and convertView is never reused; the cast requires
        // the constructor's context to be an Activity.
        View rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_resistor, parent, false);

        EditText editText = rowView.findViewById(R.id.txtSMD);
        editText.setText(object.getValue());
        editText.setVisibility(View.VISIBLE);

        ImageButton imageButton = rowView.findViewById(R.id.ImageButton);
        // The tag records the row's position when it was bound; after a removal,
        // notifyDataSetChanged rebinds the rows, so the remaining tags are renumbered.
        imageButton.setTag(position);

        // Removes the row whose position is stored in the button tag
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value = (int) v.getTag();
                objects.remove(value);
                notifyDataSetChanged();
            }
        });


        return rowView;
    }
}
