/*
 * Runs the handling that `kind` selects on each value a flow emits, casting `target` and `owner`
 * to whatever that kind needs. Kinds 0 to 6 read a JSON string with the owner store's Gson or a
 * new Gson, then pass the parsed model, a default or null to `target` as the next collector. Kinds
 * 9 and 10 also emit to `target`. The other kinds hand the value to objects of other types, and
 * kind 13 shows matching ads on a fragment. Value, target and owner must fit the kind, or a cast
 * throws ClassCastException.
 */
package app.datastore

import android.util.Log
import app.ralbeza.ShowAds
import app.productdetails.ShowAdsAction
import app.util.MockDataLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elmerio.bases.BaseFragment
import com.elmerio.models.AdModel
import com.elmerio.models.Branch
import com.elmerio.models.GenerateCart
import com.elmerio.models.LanguageWords
import com.elmerio.models.ResponseModel
import com.elmerio.models.SettingsModel
import com.elmerio.models.StoreScope
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Collector shared by several flows; [kind] selects which handling applies to each
 * collected value, [target] and [owner] carry the objects that handling works on.
 */
class DispatchingCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val owner: Any?,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 13 goes to the else branch, so a new kind number needs its own
        // branch placed before else.
        when (this.kind) {
            0 -> {
                val json = value as String
                val ads: ArrayList<AdModel>
                // An empty string means nothing is saved, so the next collector gets an empty
                // list, never null.
                if (json.length == 0) {
                    ads = ArrayList()
                } else {
                    val array: Array<AdModel> =
                        (owner as AdsStore).gson.fromJson(json, Array<AdModel>::class.java)
                    // Gson returns an array, and copying it into an ArrayList gives collectors a
                    // mutable list; for example, a JSON array of two ads becomes a list of two.
                    ads = array.toCollection(ArrayList())
                }
                (target as FlowCollector<Any?>).emit(ads)
            }

            1 -> {
                val json = value as String
                // Empty input emits null instead of being parsed, so the target collector must
                // accept a null branch.
                val branch = if (json.length != 0) {
                    (owner as BranchStore).gson.fromJson(json, Branch::class.java)
                } else {
                    null
                }
                (target as FlowCollector<Any?>).emit(branch)
            }

            2 -> {
                val json = value as String
                // Uses the same empty-to-null rule as the branch case, with CartStore's Gson.
                val cart = if (json.length != 0) {
                    (owner as CartStore).gson.fromJson(json, GenerateCart::class.java)
                } else {
                    null
                }
                (target as FlowCollector<Any?>).emit(cart)
            }

            3 -> {
                val json = value as String
                val collector = target as FlowCollector<Any?>
                val language: SchemaModel.Supported = if (json.length > 0) {
                    // A new Gson parses the stored language here, not a store instance.
                    Gson().fromJson(json, SchemaModel.Supported::class.java)
                } else {
                    // Only for empty input does this suspend on appData(), and it takes just the
                    // first value that flow emits.
                    val appData = (owner as LanguageStore).appDataRepository.appData().first() as AppData
                    // Arabic is the fallback when the app data names no default language
                    appData.defaultLanguage ?: SchemaModel.Supported(null, true, "ar")
                }
                collector.emit(language)
            }

            4 -> {
                val json = value as String
                val store = owner as TranslationStore
                // Non-empty input is parsed with the store's Gson. Empty input loads
                // translation_file through MockDataLoader with the store's context and parses it
                // with a new Gson.
                val words: LanguageWords = if (json.length > 0) {
                    store.gson.fromJson(json, LanguageWords::class.java)
                } else {
                    Gson().fromJson(
                        MockDataLoader.load(store.context, "translation_file").toString(),
                        LanguageWords::class.java
                    )
                }
                (target as FlowCollector<Any?>).emit(words)
            }

            5 -> {
                val json = value as String
                // An empty string gives a null scope, the same as kinds 1 and 2.
                val scope = if (json.length != 0) {
                    (owner as StoreScopeStore).gson.fromJson(json, StoreScope::class.java)
                } else {
                    null
                }
                (target as FlowCollector<Any?>).emit(scope)
            }

            6 -> {
                val json = value as String
                val store = owner as SettingsStore
                val settings: SettingsModel
                // With nothing saved, settings come from app_settings loaded by MockDataLoader,
                // read as a ResponseModel through a TypeToken so that the generic SettingsModel
                // type is kept.
                if (json.length == 0) {
                    val jsonObject = JSONObject(MockDataLoader.load(store.context, "app_settings") ?: "app_settings")
                    val type = object : TypeToken<ResponseModel<SettingsModel>>() {}.type
                    val response: ResponseModel<SettingsModel> = Gson().fromJson(jsonObject.toString(), type)
                    // A response without data falls back to a default SettingsModel, so this path
                    // never emits null.
                    settings = response.data ?: SettingsModel()
                } else {
                    // Saved settings are parsed as a bare SettingsModel, not wrapped in a
                    // ResponseModel.
                    settings = store.gson.fromJson(json, SettingsModel::class.java)
                }
                (target as FlowCollector<Any?>).emit(settings)
            }

            7 -> {
                // Passes target, owner and value, in that order, to M3.L0_2.b; this branch emits
                // nothing.
                M3.L0_2.b(target as M3.L0_2, owner as M3.X_2, value as M3.M_2)
            }

            8 -> {
                val collected = value as M3.j0_2
                // Priority 2 is Log.VERBOSE, so the message is built only when verbose logging is
                // on for the Paging tag.
                if (Log.isLoggable("Paging", 2)) {
                    val message = "Collected $collected"
                    Log.v("Paging", message, null)
                }
                val presenter = target as M3.e_2
                // Suspends until the block built from the collected value, the presenter and owner
                // finishes, with presenter.a as its context, so the next value is not collected
                // before then.
                withContext(
                    presenter.a,
                    M3.d1_2(collected, presenter, owner as M3.U0_2, null) as suspend CoroutineScope.() -> Any?
                )
            }

            9 -> {
                val collected = value as M3.j0_2
                val collector = target as FlowCollector<Any?>
                // owner must be a suspend function taking one argument. It is passed to a on the
                // collected value, and the result is emitted.
                val transformed = collected.a(owner as suspend (Any?) -> Any?)
                collector.emit(transformed)
            }

            10 -> {
                val layoutInfo = value as androidx.window.layout.A_2
                // Picks the first non-null entry of layoutInfo.a. If there is none, nothing is
                // emitted, so the next collector only receives values of type f_2.
                val feature = (layoutInfo.a as Iterable<*>).firstOrNull {
                    (it as androidx.window.layout.f_2?) != null
                }
                if (feature is androidx.window.layout.f_2) {
                    (target as FlowCollector<Any?>).emit(feature)
                }
            }

            11 -> {
                val targetValue = (value as K0.c_2).a
                val animatable = target as W.d_2
                // k0.y is launched in the owner's scope only when D holds for both the current
                // value and the new one and their e results differ. Otherwise the new value is set
                // at once through e.
                if (B7.b_2.D((animatable.d() as K0.c_2).a) && B7.b_2.D(targetValue) &&
                    K0.c_2.e((animatable.d() as K0.c_2).a) != K0.c_2.e(targetValue)
                ) {
                    (owner as CoroutineScope).launch(
                        block = k0.y(animatable, targetValue, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    animatable.e(K0.c_2(targetValue))
                }
            }

            12 -> {
                val interaction = value as a0.k_2
                val rippleInstance = target as B8.e_2
                val scope = owner as CoroutineScope
                // Types o_2, p_2 and n_2 go straight to the instance, and p_2 and n_2 pass their
                // field a to P.
                if (interaction is a0.o_2) {
                    rippleInstance.A(interaction, scope)
                } else if (interaction is a0.p_2) {
                    rippleInstance.P(interaction.a)
                } else if (interaction is a0.n_2) {
                    rippleInstance.P(interaction.a)
                } else {
                    val stateLayer = rippleInstance.e as Gf.d_2
                    val isHoverEnter = interaction is a0.h_2
                    // Entries are kept in order of arrival. Add-types are appended, and each
                    // matching remove-type drops the entry held in its field a; for example, h_2
                    // followed by an i pointing to it leaves the list as before.
                    val interactions = stateLayer.g as ArrayList<Any?>
                    if (isHoverEnter) {
                        interactions.add(interaction)
                    } else if (interaction is a0.i) {
                        interactions.remove(interaction.a)
                    } else if (interaction is a0.d_2) {
                        interactions.add(interaction)
                    } else if (interaction is a0.e_2) {
                        interactions.remove(interaction.a)
                    } else if (interaction is a0.b_2) {
                        interactions.add(interaction)
                    } else if (interaction is a0.c_2) {
                        interactions.remove(interaction.a)
                    } else if (interaction is a0.a_2) {
                        interactions.remove(interaction.a)
                    } else {
                        // An unknown interaction type returns before the state layer is touched,
                        // leaving both the list and h unchanged.
                        return
                    }
                    // R picks one entry from the updated list, and an animation starts only when
                    // that entry differs from the one stored in h.
                    val newInteraction = hi.n_2.R(interactions) as a0.k_2?
                    if (stateLayer.h as a0.k_2? != newInteraction) {
                        if (newInteraction != null) {
                            val rippleAlpha = stateLayer.e as t0.a0_2
                            // The alpha is chosen from the rippleAlpha value by the type of the
                            // incoming interaction: c for h_2, b for d_2, a for b_2, and 0 for any
                            // other type.
                            val targetAlpha = if (isHoverEnter) {
                                (rippleAlpha.value as q0.h_2).c
                            } else if (interaction is a0.d_2) {
                                (rippleAlpha.value as q0.h_2).b
                            } else if (interaction is a0.b_2) {
                                (rippleAlpha.value as q0.h_2).a
                            } else {
                                0.0f
                            }
                            // The spec starts as q0.t_2.a and becomes a W.q0_2 built with 45 only
                            // when the newest interaction is d_2 or b_2.
                            var incomingSpec = q0.t_2.a
                            if (newInteraction !is a0.h_2) {
                                if (newInteraction is a0.d_2) {
                                    incomingSpec = W.q0_2(45, W.A_2.c, 2)
                                } else if (newInteraction is a0.b_2) {
                                    incomingSpec = W.q0_2(45, W.A_2.c, 2)
                                }
                            }
                            scope.launch(
                                block = q0.x_2(stateLayer, targetAlpha, incomingSpec, null) as suspend CoroutineScope.() -> Unit
                            )
                        } else {
                            val previous = stateLayer.h as a0.k_2?
                            val outgoingSpec = if (previous !is a0.h_2 && previous !is a0.d_2 && previous is a0.b_2) {
                                W.q0_2(150, W.A_2.c, 2)
                            } else {
                                q0.t_2.a
                            }
                            scope.launch(
                                block = q0.y(stateLayer, outgoingSpec, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // h is set after the launch, so the next interaction is compared against
                        // the current one.
                        stateLayer.h = newInteraction
                    }
                }
            }

            13 -> {
                val ads = value as ArrayList<*>
                // An ad is skipped unless its pages list holds all or the target page, and a null
                // pages list is skipped too. For example, pages [home] on page cart is skipped,
                // while pages [all] is kept.
                for (item in ads) {
                    val model = item as AdModel
                    val page = target as String
                    if (model.pages?.contains("all") != true && model.pages?.contains(page) != true) {
                        continue
                    }
                    // Ads whose closeIn lists this page are not shown. For the others, currentPage
                    // is set before ShowAds is built, then the fragment shows it and dispatches
                    // ShowAdsAction for the same model.
                    if (!model.closeIn.contains(page)) {
                        model.currentPage = page
                        val showAds = ShowAds(model)
                        val fragment = owner as BaseFragment
                        fragment.show(showAds, false)
                        fragment.dispatch(ShowAdsAction(model))
                    }
                }
            }

            else -> {
                // This branch handles every kind not matched above: owner is the y4.q_2 spec,
                // passed with the state to target's e.
                val state = value as u4.c_2
                val spec = owner as y4.q_2
                (target as u4.e_2).e(spec, state)
            }
        }
    }
}
