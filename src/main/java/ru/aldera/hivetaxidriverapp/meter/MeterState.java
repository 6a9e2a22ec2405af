/*
 * Int constants for taximeter states, numbered 0 to 3; STOPPED is 0, which is also the default of
 * an int field.
 */
package ru.aldera.hivetaxidriverapp.meter;

/**
 * States of a Taximeter2, as getState returns them. They are not persisted.
 */
public final class MeterState {
    public static final int STOPPED = 0;
    public static final int RUNNING = 1;
    public static final int IDLE = 2;
    public static final int WAITING = 3;
}
