/*
 * Holds the converted amount from the exchange-rate request as text.
 */
package com.evraria.module_main.api

data class ResultFxrate(
    // 金额
    var money: String

)
