/*
 * Common response wrapper: status code, message and a typed result per request.
 */
package com.evraria.module_main.api

data class TBaseRequestEntity<T>(
    var code:Int,
    var msg:String,
    var result:T
)
