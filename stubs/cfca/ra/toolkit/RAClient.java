package cfca.ra.toolkit;

import cfca.ra.toolkit.exception.RATKException;

/**
 * Plain stand-in for the client of the CFCA RA (certificate registration authority) toolkit, which
 * no registry serves and whose server is not rebuilt here: it keeps the settings it is built with
 * and talks to no server.
 */
public class RAClient {

    private final String url;

    private final int connectTimeout;

    private final int readTimeout;

    public RAClient(String url, int connectTimeout, int readTimeout) throws RATKException {
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public String getUrl() {
        return url;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
