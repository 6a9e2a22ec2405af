/*
 * Retrofit hook called for each route request; RequestFacade could add headers or query parameters
 * here, and leaving it empty sends requests unchanged.
 */
package ru.aldera.hivetaxidriverapp;

import retrofit.RequestInterceptor;

/**
 * Request interceptor of the Google route API's RestAdapter (ServiceLocator). It adds nothing to the requests.
 */
final class GoogleRouteInterceptor implements RequestInterceptor {

	@Override
	public final void intercept(RequestFacade request) {
	}
}
