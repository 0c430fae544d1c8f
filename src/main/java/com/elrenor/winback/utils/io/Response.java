package com.elrenor.winback.utils.io;

import java.util.Map;

public class Response {
    public final int code;
    public final Map<String, String> headerFields;
    public final Object data;

    public Response(final int code, final Map<String, String> headerFields,
                    final Object data) {
        this.code = code;
        this.headerFields = headerFields;
        this.data = data;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Response other = (Response) o;

        if (code != other.code) return false;
        if (data != null ? !data.equals(other.data) : other.data != null) return false;
        return !(headerFields != null ? !headerFields.equals(other.headerFields) : other.headerFields != null);
    }

    @Override
    public int hashCode() {
        int result = code;
        result = 31 * result + (headerFields != null ? headerFields.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", headerFields=" + headerFields +
                ", data=" + data +
                '}';
    }
}
