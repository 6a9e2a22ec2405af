/*
 * Retrofit hook called for each HR request; RequestFacade could add headers or query parameters
 * here, and leaving it empty sends requests unchanged.
 */
package ru.aldera.hivetaxidriverapp;

import retrofit.RequestInterceptor;

/**
 * Request interceptor of the HR REST host's RestAdapter (ServiceLocator). It adds nothing to the requests.
 */
final class HrApiInterceptor implements RequestInterceptor {

	@Override
	public final void intercept(RequestFacade request) {
	}
}
