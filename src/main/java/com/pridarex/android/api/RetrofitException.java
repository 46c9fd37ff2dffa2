/*
 * Unchecked exception that carries a failure's kind and, for HTTP failures, the retrofit Response,
 * so subscribers can branch on getKind() and read the error body. The three static factories fix
 * how kind, message, response and cause are paired.
 */
package com.pridarex.android.api;

import java.io.IOException;

import retrofit2.Response;

/**
 * A failed request, wrapped by RxErrorHandlingCallAdapterFactory. getResponse() is null unless the
 * kind is HTTP.
 */
public class RetrofitException extends RuntimeException {

    /**
     * NETWORK: no answer (IOException); HTTP: a non-2xx answer; UNEXPECTED: anything else.
     */
    public enum Kind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    public static RetrofitException httpError(Response response) {
        // The message is the status code and reason, such as "404 Not Found"; there is no cause,
        // because the call itself completed.
        return new RetrofitException(response.code() + " " + response.message(), response, Kind.HTTP, null);
    }

    public static RetrofitException networkError(IOException exception) {
        // The IOException is kept as the cause and its message is reused, which can be null.
        return new RetrofitException(exception.getMessage(), null, Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, Kind.UNEXPECTED, exception);
    }

    private final Response response;
    private final Kind kind;

    /**
     * Package-private, so code outside this package builds instances only through the factories.
     */
    RetrofitException(String message, Response response, Kind kind, Throwable exception) {
        super(message, exception);
        this.response = response;
        this.kind = kind;
    }

    public Response getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }
}
