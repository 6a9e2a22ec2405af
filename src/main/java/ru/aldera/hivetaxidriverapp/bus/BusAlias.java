/*
 * Event holder with one mutable public field, set by the constructor.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the geocoded address text for a picked point.
 */
public class BusAlias {
    public String alias;

    public BusAlias(String alias) {
        this.alias = alias;
    }
}
