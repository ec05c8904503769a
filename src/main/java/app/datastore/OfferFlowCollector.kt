/*
 * Handles the values of several unrelated flows in one FlowCollector, picking the behaviour by
 * caseIndex; each branch casts downstream, source and extra to the types it needs. Cases 0, 2 and
 * 3 decode a JSON string into an ArrayList through the gson of a different store. Case 1 looks up
 * source in the value and falls back to extra, case 4 evaluates a predicate into downstream, case
 * 5 keeps a running action list, and case 6 builds the offer list with localized descriptions.
 * Every other index, including the 7 set by the secondary constructor, forwards the value through
 * the captured context.
 */
package app.datastore

import com.elmerio.models.OfferModel
import com.elmerio.models.ResponseListModel
import Gg.filterOffersByType
import Gg.formatCurrency
import app.remote.CategoriesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext

/**
 * Collector whose handling of each emitted value is chosen by [caseIndex].
 */
class OfferFlowCollector(
    val downstream: Any?,
    val source: Any?,
    val extra: Any?,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * Each call handles one value; if a field does not have the type its branch casts it to, emit
     * throws ClassCastException. Cases 4 and 5 write elsewhere instead of emitting downstream.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val json = value as String
                // An empty string means nothing is stored, so an empty list is emitted without
                // calling Gson; otherwise extra must be the list Type, such as the one from
                // StoreCategoryListType.
                val result = if (json.isEmpty()) arrayListOf<Any?>()
                else (source as StoreCategoryCache).gson.fromJson(json, extra as Type) as ArrayList<Any?>
                (downstream as FlowCollector<Any?>).emit(result)
            }
            1 -> {
                val prefs = value as q2.b_2
                val key = source as q2.f_2
                var raw = prefs.a[key]
                // Byte arrays are handed out as copies so the stored value stays untouched
                if (raw is ByteArray) raw = (raw as ByteArray).copyOf()
                // A null lookup result falls back to extra, so extra is the default; for example,
                // a missing entry with extra "SAR" emits "SAR".
                val outValue = raw ?: extra
                (downstream as FlowCollector<Any?>).emit(outValue)
            }
            2 -> {
                val json = value as String
                // Same decoding as case 0, but through the gson of PaymentMethodsSaver; testing
                // isNotEmpty only swaps the branch order.
                val result = if (json.isNotEmpty()) {
                    (source as PaymentMethodsSaver).gson.fromJson(json, extra as Type) as ArrayList<Any?>
                } else arrayListOf<Any?>()
                (downstream as FlowCollector<Any?>).emit(result)
            }
            3 -> {
                val json = value as String
                // Same as case 2, except that the Gson instance comes from
                // SearchHistoryRepository.
                val result = if (json.isNotEmpty()) {
                    (source as SearchHistoryRepository).gson.fromJson(json, extra as Type) as ArrayList<Any?>
                } else arrayListOf<Any?>()
                (downstream as FlowCollector<Any?>).emit(result)
            }
            4 -> {
                // A false input yields false without reading the predicate or the holder; only a
                // true input evaluates the predicate on the holder's two values.
                val result = if (value as Boolean) {
                    val predicate = (extra as t0.a0_2).getValue() as Function2<*, *, *>
                    @Suppress("UNCHECKED_CAST")
                    val pred = predicate as Function2<Any?, Any?, Boolean>
                    val holder = source as W.n0
                    pred.invoke(holder.b(), holder.c.getValue())
                } else false
                (downstream as t0.o0).setValue(result)
            }
            5 -> {
                val action = value as a0.k_2
                val list = downstream as ArrayList<Any?>
                when {
                    // Three action kinds append the action itself and four remove the object in
                    // its a field; ArrayList.remove drops only the first equal element and does
                    // nothing if none matches, and an action of any other type leaves the list
                    // unchanged.
                    action is a0.h_2 -> list.add(action)
                    action is a0.i -> list.remove(action.a)
                    action is a0.d_2 -> list.add(action)
                    action is a0.e_2 -> list.remove(action.a)
                    action is a0.o_2 -> list.add(action)
                    action is a0.p_2 -> list.remove(action.a)
                    action is a0.n_2 -> list.remove(action.a)
                }
                val last = hi.n_2.R(list) as a0.k_2?
                vi.L_2.n(
                    source as CoroutineScope,
                    null, null,
                    l0.f0_2(extra as l0.H0_2, last, null),
                    3
                )
            }
            6 -> {
                val response = value as ResponseListModel
                val merged = ArrayList<OfferModel>()
                val allOffers = response.data as ArrayList<OfferModel>

                // merged is shared across iterations: a Conditional or Bank offer clears it and
                // refills it with every offer of that type, so entries appended by earlier offers
                // are dropped and later offers append after the refill.
                for (offer in allOffers) {
                    val type = offer.type
                    val applyTo = offer.details?.applyTo
                    val bankOffers = allOffers.filterOffersByType(OfferModel.OfferType.Bank)
                    val catRepo = source as CategoriesRepository

                    // Each discount adds one line ending in a newline; if details or discounts is
                    // null, the description is empty.
                    val offerDescription = offer.details?.discounts?.joinToString("") { discount ->
                        val qty = discount.quantity
                        val strings = catRepo.languageWords
                        if (offer.details?.showPriceAfterDiscount == true) {
                            // Example: with extra 50.0 and quantity "2", price is 100.0; a 10
                            // percent discount gives pct 10.0 and newPrice 90.0. A null extra or
                            // quantity makes price 0.0, and a quantity that is not numeric throws
                            // NumberFormatException.
                            val price = ((extra as Double?)?.toDouble() ?: 0.0) * (qty ?: "0").toDouble()
                            val pct = ((discount.percentage ?: 0).toDouble() / 100f) * price
                            val newPrice = price - pct
                            val currency = catRepo.settingsManager.currencyPrefs.currencyState.getValue() as String
                            // Both ":name" and "name:" placeholder forms are replaced, so
                            // templates using either style are filled; the old price goes first,
                            // as "price:" also matches the end of "old_price:".
                            val msg = (strings.pages.offer["buy_quantity_with_price_and_take_discount"] as String)
                                .replace(":quantity", qty ?: "")
                                .replace("quantity:", qty ?: "")
                                .replace(":old_price", formatCurrency(price, currency))
                                .replace("old_price:", formatCurrency(price, currency))
                                .replace(":price", formatCurrency(newPrice, currency))
                                .replace("price:", formatCurrency(newPrice, currency))
                            msg + "\n"
                        } else {
                            val pct = discount.percentage ?: 0
                            val msg = (strings.pages.offer["buy_quantity_and_take_discount"] as String)
                                .replace(":quantity", qty ?: "")
                                .replace("quantity:", qty ?: "")
                                .replace(":percent", "$pct%")
                                .replace("percent:", "$pct%")
                            msg + "\n"
                        }
                    } ?: ""

                    // BuyXGetY offers take their targets from details.get.sourceValue and all
                    // other offers from details.targets; a null value is passed on as it is.
                    val targets = if (type == OfferModel.OfferType.BuyXGetY) {
                        offer.details?.get?.sourceValue
                    } else {
                        offer.details?.targets
                    }

                    when (type) {
                        OfferModel.OfferType.BuyXGetY,
                        OfferModel.OfferType.FixedAmount,
                        OfferModel.OfferType.Percentage,
                        OfferModel.OfferType.DiscountTable -> {
                            // appendOffer receives merged, so these four types add to the same
                            // list that is emitted after the loop.
                            catRepo.appendOffer(applyTo, targets, offer, offerDescription, merged, type)
                        }
                        OfferModel.OfferType.Conditional -> {
                            merged.clear()
                            merged.addAll(allOffers.filterOffersByType(OfferModel.OfferType.Conditional))
                        }
                        OfferModel.OfferType.Bank -> {
                            merged.clear()
                            merged.addAll(bankOffers)
                        }
                        // Offers of type Other and offers without a type add nothing.
                        OfferModel.OfferType.Other -> {}
                        null -> {}
                    }
                }
                (downstream as FlowCollector<Any?>).emit(merged)
            }
            else -> {
                // Forwards the value to the wrapped collector inside the captured context
                zi.b_2.b(
                    downstream as CoroutineContext,
                    value,
                    source,
                    extra as zi.F_2
                )
            }
        }
    }

    /**
     * caseIndex 7 matches no numbered branch, so instances built here always take the else path,
     * with the context as downstream and the collector wrapped in zi.F_2 as extra.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        Ai.C_2.b(context),
        zi.F_2(collector, null),
        7
    )
}
