package com.quarevik.retrofit;

import android.content.Context;

import com.quarevik.customViews.ProgressDialog;
import com.quarevik.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call whose success goes to {@link #onSuccess}; an error answer or a failure is shown in a
 * dialog on the given context. The progress dialog is dismissed first unless told otherwise.
 */
public abstract class DialogCallback<T> implements Callback<T>, ResponseHandler.ResponseHandlerCallBack {

    private final Context context;
    private final boolean dismissProgress;

    public DialogCallback(Context context) {
        this(context, true);
    }

    /**
     * dismissProgress false leaves the progress dialog alone (the call shows none of its own).
     */
    public DialogCallback(Context context, boolean dismissProgress) {
        this.context = context;
        this.dismissProgress = dismissProgress;
    }

    public abstract void onSuccess(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (dismissProgress) {
            ProgressDialog.dismissProgressDialog();
        }
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            ResponseHandler.Handle(response, this);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (dismissProgress) {
            ProgressDialog.dismissProgressDialog();
        }
        ResponseHandler.Handle(t, this);
    }

    @Override
    public void onResponseHandled(StandardResponse response) {
        CommonUtils.showDialog(context, response.getMessage());
    }
}
