package c.a.a.a.n;

import cz.msebera.android.httpclient.ProtocolException;
import cz.msebera.android.httpclient.ProtocolVersion;
import cz.msebera.android.httpclient.HttpConnection;
import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.HttpRequestInterceptor;
import cz.msebera.android.httpclient.HttpVersion;

import java.net.InetAddress;

/**
 * Adds the 'Host' header to a request that does not have one.
 */
public class RequestTargetHost  implements HttpRequestInterceptor  {

    @Override
    public void process(final HttpRequest request, final cz.msebera.android.httpclient.protocol.HttpContext context)
            throws ProtocolException {

        cz.msebera.android.httpclient.util.Args.notNull(request, "HTTP request");

        final cz.msebera.android.httpclient.protocol.HttpCoreContext clientContext =
                cz.msebera.android.httpclient.protocol.HttpCoreContext.adapt(context);

        final ProtocolVersion protoversion =
                request.getRequestLine().getProtocolVersion();
        final boolean connect =
                request.getRequestLine().getMethod().equalsIgnoreCase
                        ("CONNECT");

        // A CONNECT request is left without a Host header when protoversion.lessEquals(HTTP_1_0) holds.
        if (connect &&
                protoversion.lessEquals(HttpVersion.HTTP_1_0))
            return;

        if (!request.containsHeader("Host")) {
            // The target from the context comes first. The connection's remote address is only a
            // fallback.
            HttpHost target = clientContext.getTargetHost();
            if (target == null)
            {
                HttpConnection endpoint = clientContext.getConnection();
                if (endpoint instanceof cz.msebera.android.httpclient.HttpInetConnection)
                {
                    // Fall back to the remote address of the connection
                    final cz.msebera.android.httpclient.HttpInetConnection socketEndpoint = (cz.msebera.android.httpclient.HttpInetConnection) endpoint;
                    final InetAddress remoteAddress = socketEndpoint.getRemoteAddress();
                    final int remotePort = socketEndpoint.getRemotePort();
                    // getHostName may do a reverse name lookup on the address.
                    target = remoteAddress != null ? new HttpHost(remoteAddress.getHostName(), remotePort) : null;
                }
                if (target == null) {
                    // With no target found, this throws ProtocolException unless
                    // protoversion.lessEquals(HTTP_1_0) holds, in which case the request goes on
                    // without Host.
                    if (!protoversion.lessEquals(HttpVersion.HTTP_1_0))
                        throw new ProtocolException(
                                "Target host missing");
                    return;
                }
            }

            // Host is only added when absent, so an existing header is never replaced.
            request.addHeader("Host", target.toHostString()) ;

        }
    }
}
