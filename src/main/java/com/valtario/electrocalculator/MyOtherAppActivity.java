/*
 * Builds a list of other apps from four parallel string arrays (images, names, subs and URLs) and
 * shows it in lstApps through an inline ArrayAdapter; tapping a row starts an ACTION_VIEW intent
 * on that entry's URL. The arrays are matched by index, so entry j takes the j-th item of each,
 * and the one list built in onCreate is read by both the adapter and the click listener.
 */
package com.valtario.electrocalculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Lists the developer's apps from the app_* string arrays; a tap opens the entry's store page.
 */
public class MyOtherAppActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_other_app);

        String[] images = getResources().getStringArray(R.array.app_images);
        String[] names = getResources().getStringArray(R.array.app_names);
        String[] subs = getResources().getStringArray(R.array.app_subs);
        String[] urls = getResources().getStringArray(R.array.app_urls);
        // Declared final so the anonymous adapter and listener below can capture it.
        final ArrayList<ListObjectApps> list = new ArrayList<ListObjectApps>();
        // Runs to names.length, so each of the other three arrays needs at least as many items.
        for (int j = 0; j < names.length; j++) {
            ListObjectApps object = new ListObjectApps();
            object.setAll(images[j], names[j], subs[j], urls[j]);
            list.add(object);
        }

        ListView lstApps = findViewById(R.id.lstApps);
        lstApps.setAdapter(new ArrayAdapter<ListObjectApps>(this, R.layout.row_app, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ListObjectApps object = list.get(position);
                // Inflates a new row on every call instead of reusing convertView, and takes the
                // row's data from list rather than from getItem.
                View rowView = getLayoutInflater().inflate(R.layout.row_app, parent, false);
                ((TextView) rowView.findViewById(R.id.txtName)).setText(object.getCompany());
                ((TextView) rowView.findViewById(R.id.txtSub)).setText(object.getSub());
                // image_id holds the drawable's name.
                ((ImageView) rowView.findViewById(R.id.imgApp)).setImageResource(
                        getResources().getIdentifier(object.getImage_id(), "drawable", getPackageName()));
                return rowView;
            }
        });
        lstApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the rows were drawn from, so a tap opens that
                // row's own URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).getURL())));
            }
        });
    }
}
