/*
 * Checks two HTTP request-processing pieces in this package. RequestTargetHost adds a Host header
 * from the context's target host only when the request lacks one; it refuses a missing target
 * under HTTP/1.1 but lets HTTP/1.0 through with no header. BasicHttpProcessor runs its request
 * interceptors in list order and honours an insert index. It skips a null interceptor, answers an
 * out-of-range index with null, and clones into a processor with the same count.
 */
package c.a.a.a.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.HttpRequestInterceptor;
import cz.msebera.android.httpclient.HttpVersion;
import cz.msebera.android.httpclient.ProtocolException;
import cz.msebera.android.httpclient.message.BasicHttpRequest;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpCoreContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The request Host interceptor and the ordered interceptor list. */
public class InterceptorsTest {

    @Test
    public void hostIsAddedFromTheTargetOnlyWhenAbsent() throws Exception {
        HttpCoreContext context = HttpCoreContext.create();
        context.setAttribute(HttpCoreContext.HTTP_TARGET_HOST, new HttpHost("127.0.0.1", 8765));
        HttpRequest request = new BasicHttpRequest("GET", "/webservice/cardsUrl/");
        new RequestTargetHost().process(request, context);
        assertEquals("127.0.0.1:8765", request.getFirstHeader("Host").getValue());

        // A request that already names its Host keeps that value, and no second Host header is
        // added.
        HttpRequest named = new BasicHttpRequest("GET", "/");
        named.addHeader("Host", "given");
        new RequestTargetHost().process(named, context);
        assertEquals(1, named.getHeaders("Host").length);
        assertEquals("given", named.getFirstHeader("Host").getValue());
    }

    @Test
    public void noTargetIsRefusedUnderHttp11ButPassesUnderHttp10() throws Exception {
        try {
            // A bare BasicHttpContext has no target host attribute, so an HTTP/1.1 request gets a
            // ProtocolException with exactly this message.
            new RequestTargetHost().process(new BasicHttpRequest("GET", "/", HttpVersion.HTTP_1_1), new BasicHttpContext());
            fail("a request with no target must be refused");
        } catch (ProtocolException expected) {
            assertEquals("Target host missing", expected.getMessage());
        }
        // The same missing target under HTTP/1.0 passes without an exception and without adding a
        // header.
        HttpRequest old = new BasicHttpRequest("GET", "/", HttpVersion.HTTP_1_0);
        new RequestTargetHost().process(old, new BasicHttpContext());
        assertFalse(old.containsHeader("Host"));
    }

    @Test
    public void interceptorsRunInTheirListOrder() throws Exception {
        final List<String> ran = new ArrayList<>();
        BasicHttpProcessor list = new BasicHttpProcessor();
        list.addInterceptor(record(ran, "first"));
        list.addInterceptor(record(ran, "second"));
        // Index 0 inserts ahead of the two appended interceptors, so they run in the order zero,
        // first, second.
        list.addInterceptor(record(ran, "zero"), 0);
        // The null interceptor is not counted, so the count stays 3, and index 3 is past the end
        // and yields null rather than throwing.
        list.addInterceptor((HttpRequestInterceptor) null);
        assertEquals(3, list.getRequestInterceptorCount());
        assertNull(list.getRequestInterceptor(3));

        // process calls every request interceptor once with this request, and each recorded name
        // lands in ran in call order.
        list.process(new BasicHttpRequest("GET", "/"), new BasicHttpContext());
        assertEquals(java.util.Arrays.asList("zero", "first", "second"), ran);

        // A copy holds the same interceptors in lists of its own; the original keeps its own.
        BasicHttpProcessor copy = (BasicHttpProcessor) list.clone();
        assertEquals(3, copy.getRequestInterceptorCount());
        assertEquals(3, list.getRequestInterceptorCount());
    }

    /**
     * Each returned interceptor appends its name to the shared list each time it runs, which lets
     * the test read back the call order.
     */
    private static HttpRequestInterceptor record(final List<String> ran, final String name) {
        return (request, context) -> ran.add(name);
    }
}
