/*
 * One-flag event posted after the PIN check; a rejection gives false, and no reason comes with it.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the answer to the car terminal's PIN sign-in; true when it was accepted.
 */
public class BusFValidatePin {
    public boolean isFValidatePin;

    public BusFValidatePin(boolean isFValidatePin) {
        this.isFValidatePin = isFValidatePin;
    }
}
