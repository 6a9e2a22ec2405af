/*
 * Gson target for a JSON object whose "list" array fills items.
 */
package ru.aldera.hivetaxidriverapp.utils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServerList {
	@SerializedName("list")
	public ArrayList<String> items;
}
