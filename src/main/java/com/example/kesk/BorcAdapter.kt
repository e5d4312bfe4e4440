/*
 * Shows a fixed list of BorcDetay rows in a RecyclerView: the year and tip, then borc, odenen and
 * kalan as Turkish-lira currency, with kalan colored by whether any amount remains.
 */
package com.example.kesk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.kesk.databinding.ItemBorcBinding
import java.text.NumberFormat
import java.util.Locale

class BorcAdapter(private val items: List<BorcDetay>) : RecyclerView.Adapter<BorcAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBorcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        // A new tr-TR currency formatter is built on every bind, so amounts use a comma as the
        // decimal separator.
        val formatter = NumberFormat.getCurrencyInstance(Locale("tr", "TR"))

        holder.binding.tvTur.text = "${item.yil} - ${item.tip}"
        holder.binding.tvBorc.text = formatter.format(item.borc)
        holder.binding.tvOdenen.text = formatter.format(item.odenen)
        holder.binding.tvKalan.text = formatter.format(item.kalan)
        
        // Both branches set a color because rows are recycled: without the else, a reused row
        // could keep red from an earlier item. Zero or negative kalan shows green.
        if (item.kalan > 0) {
            holder.binding.tvKalan.setTextColor(ContextCompat.getColor(context, R.color.error_red))
        } else {
            holder.binding.tvKalan.setTextColor(ContextCompat.getColor(context, R.color.success_green))
        }

    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemBorcBinding) : RecyclerView.ViewHolder(binding.root)
}
