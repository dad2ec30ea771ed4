/*
 * Wraps a response's data and header so a caller can test for a null payload and still read the
 * header. get throws NoSuchElementException when the data is null, while getIncludeNull returns it
 * as is.
 */
package com.calledex.agency.common.http.response;

import java.util.NoSuchElementException;

public class Optional<M> {
    private final M optional;
    private HttpResult.HeaderBean header;

    public Optional(M optional, HttpResult.HeaderBean header) {
        this.optional = optional;
        this.header = header;
    }

    public boolean isEmpty() {
        return optional == null;
    }

    public M get() {
        if (optional == null) {
            throw new NoSuchElementException("No value present");
        }
        return optional;
    }

    public HttpResult.HeaderBean getHeader() {
        return header;
    }

    public Object getIncludeNull() {
        return optional;
    }

}
