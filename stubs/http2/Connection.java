// Stand-in for okhttp3.internal.http2.Http2Connection as the decompiled
// datastore.DataStoreFactory (its ping lambda) reaches it: writer.sendFrame(payload1, payload2,
// reply) = writePing, fail(e) = the connection's failure path. Both hand on to the real connection.
package http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public class Connection {
    public final Http2Connection connection;
    public final Writer writer;

    public Connection(Http2Connection connection) {
        this.connection = connection;
        this.writer = new Writer();
    }

    /* Closes the connection with PROTOCOL_ERROR on both sides */
    public void fail(IOException e) {
        this.connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
    }

    public final class Writer {
        public void sendFrame(int payload1, int payload2, boolean reply) throws IOException {
            Connection.this.connection.writePing(reply, payload1, payload2);
        }
    }
}
