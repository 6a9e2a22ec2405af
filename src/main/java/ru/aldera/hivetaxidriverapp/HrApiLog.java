/*
 * Retrofit log sink that ServiceLocator attaches to the HR dispatch-server RestAdapter.
 */
package ru.aldera.hivetaxidriverapp;

import retrofit.RestAdapter;

final class HrApiLog implements RestAdapter.Log {
	
	@Override
	public final void log(String msg) {
    	new StringBuilder().append(ServiceLocator.TAG).append("::Retrofit");
	}
}
