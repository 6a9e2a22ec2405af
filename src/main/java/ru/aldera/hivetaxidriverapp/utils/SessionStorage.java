/*
 * Wraps a private SharedPreferences file holding session data: identity, secret, device profile, a
 * connection flag, the local server list and a few driver values. Every setter writes with apply.
 * hasCredentials and isConnected derive session state from the stored values.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

public final class SessionStorage {
	private SharedPreferences prefs;

	public SessionStorage(final Context context) {
		prefs = context.getSharedPreferences("com.aldera.hive.taxi.android.driver.mobile", Context.MODE_PRIVATE);
	}

	public final void clearAll() {
		prefs.edit().clear().apply();
	}

	public final String getIdentity() {
		return prefs.getString("identity", null);
	}

	public final void setIdentity(final String value) {
		prefs.edit().putString("identity", value).apply();
	}

	public final String getSecret() {
		return prefs.getString("secret", null);
	}

	public final void setSecret(final String value) {
		prefs.edit().putString("secret", value).apply();
	}

	public final String getDeviceProfile() {
		return prefs.getString("Device-Profile0", null);
	}

	public final List<String> getLocalServers() {
		// The default "{}" parses to a ServerList without a list field, so items is null when
		// nothing was saved; callers receive null.
		final String serversJson = prefs.getString("LOCAL_SERVERS", "{}");
		final ServerList servers = new Gson().fromJson(serversJson, ServerList.class);
		return servers.items;
	}

	public final boolean isConnected() {
		final boolean connected = prefs.getBoolean("connected", false);
		// The stored flag alone is not enough: without an identity or a device profile, the
		// session reports disconnected.
		return connected && hasCredentials();
	}

	public final void setConnected(final boolean value) {
		prefs.edit().putBoolean("connected", value).apply();
	}

	public final boolean hasCredentials() {
		// Either value is enough, and the secret is not checked.
		return (getDeviceProfile() != null) || (getIdentity() != null);
	}

	public final void setOther(final String other) {
		prefs.edit().putString("other", other).apply();
	}

	public final String getOther() {
		// Defaults to "driver" when the key has never been written.
		return prefs.getString("other", "driver");
	}

	public final long getOnBehalfWorkerId() {
		// Defaults to 0 when the key has never been written.
		return prefs.getLong("OnBehalfWorkerId", 0);
	}

	public final void setOnBehalfWorkerId(final long value) {
		prefs.edit().putLong("OnBehalfWorkerId", value).apply();
	}

	public final String getDriverPin() {
		return prefs.getString("driverPin", "");
	}

	public final void setDriverPin(String pin) {
		prefs.edit().putString("driverPin", pin).apply();
	}
}
