package com.bribevel.CuckooTechApp.network;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Mosby view of a screen that makes one kind of server call. Written in Java so implementers may
 * take {@code T} as nullable or non-null in {@link #success}.
 */
public interface BaseView<T> extends MvpView {

    void success(T response);

    void fail(String message);

    void noInternet();

    void showLoading();

    void hideLoading();
}
