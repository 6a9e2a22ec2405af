/*
 * One address row: an id, its text, and a position field this class never sets.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

final public class AddressItem {

    public long itemId;
    public String text;
    public int position;

    public AddressItem(long itemId, String text) {
        this.itemId = itemId;
        this.text = text;
    }
}
