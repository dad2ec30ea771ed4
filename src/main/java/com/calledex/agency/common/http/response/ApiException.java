package com.calledex.agency.common.http.response;

/**
 * A response whose header.returnCode is not "0": the code, the header's msg as the message, and
 * the response's data, which some failures carry as a typed bean.
 */
public class ApiException extends RuntimeException {

    private final String code;
    private final Object data;

    public ApiException(String code, String message) {
        this(code, message, null);
    }

    public ApiException(String code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
