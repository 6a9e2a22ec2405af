/*
 * Bus event that carries one view id, posted by HiveBus.postBusDialogPressed.
 */
package ru.aldera.hivetaxidriverapp.bus;

public class BusDialogPressed {

    public int idView;

    public BusDialogPressed(int idView) {
        this.idView = idView;
    }
}
