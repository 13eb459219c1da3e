package com.evraria.module_main.api

import com.evraria.lib_network.discory.AndroidObservable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every call adds the key query parameter by default, so callers never pass it.
 */
interface APIService {


    companion object {
        /**
         * Shared default for every request's key parameter; all four endpoints send this same
         * value.
         */
        private const val T_API_KEY = "YOUR_API_KEY"
    }

    /**
     * @param fromcoin 换算前币种编码,例如: RMB
    人民币;USD 美元;EUR 欧元;HKD 港币;JPY 日元;
     * @param tocoin 换算后币种,需和换算币种编码一致,例如USD
     * @param money 金额
     */
    @GET("/fxrate/index")
    fun sendRequestFxrate(
        @Query("fromcoin") fromcoin: String? = null,
        @Query("tocoin") tocoin: String? = null,
        @Query("money") money: Int? = null,
        @Query("key") key: String = T_API_KEY
    ): AndroidObservable<TBaseRequestEntity<ResultFxrate>>

    /**
     * 查询单位类型列表
     */
    @GET("/convertunits/typelist")
    fun sendRequestDanweiType(
        @Query("key") key: String = T_API_KEY
    ): AndroidObservable<TBaseRequestEntity<ResultDanweiType>>

    /**
     * 查询某类型下的单位
     */
    @GET("/convertunits/unitquery")
    fun sendRequestDanweiUnit(
        @Query("type") type:String? = null,
        @Query("key") key: String = T_API_KEY
    ): AndroidObservable<TBaseRequestEntity<ResultDanweiUnit>>

    /**
     * @param num 要转换的单位数量
     * @param from 源单位,英文编写 例如serves
     * @param to 要转换的单位,英文编写例如 swimming pool
     * @param type 单位类型,若单位系统没有说明type项,那该单位可以和所有类型转换
     * @param round 小数精度,默认2
     */
    @GET("/convertunits/index")
    fun sendRequestDanweiHuansuan(
        @Query("num") num: Float? = null,
        @Query("from") from:String? = null,
        @Query("to") to:String? = null,
        @Query("type") type:String? = null,
        @Query("round") round: Int = 2,
        @Query("key") key: String = T_API_KEY
    ): AndroidObservable<TBaseRequestEntity<ResulDanweiHuansuan>>




}
