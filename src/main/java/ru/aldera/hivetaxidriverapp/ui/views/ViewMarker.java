/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

public interface ViewMarker {

}
