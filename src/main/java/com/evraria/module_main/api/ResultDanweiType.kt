/*
 * Holds the unit types returned by the type-list request.
 */
package com.evraria.module_main.api

data class ResultDanweiType(
    var list:List<ResultDanweiTypeEntity>
)
