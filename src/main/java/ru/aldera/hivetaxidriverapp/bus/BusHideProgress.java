package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the work screen hides its progress frame.
 */
public class BusHideProgress {
}
