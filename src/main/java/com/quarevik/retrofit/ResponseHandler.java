package com.quarevik.retrofit;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Turns a failed call into a StandardResponse whose message can be shown to the user. The
 * callback runs at once, on the caller's thread, always with a non-null StandardResponse.
 */
public class ResponseHandler {

    public interface ResponseHandlerCallBack {
        void onResponseHandled(StandardResponse response);
    }

    /**
     * A reply with an error status: the message of its error body, or a general text when the
     * body has none.
     */
    public static void Handle(Response<?> response, ResponseHandlerCallBack callBack) {
        StandardResponse standardResponse = null;
        try {
            if (response.errorBody() != null) {
                standardResponse = new Gson().fromJson(response.errorBody().string(), StandardResponse.class);
            }
        } catch (Exception ignored) {
            // not JSON: fall through to the general text
        }
        if (standardResponse == null || standardResponse.getMessage() == null || standardResponse.getMessage().isEmpty()) {
            standardResponse = new StandardResponse("Something went wrong (error " + response.code() + "). Please try again.");
        }
        callBack.onResponseHandled(standardResponse);
    }

    /**
     * A call that failed: an HTTP error is handled from its reply, anything else gets a text for
     * its kind of failure.
     */
    public static void Handle(Throwable t, ResponseHandlerCallBack callBack) {
        if (t instanceof HttpException && ((HttpException) t).response() != null) {
            Handle(((HttpException) t).response(), callBack);
            return;
        }
        String message;
        if (t instanceof ConnectException) {
            message = "Could not connect to the server. Please check your connection and try again.";
        } else if (t instanceof SocketTimeoutException) {
            message = "The server took too long to answer. Please try again.";
        } else if (t instanceof UnknownHostException) {
            message = "No internet connection. Please check your connection and try again.";
        } else if (t instanceof IOException) {
            message = "A network error occurred. Please try again.";
        } else {
            message = "Unexpected answer from the server. Please try again.";
        }
        callBack.onResponseHandled(new StandardResponse(message));
    }
}
