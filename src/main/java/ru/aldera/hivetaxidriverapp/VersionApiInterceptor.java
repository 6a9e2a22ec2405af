/*
 * Retrofit hook called for each version request; RequestFacade could add headers or query
 * parameters here, and leaving it empty sends requests unchanged.
 */
package ru.aldera.hivetaxidriverapp;

import retrofit.RequestInterceptor;

/**
 * Request interceptor of the version host's RestAdapter (ServiceLocator). It adds nothing to the requests.
 */
final class VersionApiInterceptor implements RequestInterceptor {

	@Override
	public final void intercept(RequestFacade request) {
	}
}
