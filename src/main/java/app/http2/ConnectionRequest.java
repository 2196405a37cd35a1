/*
 * Adapts an HttpURLConnection to the Google HTTP client's LowLevelHttpRequest. Headers go straight
 * onto the connection, and execute writes any body, connects and wraps the result in a
 * ConnectionResponse. The constructor turns off redirect following, so 3xx responses come back to
 * the caller unchanged.
 */
package app.http2;

import com.google.api.client.util.StreamingContent;

import helpers.CollectionUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import com.google.api.client.http.LowLevelHttpResponse;

import com.google.api.client.http.LowLevelHttpRequest;

public final class ConnectionRequest extends LowLevelHttpRequest {
    public final HttpURLConnection connection;

    public ConnectionRequest(HttpURLConnection connection) {
        this.connection = connection;
        connection.setInstanceFollowRedirects(false);
    }

    @Override // transport.LowLevelRequest
    public final void addHeader(String name, String value) {
        // addRequestProperty keeps earlier values for the same name, so a repeated header is sent
        // with every value.
        this.connection.addRequestProperty(name, value);
    }

    public final LowLevelHttpResponse execute() throws IOException {
        StreamingContent content = getStreamingContent();
        HttpURLConnection httpURLConnection = this.connection;
        if (content != null) {
            String contentType = getContentType();
            if (contentType != null) {
                addHeader("Content-Type", contentType);
            }
            String contentEncoding = getContentEncoding();
            if (contentEncoding != null) {
                addHeader("Content-Encoding", contentEncoding);
            }
            long contentLength = getContentLength();
            // A length of -1 means unknown: no header is set, and a POST or PUT body is then
            // streamed chunked.
            if (contentLength >= 0) {
                httpURLConnection.setRequestProperty("Content-Length", Long.toString(contentLength));
            }
            String requestMethod = httpURLConnection.getRequestMethod();
            if ("POST".equals(requestMethod) || "PUT".equals(requestMethod)) {
                httpURLConnection.setDoOutput(true);
                // setFixedLengthStreamingMode here takes an int, so a length above
                // Integer.MAX_VALUE, such as 3000000000, is sent chunked like an unknown one. A
                // chunk length of 0 asks for the default chunk size.
                if (contentLength < 0 || contentLength > 2147483647L) {
                    httpURLConnection.setChunkedStreamingMode(0);
                } else {
                    httpURLConnection.setFixedLengthStreamingMode((int) contentLength);
                }
                OutputStream outputStream = httpURLConnection.getOutputStream();
                try {
                    content.writeTo(outputStream);
                } catch (Throwable throwable) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                    throw throwable;
                }
                outputStream.close();
            } else {
                // For other methods, checkArgument is given the condition that the length is zero;
                // a GET with length 10, or with unknown length -1, fails that condition.
                CollectionUtils.checkArgument(contentLength == 0, "%s with non-zero content length is not supported", requestMethod);
            }
        }
        try {
            // The ConnectionResponse constructor reads the status inside this try, so a failure
            // there also disconnects before rethrowing.
            httpURLConnection.connect();
            return new ConnectionResponse(httpURLConnection);
        } catch (Throwable throwable) {
            httpURLConnection.disconnect();
            throw throwable;
        }
    }
}
