/*
 * Feeds a ViewPager2 with one page per prize group. Each page is a SelectPrizeFragment that
 * receives its group's items as a serialized list and shows them through a PrizeListAdapter. Taps
 * are forwarded to onPrizeSelected, which is copied onto each fragment when it is created. For
 * that reason it must be set before pages are built, and pages restored by the state adapter after
 * recreation come back without it.
 */
package com.elmerio.controller.fragments.sub.loyaltyProgram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.batonia.R
import com.elmerio.model.LoyaltyProgram
import app.loyalty2.PrizeListAdapter

class SelectPrizeAdapter(
    fragment: Fragment,
    private val prizes: ArrayList<LoyaltyProgram.Prize>
) : FragmentStateAdapter(fragment) {

    var onPrizeSelected: ((LoyaltyProgram.PrizeItem) -> Unit)? = null

    override fun getItemCount(): Int = prizes.size

    override fun createFragment(position: Int): Fragment {
        val fragment = SelectPrizeFragment()
        val bundle = Bundle().apply {
            // A group with null items becomes an empty list, so its page shows no prizes instead
            // of failing.
            putSerializable("prizes_items", prizes[position].items ?: ArrayList<LoyaltyProgram.PrizeItem>())
        }

        // Copies the current value, so a later change to the adapter's onPrizeSelected does not
        // reach pages already created.
        fragment.onPrizeSelected = onPrizeSelected
        fragment.arguments = bundle
        return fragment
    }

    class SelectPrizeFragment : Fragment() {

        var onPrizeSelected: ((LoyaltyProgram.PrizeItem) -> Unit)? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val binding = inflater.inflate(R.layout.fragment_select_prize, container, false)
            return binding
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // When the argument is missing, the page stays empty.
            val prizes = arguments?.getSerializable("prizes_items") as ArrayList<LoyaltyProgram.PrizeItem>?

            prizes?.let { prizes_list ->
                val adapter = PrizeListAdapter().apply {
                    // Reads the fragment's callback at view creation, so a null callback here
                    // makes prize taps do nothing.
                    onPrizeClicked = onPrizeSelected
                }

                adapter.setAll(prizes_list)

                // Set adapter to RecyclerView
                view.findViewById<RecyclerView>(R.id.rv_prize).adapter = adapter
            }
        }
    }
}
