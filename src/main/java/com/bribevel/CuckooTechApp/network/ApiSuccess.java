package com.bribevel.CuckooTechApp.network;

import rx.functions.Action1;

/**
 * onNext handler of a server call. Written in Java so it also subscribes to observables of
 * nullable elements and callers may override {@code call} with either nullability.
 */
public abstract class ApiSuccess<T> implements Action1<T> {
}
