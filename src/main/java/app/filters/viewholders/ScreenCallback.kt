/*
 * Runs one two-argument callback by sending it to one of many unrelated handlers chosen by
 * caseIndex, casting target and both arguments to the types that case expects. Cases 0 to 2 write
 * price text into view-holder bindings. Cases 3 and 5 parse JSON events from web views. Cases 4,
 * 7, 8, 11 and the default act on fragments or views, and case 6 updates a submit button. Cases 9
 * and 10 return a delimiter match as an index and length pair, or null. Nothing is checked at
 * construction, so a caseIndex paired with the wrong target or argument types fails with a
 * ClassCastException only when invoked.
 */
package app.filters.viewholders

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.data.ErrorMessageEvent
import app.databinding2.OtpVerificationBinding
import app.ralbeza.OpenNotifyMeSheet
import app.navigation.findNavController
import app.orders.view.OrderCodesView
import app.orders.view.OrderProductView
import app.store.options.SelectedOption2
import app.util.applyIconFont
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmerio.features.authentication.registrationWebView.RegistrationWebViewFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.DateWebViewSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.Branch
import com.elmerio.models.OrderOptionReservationsModel
import com.elmerio.models.ProductOption

/**
 * caseIndex is fixed at construction, so an instance always runs the same branch. Any index
 * outside 0 to 11 falls to the OrderProductView branch.
 */
