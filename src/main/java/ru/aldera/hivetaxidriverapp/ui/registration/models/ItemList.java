/*
 * Plain holder wrapping a list of CountryObjMask entries, with no JSON mapping.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import java.util.ArrayList;
import java.util.List;

public class ItemList{

    public List<CountryObjMask> items = new ArrayList();

    /**
     * Keeps the caller's list reference in place of the empty default, so a null argument leaves
     * items null.
     */
    public ItemList(List<CountryObjMask> data){
        this.items = data;
    }
}
