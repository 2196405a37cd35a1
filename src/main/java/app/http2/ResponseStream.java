/*
 * Input stream over a response body that counts the bytes read and, on reaching end of stream,
 * checks the count against the response's Content-Length.
 */
package app.http2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResponseStream extends FilterInputStream {
    public final ConnectionResponse response;
    public long bytesRead = 0;

    public ResponseStream(ConnectionResponse connectionResponse, InputStream inputStream) {
        super(inputStream);
        this.response = connectionResponse;
    }

    public final void checkContentLength() throws IOException {
        String headerField = this.response.connection.getHeaderField("Content-Length");
        long contentLength = headerField == null ? -1L : Long.parseLong(headerField);
        // There is no check when the header is absent or nothing was read. Otherwise, fewer bytes
        // than declared throws; for example, Content-Length 100 with end of stream after 60 bytes.
        if (contentLength == -1 || this.bytesRead == 0 || this.bytesRead >= contentLength) {
            return;
        }
        throw new IOException("Connection closed prematurely: bytesRead = " + this.bytesRead + ", Content-Length = " + contentLength);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // FilterInputStream.read(byte[]) calls this method, so reads through it are counted too.
        int count = this.in.read(buffer, offset, length);
        if (count == -1) {
            checkContentLength();
        } else {
            this.bytesRead += count;
        }
        return count;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int value = this.in.read();
        if (value == -1) {
            checkContentLength();
        } else {
            this.bytesRead++;
        }
        return value;
    }
}
