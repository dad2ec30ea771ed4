package client;

import com.calledex.agency.common.http.ZZHttpClient;

/**
 * The client for the second host, the "BASE_URL_EXT" setting that the debug host screen stores
 * beside "URL_BASE"; without it the requests go to the app's own server.
 */
public class HttpClientManager {

    public static ZZHttpClient getInstance() {
        return ZZHttpClient.getExtInstance();
    }
}
