/*
 * A client as the server sends it: a display name plus a list of contacts, null when absent.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WS_Client {
    @SerializedName("name")
    public String name;
    @SerializedName("contacts")
    public List<WS_Contact> contacts;
}
