/*
 * Runs a unit conversion screen. On start it fetches the unit categories and shows one tab per
 * category. For the chosen category it fetches the units and preselects the first two as source
 * and target. Tapping either unit label opens a bottom sheet of the current units, and the enter
 * button sends the parsed number with both unit codes and danweiType to a conversion request whose
 * result can be tapped to copy. Each request runs on the io scheduler and delivers on the main
 * thread, so the listeners and callbacks that touch the shared fields run on the main thread.
 */
package com.evraria.module_main.activity

import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_network.discory.DefaultObserver
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.module_main.R
import com.evraria.module_main.adapter.BasexC5DanweiAdapter
import com.evraria.module_main.api.APIService
import com.evraria.module_main.api.ResulDanweiHuansuan
import com.evraria.module_main.api.ResultDanweiType
import com.evraria.module_main.api.ResultDanweiTypeEntity
import com.evraria.module_main.api.ResultDanweiUnit
import com.evraria.module_main.api.ResultDanweiUnitEntity
import com.evraria.module_main.api.TBaseRequestEntity
import com.evraria.module_main.databinding.ActivityDwhsBinding
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 单位换算
 */
class DwhsActivity : BaseViewModelActivity<ActivityDwhsBinding, BaseViewModel>() {

    /**
     * Categories in tab order. While this is null or empty the categories have not loaded, so
     * selecting a tab retries the fetch instead of indexing into it.
     */
    var danweiTypeList: List<ResultDanweiTypeEntity>? = ArrayList()
    /**
     * Units of the selected category. It is set to null each time a new category is requested, so
     * the picker refuses to open until the matching reply arrives.
     */
    var danweiUnitList: List<ResultDanweiUnitEntity>? = ArrayList()
    var isDanweiFrom = true //当前弹出选择器是给from还是to赋值
    var isHuilvFrom = true

    /**
     * Unit codes, not display names, are what the conversion request sends. They stay empty until
     * a unit reply fills them, and the enter button checks for that.
     */
    var danweiFrom = ""
    var danweiTo = ""
    /**
     * Category of the latest unit request. Each unit reply is compared with it so that a stale
     * reply cannot overwrite the units.
     */
    var danweiType = ""

