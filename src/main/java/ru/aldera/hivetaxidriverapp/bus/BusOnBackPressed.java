package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: a screen asks the work activity to act as if Back was pressed.
 */
public class BusOnBackPressed {
}
