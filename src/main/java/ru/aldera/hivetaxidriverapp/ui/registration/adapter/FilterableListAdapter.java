/*
 * List adapter of Option2 values that filters by a case-insensitive prefix and shows the matched
 * prefix in white on a secondary-colored row. A copy of the full list is kept in allItems.
 * filterByPrefix rebuilds items from that copy in place and records the prefix length. getView
 * uses that length to set the highlight span. Rows carry their Option2 as the view tag, so click
 * handlers can read the selection.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.registration.models.Option2;

public final class FilterableListAdapter extends ArrayAdapter
{

    private List items;
    private ArrayList allItems;
    private final int layoutResId;
    private int filterLength;

    /**
     * The resource id i is ignored and simple_list_item_1 is always used.
     */
    public FilterableListAdapter(Context context, int i, List list)
    {
        super(context, android.R.layout.simple_list_item_1, list);
        filterLength = 0;
        layoutResId = android.R.layout.simple_list_item_1;
        // items is the same list handed to ArrayAdapter, so clearing and refilling it in
        // filterByPrefix changes what the adapter shows, and it also changes the caller's list.
        items = list;
        allItems = new ArrayList();
        allItems.addAll(list);
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        TextView textview;
        if(view == null)
            view = View.inflate(viewgroup.getContext(), layoutResId, null);
        // Relies on the row layout's root being a TextView, which holds for simple_list_item_1.
        textview = (TextView)view;
        textview.setTextColor(ContextCompat.getColor(App.instance, R.color.night_text_secondary));
        Option2 option = (Option2)items.get(i);
        String s = option.value;
        SpannableString spannablestring = new SpannableString(s);
        // highlight the typed prefix
        ForegroundColorSpan foregroundcolorspan = new ForegroundColorSpan(Color.WHITE);
        // Every shown item starts with the prefix, so its value is at least filterLength long;
        // with an empty prefix the span is zero-length and nothing is highlighted.
        int j = filterLength;
        spannablestring.setSpan(foregroundcolorspan, 0, j, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(spannablestring);
        Option2 option1 = (Option2)items.get(i);
        textview.setTag(option1);
        return view;
    }

    /**
     * Example: with "Moscow", "Murmansk" and "Omsk", the prefix "mU" lowercases to "mu" and leaves
     * only "Murmansk", with its first two letters white.
     */
    public final void filterByPrefix(String s)
    {
        String s1 = s.toLowerCase();
        items.clear();
        int i = s1.length();
        filterLength = i;
        // An empty prefix restores every item from the full copy in its original order.
        if(filterLength == 0)
            items.addAll(allItems);
        else
        {
            Iterator iterator = allItems.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Option2 option = (Option2)iterator.next();
                String s2 = option.value;
                String s3 = s2.toLowerCase();
                // Matching is a plain lowercase startsWith in the default locale, so letters
                // inside a value are not matched.
                if(s3.startsWith(s1))
                    items.add(option);
            } while(true);
        }
        // Without this call the list view would not redraw after items changes.
        notifyDataSetChanged();
    }
}
