/*
 * Spinner adapter over a list of strings that gives only the first entry a custom text color and
 * zero padding. The other entries keep the default spinner-item look. Only getView is overridden,
 * so dropdown rows use ArrayAdapter's default rendering.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class SpinnerItemAdapter extends ArrayAdapter
{

    private Context context;
    private ArrayList items;
    private int layoutResId;
    private final int textColor;

    /**
     * The layout argument i is ignored in favor of simple_spinner_item; j is the color applied to
     * position 0.
     */
    public SpinnerItemAdapter(Context context1, int i, ArrayList arraylist, int j)
    {
        super(context1, android.R.layout.simple_spinner_item, arraylist);
        context = context1;
        layoutResId = android.R.layout.simple_spinner_item;
        items = arraylist;
        textColor = j;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        TextView textview;
        if(view == null)
            view = View.inflate(context, layoutResId, null);
        textview = (TextView)view;
        String s = (String)items.get(i);
        textview.setText(s);
        // Position 0 is the only one styled here; other positions keep the color and padding of
        // the view they get.
        if(i == 0)
        {
            int j = textColor;
            textview.setTextColor(j);
            textview.setPadding(0, 0, 0, 0);
        }
        return view;
    }
}
