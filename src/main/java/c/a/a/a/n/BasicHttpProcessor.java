package c.a.a.a.n;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.HttpRequestInterceptor;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpResponseInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps ordered lists of request and response interceptors and runs them in turn.
 */
@Deprecated
public final class BasicHttpProcessor implements
        cz.msebera.android.httpclient.protocol.HttpProcessor, Cloneable {

    /**
     * The request interceptors.
     */
    protected final List<HttpRequestInterceptor> requestInterceptors = new ArrayList<>();

    /**
     * The response interceptors.
     */
    protected final List<HttpResponseInterceptor> responseInterceptors = new ArrayList<>();


    /**
     * Obtains the current count of request interceptors.
     *
     * @return the count of request interceptors
     */
    public int getRequestInterceptorCount() {
        // Counts only request interceptors; response interceptors are counted by
        // getResponseInterceptorCount().
        return this.requestInterceptors.size();
    }


    /**
     * Obtains a request interceptor.
     *
     * @param index the index of the interceptor,
     *              from 0 up to interceptor count - 1
     *
     * @return the interceptor at the given index, or
     *         {@code null} if the index is out of range
     */
    public HttpRequestInterceptor getRequestInterceptor(int index) {

        // An out-of-range index returns null rather than throwing, so callers must check the
        // result.
        if ((index < 0) || (index >= this.requestInterceptors.size()))
            return null;

        return this.requestInterceptors.get(index);
    }



    /**
     * Replaces the interceptor lists of the target with copies of this instance's lists.
     *
     * @param target    the list of interceptors to copy to
     */
    protected void copyInterceptors(BasicHttpProcessor target) {

        // The target's previous interceptors are dropped, not merged with these.
        target.requestInterceptors.clear();
        // Only the list entries are copied, so both instances hold the same interceptor objects.
        target.requestInterceptors.addAll(this.requestInterceptors);

        target.responseInterceptors.clear();
        target.responseInterceptors.addAll(this.responseInterceptors);
    }


    @Override
    public void process(HttpRequest request,
                  cz.msebera.android.httpclient.protocol.HttpContext context)
            throws HttpException, java.io.IOException {
        // Interceptors run in list order, and an exception from one stops the ones after it.
        for (final HttpRequestInterceptor requestInterceptor : this.requestInterceptors) {
            requestInterceptor.process(request, context);
        }
    }


    public final void addInterceptor(final HttpRequestInterceptor itcp) {
        // Same as addRequestInterceptor(itcp): a null interceptor is ignored.
        addRequestInterceptor(itcp);
    }


    public final void addInterceptor(final HttpRequestInterceptor itcp,
                        final int index) {
        // Same as addRequestInterceptor(itcp, index): a null interceptor is ignored even when the
        // index is out of range.
        addRequestInterceptor(itcp, index);
    }



    @Override
    public void process(HttpResponse response, cz.msebera.android.httpclient.protocol.HttpContext context) throws HttpException, java.io.IOException {
        // Response interceptors also run in list order, and an exception from one stops the rest.
        for (final HttpResponseInterceptor responseInterceptor : this.responseInterceptors) {
            responseInterceptor.process(response, context);
        }
    }


    public final void addInterceptor(final HttpResponseInterceptor itcp) {
        addResponseInterceptor(itcp);
    }



    /**
     * Obtains the current count of response interceptors.
     *
     * @return the count of response interceptors
     */
    public int getResponseInterceptorCount() {
        return this.responseInterceptors.size();
    }


    /**
     * Obtains a response interceptor.
     *
     * @param index the index of the interceptor,
     *              from 0 up to interceptor count - 1
     *
     * @return the interceptor at the given index, or
     *         {@code null} if the index is out of range
     */
    public HttpResponseInterceptor getResponseInterceptor(int index) {

        // An out-of-range index returns null rather than throwing.
        if ((index < 0) || (index >= this.responseInterceptors.size()))
            return null;

        return this.responseInterceptors.get(index);
    }


    /**
     * Adds a request interceptor at the end of the list.
     * A {@code null} interceptor is ignored.
     *
     * @param itcp      the request interceptor to be added
     */
    public void addRequestInterceptor(final HttpRequestInterceptor itcp) {

        if (itcp == null)
            return;

        this.requestInterceptors.add(itcp);
    }


    /**
     * Adds a request interceptor at a particular index.
     * Position 0 indicates the top of the list.
     * A {@code null} interceptor is ignored.
     *
     * @param itcp          the request interceptor to be added
     * @param index         the index at which the interceptor
     *                      is to be added
     */
    public void addRequestInterceptor(final HttpRequestInterceptor itcp,
                  final int index) {

        if (itcp == null)
            return;

        // Valid indexes run from 0 to the current size, and the size appends at the end. Any other
        // index makes ArrayList throw IndexOutOfBoundsException.
        this.requestInterceptors.add(index, itcp);
    }


    /**
     * Adds a response interceptor at the end of the list.
     * A {@code null} interceptor is ignored.
     *
     * @param itcp      the response interceptor to be added
     */
    public void addResponseInterceptor(final HttpResponseInterceptor itcp) {

        if (itcp == null)
            return;

        this.responseInterceptors.add(itcp);
    }


    /**
     * Creates a copy of this instance.
     * The interceptors themselves are not cloned.
     *
     * @return a copy of this instance
     */
    @Override
    public Object clone()
            throws CloneNotSupportedException {

        // A new instance, so the copy has lists of its own rather than the shared final ones.
        final BasicHttpProcessor clone = new BasicHttpProcessor();
        copyInterceptors(clone);

        return clone;
    }


}
