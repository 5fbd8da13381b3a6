package c.a.a.a.n;

import c.a.a.a.C;
import c.a.a.a.D;
import c.a.a.a.j_2;
import c.a.a.a.o_2;
import c.a.a.a.r;
import c.a.a.a.s;
import c.a.a.a.w;

import java.net.InetAddress;

/**
 * Adds the 'Host' header to a request that does not have one.
 */
public class n  implements s  {

    @Override
    public void a(final r request, final e_2 context)
            throws C {

        c.a.a.a.o.a_2.a(request, "HTTP request");

        final f_2 clientContext =
                f_2.a(context);

        final D protoversion =
                request.getRequestLine().getProtocolVersion();
        final boolean connect =
                request.getRequestLine().getMethod().equalsIgnoreCase
                        ("CONNECT");

        // A CONNECT request is left without a Host header when protoversion.c(w.e) holds.
        if (connect &&
                protoversion.c(w.e))
            return;

        if (!request.containsHeader("Host")) {
            // The target from the context comes first. The connection's remote address is only a
            // fallback.
            o_2 target = clientContext.c();
            if (target == null)
            {
                j_2 endpoint = clientContext.a();
                if (endpoint instanceof c.a.a.a.p)
                {
                    // Fall back to the remote address of the connection
                    final c.a.a.a.p socketEndpoint = (c.a.a.a.p) endpoint;
                    final InetAddress remoteAddress = socketEndpoint.getRemoteAddress();
                    final int remotePort = socketEndpoint.getRemotePort();
                    // getHostName may do a reverse name lookup on the address.
                    target = remoteAddress != null ? new o_2(remoteAddress.getHostName(), remotePort) : null;
                }
                if (target == null) {
                    // With no target found, this throws C unless protoversion.c(w.e) holds, in
                    // which case the request goes on without Host.
                    if (!protoversion.c(w.e))
                        throw new C(
                                "Target host missing");
                    return;
                }
            }

            // Host is only added when absent, so an existing header is never replaced.
            request.addHeader("Host", target.d()) ;

        }
    }
}
