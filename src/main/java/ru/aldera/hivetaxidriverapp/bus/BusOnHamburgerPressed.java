package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: open the left (navigation) drawer.
 */
public class BusOnHamburgerPressed {
}
