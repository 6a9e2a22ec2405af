/*
 * Mutable priced row with public fields; the cost is a float, not a BigDecimal.
 */
package ru.aldera.hivetaxidriverapp.driver;

/**
 * One priced line of an order: an optional item of its check, or a cost row the order screens add.
 */
public final class OrderOption {
    public long id;
    public String title;
    public float cost;

    /**
     * Leaves id at its default of 0; use this constructor for rows that have no id.
     */
    public OrderOption(String title, float cost) {
        this.title = title;
        this.cost = cost;
    }

    public OrderOption(long id, String title, float cost) {
        this.id = id;
        this.title = title;
        this.cost = cost;
    }
}
