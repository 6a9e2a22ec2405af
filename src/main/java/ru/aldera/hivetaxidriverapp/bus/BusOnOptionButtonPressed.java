package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: open the right (option) drawer.
 */
public class BusOnOptionButtonPressed {
}
