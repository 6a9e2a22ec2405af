/*
 * Event with one public text field, set by the constructor.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the work activity shows text as a toast.
 */
public class BusShowToast {
    public String text;

    public BusShowToast(String text) {
        this.text = text;
    }
}
