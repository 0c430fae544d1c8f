package com.elrenor.winback.utils.io;

import com.elrenor.winback.utils.lang.EmptyUtils;

import java.util.Collection;
import java.util.Map;

public class Request{
    public final String url;
    public final Map<String, String> headerFields;
    public final Object body;

    public Request(final String url, final Map<String, String> headerFields, final Object body) {
        this.url = url;
        this.headerFields = headerFields;
        this.body = body;
    }

    public boolean hasBody() {
        return body != null
                && (body instanceof Map
                ? EmptyUtils.isNotEmpty((Map) body)
                : EmptyUtils.isNotEmpty((Collection) body));
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Request other = (Request) o;

        if (body != null ? !body.equals(other.body) : other.body != null) return false;
        if (headerFields != null ? !headerFields.equals(other.headerFields) : other.headerFields != null)
            return false;
        return !(url != null ? !url.equals(other.url) : other.url != null);
    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (headerFields != null ? headerFields.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Request{" +
                "url='" + url + '\'' +
                ", headerFields=" + headerFields +
                ", body=" + body +
                '}';
    }
}
