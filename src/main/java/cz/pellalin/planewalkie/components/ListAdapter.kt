/*
 * Binds any list of items to RecyclerView rows, turning each item into up to three strings through
 * mapper functions the caller supplies. The adapter keeps its own copy of the list. setItems swaps
 * in a copy of the new list and has DiffUtil compute and dispatch the row changes, so rows update
 * individually instead of through a full refresh. Clicks and long clicks look up the item at the
 * row's current position and pass it, with the view, to the optional listeners.
 */
package cz.pellalin.planewalkie.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cz.pellalin.planewalkie.R

import java.util.function.BiConsumer

open class ListAdapter<T>(
    list: List<T>,
    private val primaryMapper: (T) -> String,
    private val secondaryMapper: ((T) -> String)? = null,
    private val descriptionMapper: ((T) -> String)? = null,
) : RecyclerView.Adapter<ListAdapter<T>.ViewHolder>() {
    /**
     * Null until set, so clicks before setClickListener is called are ignored.
     */
    private var clickListener: BiConsumer<View, T>? = null
    private var longClickListener: BiConsumer<View, T>? = null
    /**
     * A copy, so later changes to the caller's list stay out of the adapter until setItems is
     * called again.
     */
    private var items: List<T> = ArrayList(list)

    fun setClickListener(clickListener: BiConsumer<View, T>) {
        this.clickListener = clickListener
    }

    fun setLongClickListener(longClickListener: BiConsumer<View, T>) {
        this.longClickListener = longClickListener
    }

    fun setItems(newItems: List<T>) {
        // The previous list is kept so DiffUtil can compare it with the new one before the
        // notifications are sent.
        val oldItems = items
        items = ArrayList(newItems)
        DiffUtil.calculateDiff(DiffUtilCallback(oldItems, items)).dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Every row inflates the same layout whatever T is, so it must contain the name, frequency
        // and description views.
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.adapter_place, viewGroup, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.primaryField.text = primaryMapper(items[position])
        // A missing mapper sets an empty string, which clears any text left in a recycled row.
        viewHolder.secondaryField.text = secondaryMapper?.invoke(items[position]) ?: ""
        viewHolder.descriptionField.text = descriptionMapper?.invoke(items[position]) ?: ""
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private class DiffUtilCallback<T>(private val oldList: List<T>, private val newList: List<T>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Identity and contents both use equals, so a changed item counts as removed and
         * reinserted, not updated. For example, old [A, B] to new [A, B'] gives one removal and
         * one insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener, View.OnLongClickListener {
        var primaryField: TextView = itemView.findViewById(R.id.name)
        var secondaryField: TextView = itemView.findViewById(R.id.frequency)
        val descriptionField: TextView = itemView.findViewById(R.id.description)

        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        override fun onClick(view: View) {
            // A row being removed has no adapter position.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            clickListener?.accept(view, items[adapterPosition])
        }

        override fun onLongClick(view: View): Boolean {
            if (adapterPosition != RecyclerView.NO_POSITION)
                longClickListener?.accept(view, items[adapterPosition])
            // Returns true even when no listener is set, so the long press is consumed and no
            // ordinary click follows it.
            return true
        }

    }
}
