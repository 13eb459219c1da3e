package com.evraria.module_main.api

/**
 * Value comes back as a string, so callers parse it before doing arithmetic.
 */
data class ResulDanweiHuansuan(
    // 换算后的值
    var value: String,
    // 换算后的单位
    var unit: String,
    // 单位所属类型
    var type: String,
    // 提示信息
    var tip: String
)
