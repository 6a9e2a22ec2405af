/*
 * Trust manager for TLS connections to the central servers, installed by
 * ServiceLocator.createCentralApi. Server checks are delegated to the first X509TrustManager from
 * the platform's default TrustManagerFactory.
 */
package ru.aldera.hivetaxidriverapp;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class CentralTrustManager implements X509TrustManager {

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) {
	}

	// Server certificates are validated against the platform's trusted CAs.
	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		X509TrustManager platformManager = null;
		try {
			final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the system's default CA store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					platformManager = (X509TrustManager) manager;
					break;
				}
			}
		} catch (GeneralSecurityException e) {
			// Wrapped so a factory problem aborts the handshake as a certificate failure.
			throw new CertificateException(e);
		}
		// No X509 manager found means the chain cannot be checked, so the connection is refused.
		if (platformManager == null) {
			throw new CertificateException("No platform trust manager");
		}
		platformManager.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}
}
