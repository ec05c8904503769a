/*
 * Holds an installment row's binding together with the adapter that created it.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageTextBinding3

class InstallmentViewHolder(val adapter: InstallmentsAdapter, val binding: ImageTextBinding3) : RecyclerView.ViewHolder(binding.root)
