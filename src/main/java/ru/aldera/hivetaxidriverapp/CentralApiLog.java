/*
 * Retrofit log sink that ServiceLocator attaches to every central-server RestAdapter.
 */
package ru.aldera.hivetaxidriverapp;

import retrofit.RestAdapter;

final class CentralApiLog implements RestAdapter.Log {
	
	@Override
	public final void log(String msg) {
    	new StringBuilder().append(ServiceLocator.TAG).append("::Retrofit");
	}
}
