package com.evraria.module_main.api

/**
 * One unit category: name is the tab's text, type is sent to unitquery and index.
 */
data class ResultDanweiTypeEntity(
    // 类型名称
    var name: String,
    // 类型编码
    var type: String
)
