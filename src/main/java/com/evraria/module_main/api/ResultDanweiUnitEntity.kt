/*
 * One unit as a symbol plus display name, one per adapter row.
 */
package com.evraria.module_main.api

data class ResultDanweiUnitEntity(
    // 单位符号
    var unit: String,
    // 单位名称
    var name: String
)
