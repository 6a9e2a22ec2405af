/*
 * Retrofit hook called for each request to the central server; RequestFacade could add headers or
 * query parameters here, and leaving it empty sends requests as built.
 */
package ru.aldera.hivetaxidriverapp;

import retrofit.RequestInterceptor;

/**
 * Request interceptor of the central server's RestAdapter (ServiceLocator). It adds nothing to the requests.
 */
final class CentralApiInterceptor implements RequestInterceptor {

	@Override
	public final void intercept(RequestFacade request) {
	}
}