class ScreenCallback(val target: Any, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // p1 must be a String and p2 is ignored. The icon font is applied after the text
                // is set, using the view's own context.
                val total = p1 as String
                val _this = target as BindingViewHolder

                with(_this.binding.detailView) {
                    text = total
                    applyIconFont(context)
                }
                return Unit;
            }
            1 -> {
                val total = p1 as String
                val previousPrice = p2 as String
                // Cases 1 and 2 do the same work for different holder types: p1 is the new total
                // and p2 the previous price, and both are shown with the icon font.
                val _this = target as PickerViewHolder

                with(_this.binding) {
                    totalView.text = total
                    totalView.applyIconFont(totalView.context)
                    oldPriceView.text = previousPrice
                    oldPriceView.applyIconFont(oldPriceView.context)
                }
                return Unit;
            }
            2 -> {
                val total = p1 as String
                val previousPrice = p2 as String
                val _this = target as SelectorViewHolder

                with(_this.binding) {
                    totalView.text = total
                    totalView.applyIconFont(totalView.context)
                    oldPriceView.text = previousPrice
                    oldPriceView.applyIconFont(oldPriceView.context)
                }
                return Unit;
            }
            3 -> {
                val event = p1 as String
                val data = p2 as String
                // p1 is an event name and p2 its JSON payload. Events other than the two handled
                // below are ignored.
                val _this = target as RegistrationWebViewFragment

                when (event) {
                    "auth::registration.success" -> {
                        // A registration success event pops this fragment off the navigation
                        // stack.
                        _this.findNavController().navigateUp()
                    }

                    "user-web-view-alerts" -> {
                        // Malformed JSON in data makes Gson throw here, before any lookup.
                        val error = Gson().fromJson(data, JsonObject::class.java)
                        // The message is only read when present and not a JSON null; a missing
                        // "details" object or "message" key shows nothing.
                        val message = error.getAsJsonObject("details")?.get("message")
                        if (message != null && message !is JsonNull) {
                            message.asString?.let {
                                // The message text goes to the hosting activity wrapped in an
                                // ErrorMessageEvent.
                                _this.dispatchActionToActivity(ErrorMessageEvent(it))
                            }
                        }
                    }

                }

                return Unit;
            }
            4 -> {
                val productId = p1 as Long
                val availabilityNotify = p2 as BaseProduct.AvailabilityNotify
                val _this = target as CartFragment

                val onShowSheetFromCart = OpenNotifyMeSheet(
                    productId = productId,
                    availabilityNotify = availabilityNotify
                )
                // The notify-me sheet opens for this product with hasNoOptionsToSelect fixed to
                // false.
                _this.openNotifyMe(input = onShowSheetFromCart, hasNoOptionsToSelect = false)

                return Unit;
            }
            5 -> {
                val event = p1 as String
                val data = p2 as String
                val _this = target as DateWebViewSheetFragment

                when (event) {
                    "booking::date-selected" -> {
                        // The payload must have the shape details → message → data and productId.
                        // A missing details object or message object throws, and nothing is sent
                        // back.
                        val details = Gson().fromJson(data, JsonObject::class.java).getAsJsonObject("details")
                        details.get("type").asString
                        val message = details.getAsJsonObject("message")!!
                        val reservationData = message.getAsJsonObject("data")
                        val productId = message.get("productId").asString

                        val type = object : TypeToken<OrderOptionReservationsModel>() {}.type
                        // Gson maps the data object onto the reservations model. If the result is
                        // null, no callback runs and the sheet stays open.
                        val orderOptionReservation: OrderOptionReservationsModel? = Gson().fromJson(reservationData, type)


                        orderOptionReservation?.let {
                            val timeStrings = mutableListOf<String>()
                            // Each reservation becomes one string: its date followed by the first
                            // time slot's range, or the date alone when that slot lacks from or
                            // to. For example, date D with from 10:00 and to 11:00 gives "D 10:00
                            // - 11:00", and any later slots are left out. A null reservations list
                            // yields an empty list.
                            orderOptionReservation.reservations?.forEach { reservation ->
                                val from = reservation.time?.firstOrNull()?.from
                                val to = reservation.time?.firstOrNull()?.to

                                val timeString = if (from != null && to != null) {
                                    "${reservation.date} $from - $to"
                                } else {
                                    reservation.date
                                }

                                timeString?.let { timeStrings.add(timeString) }
                            }
                            // The callback and the dismissal are posted to the main looper, so
                            // they run on the main thread whatever thread invoke is called on.
                            Handler(Looper.getMainLooper()).post {
                                // The date goes back with the time slots; the sheet is closed even
                                // when no callback is set.
                                _this.webSettings?.invoke(productId, timeStrings)
                                _this.dismissAllowingStateLoss()
                            }
                        }

                    }
                }

                return Unit;
            }
            6 -> {
                // Here target is the binding itself and both arguments are ignored. The submit
                // button is enabled exactly when the phone field's validator passes.
                val _this = target as OtpVerificationBinding

                _this.submitButton.setButtonEnabled(_this.phoneField.validator.isValid())

                return Unit;
            }
            7 -> {
                val newItem = p1 as ProductOption.OptionValue
                val oldItem = p2 as ProductOption.OptionValue
                val _this = target as SelectOptionBottomSheetFragment

                (_this.multipleSelection.value!!).apply {
                    val adapter = _this.adapter

                    val optionValueList = _this.optionValues.value

                    if (!this) {
                        _this.binding?.button?.setButtonEnabled(true)
                        // Toggle selection state
                        val optionValue = _this.optionValues.value?.find {
                            it.id == newItem.id
                        }
                        optionValue?.apply {
                            isSelected = !isSelected
                        }
                        adapter.notifyDataSetChanged()

                        val item2 = SelectedOption2(
                            newItem = optionValue,
                            isChecked = optionValue != null && optionValue.isSelected
                        )
                        val adapterItems = _this.adapterItems

                        // Combine logic directly in one condition
                        (adapterItems.find { it.newItem?.id == item2.newItem?.id }
                            ?.let { adapterItems.removeIf { it1 -> it1.newItem?.id == item2.newItem?.id } }
                            ?: adapterItems.add(item2))

                    }
                    // Single Selection
                    else {
                        _this.binding?.button?.setButtonEnabled(true)

                        // Reset previous single selection
                        val findSelected = optionValueList?.find { it.id == newItem.id }
                        optionValueList?.onEach { it.isSelected = false }
                        findSelected?.isSelected = true

                        adapter.notifyDataSetChanged()
                        // valueAdapter records both the previous and the new selection for later
                        // use by the fragment.
                        _this.valueAdapter = SelectedOption2(
                            oldItem = oldItem,
                            newItem = findSelected
                        )
                    }
                }



                return Unit;
            }
            8 -> {
                // p1 is ignored. The Bundle carries a Branch under "data" and an isNewAddress
                // flag, which defaults to true when it is absent.
                val result = p2 as Bundle
                val _this = target as BranchesFragment

                @Suppress("DEPRECATION")
                val branch = if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable(
                        "data",
                        Branch::class.java
                    )
                } else {
                    result.getParcelable<Branch>("data")
                }
                val isNewAddress = result.getBoolean("isNewAddress", true)

                branch?.let {
                    with(_this.branchAdapter) {
                        // A new address is inserted at the top of the list.
                        if (isNewAddress) {
                            items.add(0, branch)
                        } else {
                            var index = 0
                            // For an existing branch, the entry with the same id is replaced in
                            // place and its isSelected flag is carried over to the incoming
                            // branch. If several entries match, the last one wins.
                            items.forEachIndexed { i, branch1 ->
                                if ((branch1 as Branch).id == branch.id) {
                                    branch.isSelected = (branch1).isSelected
                                    index = i
                                }
                            }

                            items.removeAt(index)
                            items.add(index, branch)
                        }
                        // The whole list is redrawn, because positions can shift after an insert
                        // at index 0.
                        notifyDataSetChanged()
                    }
                }

                return Unit;
            }
            9 -> {
                val sequence = p1 as CharSequence
                val currentIndex = p2 as Int
                val delimiters = target as CharArray

                // Finds the first position at or after currentIndex holding any of the delimiter
                // characters, with case compared exactly. It returns that index paired with length
                // 1, or null when none is found. For example, "a,b" with [','] from 0 gives (1,
                // 1).
                val index = sequence.indexOfAny(delimiters, currentIndex, false)
                return if (index < 0) null else index to 1
            }
            10 -> {
                val sequence = p1 as CharSequence
                val currentIndex = p2 as Int
                @Suppress("UNCHECKED_CAST")
                val delimiters = target as List<String>

                // findAnyOf returns the index and the matched string, which is reduced here to the
                // index and that string's length. For example, "a--b" with ["--"] from 0 gives (1,
                // 2). It returns null when no delimiter occurs.
                return sequence.findAnyOf(delimiters, currentIndex, false)?.let { it.first to it.second.length }
            }
            11 -> {
                val orderCode = p1
                val name = p2
                val _this = target as OrderCodesView

                // p1 is passed through without a cast, while p2 must be a String. Nothing happens
                // when onCodeCopied is null.
                _this.onCodeCopied?.invoke(orderCode, name as String)

                return Unit;
            }
            else -> {
                val url = p1
                val name = p2
                val _this = target as OrderProductView

                // This runs the same way as case 11, but on OrderProductView's location callback.
                _this.onLocationClicked?.invoke(url, name as String)

                return Unit;
            }
        }
    }
}
