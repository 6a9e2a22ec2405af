/*
 * The result is untyped, so subscribers check its runtime class before using it.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: an order action got its answer.
 */
public class BusUpdateOrderStatusResult {
    public Object result;

    public BusUpdateOrderStatusResult(Object result) {
        this.result = result;
    }
}
