package com.bribevel.CuckooTechApp.network;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A non-2xx answer: the Retrofit response and its error body as text (null if there is none).
 * Retrofit buffers error bodies, so reading it here does no network I/O.
 */
public class HttpErrorResponse {

    private final Response<?> response;
    private final String error;

    public HttpErrorResponse(Response<?> response) {
        this.response = response;
        String text = null;
        ResponseBody body = response == null ? null : response.errorBody();
        if (body != null) {
            try {
                text = body.string();
            } catch (IOException ignored) {
                // the text stays null
            }
        }
        this.error = text;
    }

    public Response<?> getResponse() {
        return response;
    }

    public String getError() {
        return error;
    }
}
