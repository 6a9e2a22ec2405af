package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the work screen shows its progress frame.
 */
public class BusShowProgress {
}
