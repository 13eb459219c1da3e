/*
 * Fills each list row with a unit's symbol and name, and reports row taps to the inherited click
 * listener together with the row's position and entity.
 */
package com.evraria.module_main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.module_main.api.ResultDanweiUnitEntity
import com.evraria.module_main.databinding.ItemBasexC5DanweiElementBinding

/**
 * 适配器: 列表展示
 */
class BasexC5DanweiAdapter: BaseRvAdapter<ResultDanweiUnitEntity, ItemBasexC5DanweiElementBinding>() {


    override fun bindView(binding: ItemBasexC5DanweiElementBinding, entity: ResultDanweiUnitEntity, position: Int) {
        binding.tvUnit.text = entity.unit
        binding.tvName.text = entity.name
        // Position and entity are captured when the row is bound, so a tap reports the row that
        // was bound here.
        binding.rlItem.setOnClickListener { view: View? -> mItemClickListener.itemClick(view!!, position, entity) }
    }

    /**
     * False leaves attaching the row to the list itself.
     */
    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemBasexC5DanweiElementBinding {
        return ItemBasexC5DanweiElementBinding.inflate(from, parent, false)
    }

}
