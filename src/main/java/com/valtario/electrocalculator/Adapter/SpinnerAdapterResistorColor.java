/*
 * Supplies the rows of a Spinner from a list of color entries, drawing each label with the entry's
 * name, background color and text color. The colors are resource ids resolved through
 * ContextCompat against the stored context.
 */
package com.valtario.electrocalculator.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valtario.electrocalculator.ListOfObjects.ListObjectResisterColor;
import com.valtario.electrocalculator.R;

import java.util.ArrayList;

public class SpinnerAdapterResistorColor extends BaseAdapter
{
    ArrayList<ListObjectResisterColor> objects;
    Context context;
    Spinner mSpinner;
    /**
     * Stays -1 until setSelection runs or getView copies the spinner's current choice.
     */
    private int mSelectedIndex = -1;


    public SpinnerAdapterResistorColor(Context context,ArrayList<ListObjectResisterColor> objects,Spinner spinner) {
        this.context = context;
        this.objects = objects;
        this.mSpinner=spinner;
    }

    /**
     * Stores the position and calls notifyDataSetChanged so the spinner redraws its rows.
     */
    public void setSelection (int position)
    {
        mSelectedIndex = position;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row build overwrites the stored index with the spinner's live selection, replacing
        // any value set through setSelection.
        mSelectedIndex = mSpinner.getSelectedItemPosition();

        ListObjectResisterColor object = objects.get(position);

        // Inflates a new row every time without reusing convertView; the context must be an
        // Activity for this cast to succeed.
        View rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.resistor_color, parent, false);

        TextView textView = rowView.findViewById(R.id.txtName);
        textView.setText(object.getColorsName());
        textView.setBackgroundColor(ContextCompat.getColor(context,object.getColors()));
        textView.setTextColor(ContextCompat.getColor(context,object.getTextColors()));

        return rowView;
    }
}
