/*
 * Binds AddressItems from an AddressAdapterBase to i_add_address rows and lets the drag library
 * reorder them. The provider owns the data. The adapter reads items and counts from it, asks it to
 * move items on a drop and writes edited text back into the items. The ids come from the items, so
 * a row keeps its identity while it moves.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

/**
 * Route rows for the drag-sortable list; the rows come from the provider, whose item ids stay the
 * rows' stable ids while they are dragged.
 */
public class RouteAdapter extends RecyclerView.Adapter<AddressViewHolder> implements DraggableItemAdapter<AddressViewHolder> {
    public AddressAdapterBase provider;

    public RouteAdapter(AddressAdapterBase provider) {
        this.provider = provider;
        // DraggableItemAdapter requires stable ids.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // itemId must be unique and must not change for an item, or the drag library loses track
        // of the row being dragged.
        return provider.getItem(position).itemId;
    }

    @Override
    public int getItemCount() {
        // The count is read live from the provider, so any change to the provider must be followed
        // by a notify call.
        return provider.getCount();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_add_address, parent, false);
        return new AddressViewHolder(view);
    }

    /**
     * The last row carries the plus button that opens the map for a new address.
     */
    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        AddressItem item = provider.getItem(position);
        holder.addressText.setText(item.text);
        // Views are recycled, so each bind replaces the listeners with new ones tied to the
        // current item.
        holder.addressText.setOnEditorActionListener(new AddressEditorActionListener(this, item));
        // The listener keeps the position passed to this bind.
        holder.deleteIcon.setOnClickListener(new RemoveItemClickListener(holder, position));
        holder.plusButton.setOnClickListener(new ShowMapClickListener(holder));
        // Only the row at count − 1 shows the plus button. With 3 items, only position 2 shows it.
        holder.plusButton.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * A drag starts only on the row's icon, the drag handle.
     */
    @Override
    public boolean onCheckCanStartDrag(AddressViewHolder holder, int position, int x, int y) {
        View handle = holder.icon;
        // x and y are relative to the row view, and the icon sits inside content, so both offsets
        // are added. For example, content left 16 and icon left 8 put the handle from x = 24 up to
        // 24 + width.
        int left = holder.content.getLeft() + handle.getLeft();
        int top = holder.content.getTop() + handle.getTop();
        return x >= left && x < left + handle.getWidth() && y >= top && y < top + handle.getHeight();
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(AddressViewHolder holder, int position) {
        // No range: a row can go to any position.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // A move to the same place changes nothing, so no notify is sent.
        if (fromPosition == toPosition) {
            return;
        }
        // The provider moves the item first, so the data already matches the new order when
        // notifyItemMoved makes the list rebind.
        provider.moveItem(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Any drop position is accepted, which matches the null draggable range above.
        return true;
    }

    /**
     * The text typed in a row becomes the item's text.
     */
    final void onAddressChange(AddressItem item, String text) {
        // No notify is sent, because the row's EditText already shows the typed text.
        item.text = text;
    }
}
