/*
 * Plain carriers for the transport backend: a request of URL, body and API key, and a response
 * that holds only a redirect URL.
 */
package transport;

import java.net.URL;

/** The HTTP request and response of the transport backend. */
public final class CctBackend {
    public static final class HttpRequest {
        public final URL url;
        /**
         * Kept by reference, so a request rebuilt for a redirect can share the same array.
         */
        public final byte[] body;
        public final String apiKey;

        public HttpRequest(URL url, byte[] body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final URL redirectUrl;

        public HttpResponse(URL redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}
