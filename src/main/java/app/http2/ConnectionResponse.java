/*
 * Wraps a finished HttpURLConnection as the Google HTTP client's LowLevelHttpResponse. The
 * constructor reads the status code, reason phrase and all headers once; the body, content type,
 * length and status line are read from the connection on demand. Headers are flattened into two
 * parallel lists that getHeaderName and getHeaderValue index together.
 */
package app.http2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.api.client.http.LowLevelHttpResponse;

public final class ConnectionResponse extends LowLevelHttpResponse {
    public final HttpURLConnection connection;
    public final ArrayList headerNames = new ArrayList();
    public final ArrayList headerValues = new ArrayList();
    public final int statusCode;
    public final String statusMessage;

    public ConnectionResponse(HttpURLConnection httpURLConnection) throws IOException {
        this.connection = httpURLConnection;
        int responseCode = httpURLConnection.getResponseCode();
        // HttpURLConnection reports -1 when no status code can be read from the response; that
        // case is stored as 0.
        this.statusCode = responseCode == -1 ? 0 : responseCode;
        this.statusMessage = httpURLConnection.getResponseMessage();
        for (Map.Entry<String, List<String>> entry : httpURLConnection.getHeaderFields().entrySet()) {
            String key = entry.getKey();
            // The null key is the status line and is skipped. A header with several values becomes
            // one entry per value, so two Set-Cookie values give two entries with the same name.
            if (key != null) {
                for (String value : entry.getValue()) {
                    if (value != null) {
                        this.headerNames.add(key);
                        this.headerValues.add(value);
                    }
                }
            }
        }
    }

    @Override // support.LowLevelResponse
    public final void disconnect() {
        this.connection.disconnect();
    }

    @Override // support.LowLevelResponse
    public final InputStream getContent() {
        HttpURLConnection httpURLConnection = this.connection;
        InputStream inputStream;
        try {
            // getInputStream throws for error statuses such as 404, so the error body is read
            // instead; when there is none, null is returned.
            inputStream = httpURLConnection.getInputStream();
        } catch (IOException ignored) {
            inputStream = httpURLConnection.getErrorStream();
        }
        if (inputStream == null) {
            return null;
        }
        // Wrapped so that reading to the end can detect a body shorter than its Content-Length.
        return new ResponseStream(this, inputStream);
    }

    @Override // support.LowLevelResponse
    public final String getContentEncoding() {
        return this.connection.getContentEncoding();
    }

    /**
     * The Content-Length header as a number, or -1 when the server sent none.
     */
    @Override
    public final long getContentLength() {
        String contentLength = this.connection.getHeaderField("Content-Length");
        // A malformed header value makes Long.parseLong throw NumberFormatException.
        return contentLength == null ? -1 : Long.parseLong(contentLength);
    }

    @Override // support.LowLevelResponse
    public final String getContentType() {
        return this.connection.getHeaderField("Content-Type");
    }

    @Override // support.LowLevelResponse
    public final int getHeaderCount() {
        return this.headerNames.size();
    }

    @Override // support.LowLevelResponse
    public final String getHeaderName(int index) {
        return (String) this.headerNames.get(index);
    }

    @Override // support.LowLevelResponse
    public final String getHeaderValue(int index) {
        return (String) this.headerValues.get(index);
    }

    @Override // support.LowLevelResponse
    public final String getReasonPhrase() {
        return this.statusMessage;
    }

    @Override // support.LowLevelResponse
    public final int getStatusCode() {
        return this.statusCode;
    }

    @Override // support.LowLevelResponse
    public final String getStatusLine() {
        // Header field 0 is the status line; anything not starting with HTTP/1. is reported as
        // null.
        String headerField = this.connection.getHeaderField(0);
        if (headerField == null || !headerField.startsWith("HTTP/1.")) {
            return null;
        }
        return headerField;
    }
}
