package com.evraria.lib_network.discory

import io.reactivex.Observable

/**
 * What the API services return: the Observable that Retrofit's RxJava2 adapter makes of a call.
 */
typealias AndroidObservable<T> = Observable<T>
