/*
 * Builds a TLS socket factory for OkHttp around a trust manager that forwards every check to the
 * platform's default X509TrustManager. It also exposes that same trust manager and OkHttp's
 * standard hostname verifier. The default trust manager is resolved once, when the class
 * initializes; if it cannot be found, initialization fails. getSSLSocketFactory and
 * getTrustManager are meant to be given to OkHttp together, so both describe the same trust.
 */
package com.galnovex.baselibrary.network.ssl;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * OkHttp 的 https 设置：使用系统默认的证书与主机名校验
 */
public class SSLSocketClient {

    private static final X509TrustManager DEFAULT_TRUST_MANAGER = defaultTrustManager();

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
            // Thrown inside the try, so it reaches the caller wrapped in RuntimeException.
            throw new IllegalStateException("No X509TrustManager available");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each method delegates unchanged, so every accept or reject decision is the platform
     * default's.
     */
    private static final X509TrustManager TRUST_MANAGER = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            DEFAULT_TRUST_MANAGER.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            DEFAULT_TRUST_MANAGER.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return DEFAULT_TRUST_MANAGER.getAcceptedIssuers();
        }
    };

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            // Each call builds a new SSLContext.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is offered.
            sslContext.init(null, new TrustManager[]{TRUST_MANAGER}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * OkHttp 4 须同时给出 TrustManager
     */
    public static X509TrustManager getTrustManager() {
        return TRUST_MANAGER;
    }

    public static HostnameVerifier getHostnameVerifier() {
        // OkHttp's verifier matches the requested host against the names in the server
        // certificate.
        return OkHostnameVerifier.INSTANCE;
    }
}
