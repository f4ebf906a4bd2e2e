package com.elvedex.rpc.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands a successful response's body to onSuccess; an HTTP error status, or a failed call, goes to
 * onError.
 */
public abstract class ResponseCallback<T> implements Callback<T> {
    private static final Logger LOG = LoggerFactory.getLogger("ResponseCallback");

    public abstract void onSuccess(T body);

    public void onError(Call<T> call, boolean isHttpError) {
        LOG.info("request {} failed, http error: {}", call.request().url(), isHttpError);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onError(call, true);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(call, false);
    }
}
