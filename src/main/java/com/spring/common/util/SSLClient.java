/*
 * Builds an HttpClient whose https scheme on port 443 uses a TLS context created with null
 * arguments, so the JVM's default key managers, trust managers and random source apply.
 */
package com.spring.common.util;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 短信网关用HTTP客户端, 网关地址可为http或https
 */
@SuppressWarnings("deprecation")
public class SSLClient extends DefaultHttpClient {

    public SSLClient() throws Exception {
        super();
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, null, null);
        getConnectionManager().getSchemeRegistry().register(new Scheme("https", 443, new SSLSocketFactory(ctx)));
    }
}
