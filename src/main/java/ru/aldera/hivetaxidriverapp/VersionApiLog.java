/*
 * Retrofit log sink that ServiceLocator attaches to the version-check RestAdapter.
 */
package ru.aldera.hivetaxidriverapp;

import retrofit.RestAdapter;

final class VersionApiLog implements RestAdapter.Log {
	
	@Override
	public final void log(String msg) {
    	new StringBuilder().append(ServiceLocator.TAG).append("::Retrofit");
	}
}
