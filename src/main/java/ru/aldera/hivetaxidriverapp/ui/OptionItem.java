/*
 * A row holder whose id, name, mutable flag and source option are fixed in the constructor. Only
 * state and changed can be updated later, and changed starts false because the constructor never
 * sets it.
 */
package ru.aldera.hivetaxidriverapp.ui;

import ru.aldera.hivetaxidriverapp.network.models.WS_CarOption;

/**
 * One row of FOptions: the car option and its switch state. changed marks a row the driver has
 * switched.
 */
final class OptionItem {
	final long id;
	final String name;
	boolean state;
	final boolean mutable;
	boolean changed;
	final WS_CarOption option;

	OptionItem(long id, String name, boolean state, boolean mutable, WS_CarOption option) {
		this.id = id;
		this.name = name;
		this.state = state;
		this.mutable = mutable;
		this.option = option;
	}
}
