/*
 * Holds the units returned for one type by the unit query.
 */
package com.evraria.module_main.api

data class ResultDanweiUnit(
    var list:List<ResultDanweiUnitEntity>
)
