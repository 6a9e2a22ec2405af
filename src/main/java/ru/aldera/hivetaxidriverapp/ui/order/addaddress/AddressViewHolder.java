/*
 * Row holder for a draggable address list, built on the advrecyclerview base holder. It looks up
 * the text field, plus button, content area, icon and delete icon once in the constructor, so
 * binding code can reach them without repeated view searches.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.view.View;
import android.widget.EditText;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

final public class AddressViewHolder extends AbstractDraggableItemViewHolder {
    View content;
    public int dragPosition;
    public EditText addressText;
    View icon;
    View deleteIcon;
    View plusButton;
    View itemView;

    public AddressViewHolder(View itemView) {
        super(itemView);


        this.itemView = itemView;
        // The cast assumes the layout's i_aa_text view is an EditText; a different widget type
        // throws ClassCastException here.
        addressText = (EditText) itemView.findViewById(R.id.i_aa_text);
        plusButton = itemView.findViewById(R.id.aa_plus);

        content = itemView.findViewById(R.id.i_cont);
        icon = itemView.findViewById(R.id.i_aa_icon);
        deleteIcon = itemView.findViewById(R.id.i_aa_icon_delete);

    }


}
