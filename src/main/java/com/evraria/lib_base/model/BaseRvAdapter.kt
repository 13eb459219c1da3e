/*
 * Adapts a list of entities to RecyclerView rows built from one ViewBinding type.
 * onCreateViewHolder asks the subclass's getViewBinding for a binding and wraps it in a
 * ViewHolder. onBindViewHolder hands that binding, together with the entity at its position, to
 * the subclass's bindView. refreshData swaps in a whole new list and redraws every row.
 */
package com.evraria.lib_base.model

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over one row binding: the subclass inflates the row and fills it from its entity.
 */
abstract class BaseRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseRvAdapter.ViewHolder<VB>>() {

    /**
     * Subclasses call this from bindView through mItemClickListener. Nothing in the base class
     * calls it.
     */
    interface OnListClickListener<T> {
        fun itemClick(view: View, position: Int, data: T)
    }

    /**
     * Holds the binding, so bindView can reach the row's views without looking them up.
     */
    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private var data: MutableList<T> = ArrayList()
    /**
     * Reading this before setOnListClickListener throws UninitializedPropertyAccessException.
     */
    protected lateinit var mItemClickListener: OnListClickListener<T>

    abstract fun bindView(binding: VB, entity: T, position: Int)
    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(list: MutableList<T>) {
        // The caller's list is stored as is, not copied, so later changes to it are not announced
        // until the next refreshData.
        data = list
        notifyDataSetChanged()
    }

    fun setOnListClickListener(listener: OnListClickListener<T>) {
        mItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(getViewBinding(viewType, LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) =
        bindView(holder.binding, data[position], position)

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount() = data.size
}
