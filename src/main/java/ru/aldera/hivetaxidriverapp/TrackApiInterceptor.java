/*
 * Retrofit hook called for each track upload; RequestFacade could add headers or query parameters
 * here, and leaving it empty sends requests unchanged.
 */
package ru.aldera.hivetaxidriverapp;

import retrofit.RequestInterceptor;

/**
 * Request interceptor of the track-upload host's RestAdapter (ServiceLocator). It adds nothing to the requests.
 */
final class TrackApiInterceptor implements RequestInterceptor {

	@Override
	public final void intercept(RequestFacade request) {
	}
}
