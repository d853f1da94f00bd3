package com.bribevel.CuckooTechApp.network;

import java.io.IOException;

import retrofit2.HttpException;
import rx.functions.Action1;

/**
 * onError handler of a server call: sorts the failure into an HTTP status, a lost connection
 * (any IOException) or anything else, including exceptions thrown by the onNext handler.
 */
public abstract class ApiFail implements Action1<Throwable> {

    @Override
    public void call(Throwable e) {
        if (e instanceof HttpException) {
            httpStatus(new HttpErrorResponse(((HttpException) e).response()));
        } else if (e instanceof IOException) {
            noNetworkError();
        } else {
            unknownError(e);
        }
    }

    public abstract void httpStatus(HttpErrorResponse response);

    public abstract void noNetworkError();

    public abstract void unknownError(Throwable e);
}
