// Stand-in for the lock maker's cloud client exception: a failed request (HTTP status and body;
// code 0 when no answer came).
package com.danalock.webservices.danaserver;

public class ApiException extends Exception {
    private final int code;
    private final String responseBody;

    public ApiException(int code, String responseBody) {
        super("HTTP " + code + (responseBody != null ? ": " + responseBody : ""));
        this.code = code;
        this.responseBody = responseBody;
    }

    public int getCode() {
        return code;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
