/*
 * List contract: item count, lookup by position, and moving one item.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

public abstract class AddressAdapterBase {

    public abstract int getCount();

    public abstract AddressItem getItem(int position);

    public abstract void moveItem(int fromPosition, int toPosition);
}