    var huilvFrom = ""
    var huilvTo = ""

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityDwhsBinding {
        return ActivityDwhsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        sendRequestDanweiType()
        binding.tvDanweiOutput.visibility = View.INVISIBLE
        binding.tlDanweiType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // tab.position indexes danweiTypeList, which holds only because the tabs are built
                // from this same list in the same order.
                if (!danweiTypeList.isNullOrEmpty()) {
                    danweiUnitList = null
                    danweiType = danweiTypeList!![tab.position].type
                    sendRequestDanweiUnit(danweiTypeList!![tab.position].type)
                } else {
                    toastShort("数据获取失败，请稍后重试")
                    sendRequestDanweiType()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.tvDanweiFrom.setOnClickListener {
            isDanweiFrom = true
            showDanweiUnitDialog()
        }
        binding.tvDanweiTo.setOnClickListener {
            isDanweiFrom = false
            showDanweiUnitDialog()
        }
        // Text and code are swapped together so each label stays paired with its code. For
        // example, from metre and to foot becomes from foot and to metre, and the next conversion
        // runs in the new direction.
        binding.ivDanweiChange.setOnClickListener {
            // 交换to和from的值
            val tempValue = binding.tvDanweiTo.text.toString()
            binding.tvDanweiTo.text = binding.tvDanweiFrom.text.toString()
            binding.tvDanweiFrom.text = tempValue
            val tempUnit = danweiTo
            danweiTo = danweiFrom
            danweiFrom = tempUnit
        }
        binding.tvDanweiEnter.setOnClickListener {
            // Both codes are empty until a unit reply arrives, which can happen if the category or
            // unit fetch failed. A retry is triggered instead of sending empty units.
            if (danweiFrom.isEmpty() || danweiTo.isEmpty()) {
                toastShort("数据获取失败，请稍后重试")
                sendRequestDanweiType()
                return@setOnClickListener
            }
            val input = binding.etDanweiInput.text.toString()
            var number: Float
            // Input that does not parse, such as "abc" or an empty field, becomes 0 and the field
            // is rewritten to "0.0", so the request still goes out and converts zero.
            try {
                number = input.toFloat()
            } catch (e: Exception) {
                number = 0f
                binding.etDanweiInput.text = Editable.Factory.getInstance().newEditable("0.0")
            }
            sendRequestDanweiHuansuan(number, danweiFrom, danweiTo, danweiType)
        }
        binding.tvDanweiOutput.setOnClickListener {
            ClipboardUtils.copyText(binding.tvDanweiOutput.text.toString())
            toastShort("已复制到剪贴板")
        }
    }

    private fun showDanweiUnitDialog() {
        // The sheet needs the units of the current category. They are null between a category
        // change and its unit reply.
        if (danweiUnitList.isNullOrEmpty()) {
            toastShort("数据获取失败")
            return
        }
        BottomDialog("", "", object : OnBindView<BottomDialog>(R.layout.dialog_basex_c5_huansuan_unit) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val rvList = v.findViewById<RecyclerView>(R.id.rv_list)
                val mAdapter = BasexC5DanweiAdapter()
                rvList.layoutManager = LinearLayoutManager(this@DwhsActivity)
                rvList.adapter = mAdapter
                // The adapter gets a new mutable copy, so later replacement of danweiUnitList does
                // not change an open sheet.
                mAdapter.refreshData(danweiUnitList!!.toMutableList())
                mAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<ResultDanweiUnitEntity> {
                    override fun itemClick(view: View, position: Int, data: ResultDanweiUnitEntity) {
                        // isDanweiFrom is read at tap time and holds whichever label opened the
                        // sheet. The picked unit's name goes to the label and its code to the
                        // matching field.
                        if (isDanweiFrom) {
                            binding.tvDanweiFrom.text = data.name
                            danweiFrom = data.unit
                        } else {
                            binding.tvDanweiTo.text = data.name
                            danweiTo = data.unit
                        }
                        dialog.dismiss()
                    }
                })
            }
        }).setMinHeight((ScreenUtils.getAppScreenHeight() * 0.5).toInt())
            .setMaxHeight((ScreenUtils.getAppScreenHeight() * 0.5).toInt())
            .show()
    }


    /**
     * Sends one conversion request. On a code other than 200 it shows the server message and
     * leaves the previous output as it was. The output view becomes visible only after the first
     * successful reply.
     */
    fun sendRequestDanweiHuansuan(num: Float, from: String, to: String, type: String) {
        val apiService = RetrofitUtils.getRetrofitBuilder("https://apis.tianapi.com").build().create(APIService::class.java)
        apiService.sendRequestDanweiHuansuan(num, from, to, type).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<TBaseRequestEntity<ResulDanweiHuansuan>>() {
                override fun onSuccess(response: TBaseRequestEntity<ResulDanweiHuansuan>) {
                    if (response.code != 200) {
                        toastShort(response.msg)
                        return
                    }
                    binding.tvDanweiOutput.visibility = View.VISIBLE
                    binding.tvDanweiOutput.text = response.result.value
                }

                override fun onError(message: String) {
                    toastShort(message)
                }
            })
    }

    /**
     * Loads the categories, rebuilds the tabs, then selects the first category by setting
     * danweiType and requesting its units. It is called at start and again as a retry from the tab
     * and enter handlers.
     */
    fun sendRequestDanweiType() {
        val apiService = RetrofitUtils.getRetrofitBuilder("https://apis.tianapi.com").build().create(APIService::class.java)
        apiService.sendRequestDanweiType().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<TBaseRequestEntity<ResultDanweiType>>() {
                override fun onSuccess(response: TBaseRequestEntity<ResultDanweiType>) {
                    if (response.code != 200) {
                        toastShort(response.msg)
                        return
                    }
                    // A retry reloads the list, so the old tabs go before the new ones are added.
                    danweiTypeList = response.result.list.toMutableList()
                    // Tabs from any earlier load are removed so that tab positions keep matching
                    // the indices of the new list.
                    binding.tlDanweiType.removeAllTabs()
                    danweiTypeList?.forEach {
                        binding.tlDanweiType.addTab(
                            binding.tlDanweiType.newTab().setText(it.name)
                        )
                    }
                    danweiUnitList = null
                    // Indexing [0] assumes the reply holds at least one category.
                    danweiType = danweiTypeList!![0].type
                    sendRequestDanweiUnit(danweiTypeList!![0].type)

                }
                override fun onError(message: String) {
                    toastShort(message)
                }
            })
    }

    /**
     * Loads the units for one category. The first two units of an accepted reply become the
     * defaults, so the reply must hold at least two entries.
     */
    fun sendRequestDanweiUnit(type: String) {
        val apiService = RetrofitUtils.getRetrofitBuilder("https://apis.tianapi.com").build().create(APIService::class.java)
        apiService.sendRequestDanweiUnit(type).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<TBaseRequestEntity<ResultDanweiUnit>>() {
                override fun onSuccess(response: TBaseRequestEntity<ResultDanweiUnit>) {
                    if (response.code != 200) {
                        toastShort(response.msg)
                        return
                    }
                    // A reply for a category that is no longer selected is dropped.
                    if (type != danweiType) return
                    danweiUnitList = response.result.list.toMutableList()
                    // Defaults: for units [A, B, C], from shows A with A's code and to shows B
                    // with B's code.
                    binding.tvDanweiFrom.text = danweiUnitList!![0].name
                    danweiFrom = danweiUnitList!![0].unit
                    binding.tvDanweiTo.text = danweiUnitList!![1].name
                    danweiTo = danweiUnitList!![1].unit
                }

                override fun onError(message: String) {
                    toastShort(message)
                }
            })
    }


}
