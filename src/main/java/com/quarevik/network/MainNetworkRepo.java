/*
 * Base network repository that fetches the web view link list and hands it to MainPresenter's
 * getUrlListSuccessful. BookingRepo extends it, passing its own presenter to this constructor.
 */
package com.quarevik.network;

import android.content.Context;

import com.quarevik.model.WebViewList;
import com.quarevik.presenter.MainPresenter;
import com.quarevik.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainNetworkRepo {

  private Context context;
  private MainPresenter mainPresenter;

  public MainNetworkRepo(MainPresenter mainPresenter) {
    this.mainPresenter = mainPresenter;
    // The context is captured once from the presenter and passed to RestClient for every later
    // call.
    this.context = mainPresenter.getContext();
  }

  /**
   * Only a 2xx reply reaches the presenter. An error status or a transport failure ends silently,
   * with no dialog, alert or retry, unlike the booking requests.
   */
  public void getUrlList() {
    RestClient.getWebServices(context).getWebViewLinks().enqueue(new Callback<WebViewList>() {
      @Override
      public void onResponse(Call<WebViewList> call, Response<WebViewList> response) {
        if (response.isSuccessful()) {
          WebViewList webViewList = response.body();
          mainPresenter.getUrlListSuccessful(webViewList);
        }
      }

      @Override
      public void onFailure(Call<WebViewList> call, Throwable t) {

      }
    });
  }
}
