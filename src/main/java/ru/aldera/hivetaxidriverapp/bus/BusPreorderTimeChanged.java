package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the time of an assigned preorder changed.
 */
public class BusPreorderTimeChanged {
}
