/*
 * A bottom sheet that lists the cities passed in its arguments and reports the chosen one through
 * citySelector, then closes. The "cities" and "selectedCityName" arguments are read lazily on
 * first use, so they must be in the arguments before the view is created. Tapping a row stores
 * that city in city, reports it and dismisses the sheet. The action button reports whatever city
 * holds, which stays null unless a row was tapped or a caller set it.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers

import app.util.dpToPx
import decoration.SpacingDecoration
import app.gifting.GiftMessageCallback
import app.databinding2.ListScreenBinding2Impl
import app.databinding2.ListScreenBinding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import helpers.getWord
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.GiftModel
import com.elmerio.models.LanguageWords

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SelectReceiverCitySheetFragment : Hilt_SelectReceiverCitySheetFragment<ListScreenBinding2, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    var citySelector: GiftMessageCallback? = null
    var city: GiftModel.City? = null
    /**
     * If "cities" is absent or not an ArrayList, the safe cast gives null, and the adapter falls
     * back to an empty list.
     */
    private val cities by lazy { requireArguments().getSerializable("cities") as? ArrayList<GiftModel.City> }
    private val selectedCityName by lazy { requireArguments().getString("selectedCityName") }

    private val viewModel : EmptyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyShowListener()

        binding?.let{
            it.titleView.apply {
                // The word for the "city_field" key becomes the sheet title.
                val field = languageWords.getWord("city_field") as CharSequence?
                text = field
                textSize = 16f
            }
            it.emptyIcon.setOnClickListener {
                dismiss()
            }
            it.actionButton.setOnClickListener {
                // The callback may receive null here when no city was picked.
                citySelector?.invoke(city)
                dismiss()
            }
            binding?.itemsList?.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(SpacingDecoration(bottom = 8f.dpToPx()))
                // The current selection's name goes to the adapter along with the list; a row tap
                // runs the lambda below with that row's city.
                adapter = CityListAdapter(cities ?: emptyList(), selectedCityName){
                    city = it
                    citySelector?.invoke(city)
                    dismiss()
                }
            }
        }

    }

    override fun createViewModel(): EmptyViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ListScreenBinding2 {
        // The binding gets languageWords before it is returned, so the layout can use the words as
        // soon as it is inflated.
        return ListScreenBinding2Impl.inflate(inflater, parent, false)
            .also {
                it.languageWords = languageWords
            }
    }
}
