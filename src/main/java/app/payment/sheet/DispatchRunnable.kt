/*
 * Runs one of thirty small actions, chosen by the integer kind, on three untyped slots whose
 * meaning depends on that kind. run() casts target, firstArg and secondArg back to the types its
 * branch expects, so an instance built with the wrong objects for its kind fails with a
 * ClassCastException when it runs. Kinds 0 to 28 each have their own branch, and every other
 * value, negatives included, reaches the final branch. Some branches change state held outside the
 * instance, such as the camera objects kept on KeyboardUtils or the extras of a passed Intent.
 */
package app.payment.sheet

import A.E_2
import A.H_2
import A.d0_2
import A.n0
import A.p_2
import A.x_2
import C.B_2
import C.C_2
import C.F_2
import C.J_2
import C.P_2
import C.Q_2
import M2.S_2
import O.q_2
import T2.t_2
import X5.z0_2
import analysis.AnalysisCallback
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.D0_2
import androidx.fragment.app.K0_2
import androidx.fragment.app.Q0_2
import androidx.lifecycle.K_2
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFi1cSDK
import com.appsflyer.internal.AFi1lSDK
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonObject
import com.onesignal.core.activities.PermissionsActivity
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.cart.subControllers.DateWebViewSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.models.BaseModel
import com.elmerio.views.widgets.ElmerioTextView
import app.databinding2.IconTextBinding5
import app.databinding2.ProductDetailsBaseBinding
import app.databinding2.ProductInfoBinding
import app.push.logging.s_2
import app.filter.FilterSelectViewHolder
import helpers.KeyboardUtils
import app.ui.ViewClickListener
import app.product.details.OptionsViewHolder
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.lightenColor
import java.io.IOException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Objects
import y9.A_2

/**
 * Runnable that performs one of several small tasks, chosen by [kind],
 * on the objects it was created with.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Puts the list in firstArg and the date in secondArg with kind 14, which is the order branch
     * 14 reads them back in.
     */
    constructor(fragment: DateWebViewSheetFragment, date: String?, dates: ArrayList<*>) :
            this(fragment, dates, date, 14)

    /**
     * Each branch casts the slots without checking, so the kind and the constructor arguments must
     * match the types the branch casts to.
     */
    override fun run() {
        when (kind) {
            0 -> { // Loads the payment URL, posting the parameters as a form when the method is POST
                val fragment = firstArg as PaymentSheetFragment
                val postRequest = target as JsonObject
                var params= JsonObject()
                // Requires a "details" object in the request; when "parameters" is missing or is
                // not a JSON object, params stays an empty object and the POST body is empty.
                val paramsJson = postRequest.getAsJsonObject("details").get("parameters")
                if (paramsJson != null && paramsJson.isJsonObject){
                    params = paramsJson.asJsonObject
                }
                // Falls back to GET when no method is given; the comparison below is
                // case-sensitive, so only the exact string "POST" posts a form.
                val useMethod = if (postRequest.getAsJsonObject("details").has("method")) {
                    postRequest.getAsJsonObject("details").get("method").asString
                } else {
                    "GET"
                }
                val usePost: Boolean = useMethod == "POST"
                val url = secondArg as String
                if(usePost){
                    // When the binding or its webView is null, nothing is loaded at all.
                    fragment.binding?.webView?.let {webView ->
                        var newData = ""
                        // Only the values are URL-encoded and keys go in as they are; each pair
                        // ends with '&', so {"amount":"10 USD"} becomes "amount=10+USD&". asString
                        // needs each value to be a JSON primitive.
                        params.keySet().forEach { key ->
                            val doubleKey =
                                URLEncoder.encode(params[key].asString, "UTF-8")
                            newData += "$key=$doubleKey&"
                        }
                        // toByteArray() with no charset argument encodes with UTF-8.
                        webView.postUrl(
                            url,
                            newData.toByteArray()
                        )
                    }
                }
                else{
                    fragment.binding?.webView?.loadPage(url)
                }
            }
            1 -> {
                // Wraps firstArg and secondArg in A.d_2 with the tag 7 and passes that to the
                // executor instead of running them here.
                val executor = target as E.i
                val command = A.d_2(7, firstArg as F.j_2, secondArg as z1.h_2<Void?>)
                executor.execute(command)
            }
            2 -> { // Swaps the observer on the live data
                val data = (target as y4.e_2).e
                @Suppress("UNCHECKED_CAST")
                val liveData = data as K_2<Any>
                // i is called with the old observer only when one was given; f is always called
                // with the new one, after i.
                val observer1 = firstArg
                if (observer1 != null) {
                    liveData.i(observer1 as J_2<Any?>)
                }
                liveData.f(secondArg as J_2<Any?>)
            }
            3 -> {
                val holder = target as OptionsViewHolder
                val options = firstArg as ArrayList<*>
                val optionsView = secondArg as OptionsView
                // ArrayList(options) gives the adapter its own copy, so later changes to the
                // passed list do not reach it.
                holder.adapter.updateData(
                    ArrayList(options),
                    optionsView.languageWords,
                    optionsView.settingsManager.currentSettings(),
                    holder.totalText
                )
            }
            4 -> { // Hides the collapse icon for short titles, otherwise limits the title to two lines
                val elmerioTextView = target as ElmerioTextView
                val binding = firstArg as ProductInfoBinding
                val showMore = secondArg
                // TextView.getLineCount returns 0 until the text has a layout, so this needs a
                // measured view; a three-line title takes the else path, is cut to two lines and
                // gets a click listener.
                if (elmerioTextView.lineCount < 3) {
                    binding.ivCollapseTitle.visibility = View.GONE
                } else {
                    elmerioTextView.maxLines = 2
                    binding.detailsContainer.setOnClickListener(
                        ViewClickListener(showMore, elmerioTextView, binding, 1)
                    )
                }
            }
            5 -> { // Hides the collapse icon for short titles, otherwise limits the title to two lines
                val elmerioTextView = target as ElmerioTextView
                val binding2 = firstArg as ProductDetailsBaseBinding
                val showMore = secondArg
                if (elmerioTextView.lineCount < 3) {
                    binding2.ivCollapseTitle.visibility = View.GONE
                } else {
                    elmerioTextView.maxLines = 2
                    // Same logic as kind 4, but the listener goes on infoLayout and receives 2
                    // where kind 4 passes 1, along with the other binding type.
                    binding2.infoLayout.setOnClickListener(
                        ViewClickListener(showMore, elmerioTextView, binding2, 2)
                    )
                }
            }
            6 -> { // Binds a preview and an image analysis use case to the fragment's lifecycle
                val fragment = target as BaseFragment<*>
                val owner = firstArg as PreviewView
                val callback = secondArg as Function1<String, Unit>
                // get() blocks until the provider future completes; if the future is null,
                // cameraProvider is null and the bind below throws inside the try.
                val cameraProvider = KeyboardUtils.cameraProviderFuture?.get()
                val previewBuilder = E_2(1)
                val previewConfig = Q_2(P_2.a(previewBuilder.e))
                F_2.E(previewConfig)
                val preview = d0_2(previewConfig)
                preview.n = d0_2.t
                // Connects the preview to the surface provider of the PreviewView passed in
                // firstArg.
                preview.D(owner.getSurfaceProvider())
                // The preview, analysis and camera are kept on KeyboardUtils, so each run replaces
                // what earlier runs stored there.
                KeyboardUtils.preview = preview
                val executor = KeyboardUtils.analysisExecutor
                // With no analysis executor no analysis holder is built, and
                // KeyboardUtils.imageAnalysis keeps whatever it held before.
                if (executor != null) {
                    val analysisBuilder = E_2(0)
                    // Stores 1024 by 768 under F_2.a0 and 0 under C_2.e in the builder before the
                    // configuration is made from it.
                    val size = Size(1024, 768)
                    val sizeKey = F_2.a0
                    analysisBuilder.e.m(sizeKey, size)
                    val modeKey = C_2.e
                    analysisBuilder.e.m(modeKey, 0)
                    val configuration = C_2(P_2.a(analysisBuilder.e))
                    F_2.E(configuration)
                    val holder = H_2(configuration)
                    val analyzer = B.d_2(AnalysisCallback(20, cameraProvider, callback))
                    // Takes holder.n first and analyzerState.u inside it, so d and j are set
                    // together under both locks.
                    synchronized(holder.n) {
                        val analyzerState = holder.m
                        val analyzerEntry = A.C_2(analyzer, 0)
                        synchronized(analyzerState.u) {
                            analyzerState.d = analyzerEntry
                            analyzerState.j = executor
                        }
                        // holder.m() runs only when no analyzer was set before; o is then set to
                        // the new analyzer either way.
                        if (holder.o == null) {
                            holder.m()
                        }
                        holder.o = analyzer
                    }
                    KeyboardUtils.imageAnalysis = holder
                }
                // c() is called before a(...), which gets the fragment, p_2.c, the preview and the
                // analysis; any Exception, including the NullPointerException from !! when a(...)
                // returns null, is only printed, and KeyboardUtils.camera is not updated.
                try {
                    cameraProvider?.c()
                    val build = p_2.c
                    KeyboardUtils.camera = cameraProvider?.a(fragment, build, KeyboardUtils.preview, KeyboardUtils.imageAnalysis)!!
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            7 -> {
                val sessionManager = target as K.e_2
                // Exactly one of the two Runnables runs, chosen by the m flag at the moment run()
                // executes.
                if (sessionManager.m) {
                    (firstArg as Runnable).run()
                } else {
                    (secondArg as Runnable).run()
                }
            }
            8 -> {
                val manager = target as K.e_2
                val model2 = firstArg as x_2
                val resultTask2 = secondArg as z1.h_2<Void?>
                // The task gets a(null) when l succeeds and b(e) for a RuntimeException; any other
                // Throwable leaves the try uncaught and neither is called.
                try {
                    manager.d.l(model2)
                    resultTask2.a(null)
                } catch (e: RuntimeException) {
                    resultTask2.b(e)
                }
            }
            9 -> {
                val admitter = target as a8.e_2
                // Both arguments are cast to nullable types, so null entries are handed to l as
                // they are.
                admitter.l(firstArg as K.l_2?, secondArg as Map.Entry<*, *>?)
            }
            10 -> {
                val collector = target as S_2
                val queue = (firstArg as u7.E_2).g()
                val session = collector.c
                val player = session.j!!
                val tracker = session.g
                // f is rebuilt from the queue on every run, but i and j change only when the queue
                // has items: i gets its first element and j gets secondArg.
                tracker.f = u7.H_2.s(queue)
                if (!queue.isEmpty()) {
                    tracker.i = queue[0] as T2.x_2
                    tracker.j = secondArg as T2.x_2
                }
                // h is created only once, while it is still null; o0 is then called with
                // player.i0() on every run.
                if (tracker.h == null) {
                    tracker.h = z0_2.I(player, tracker.f as u7.H_2, tracker.i as T2.x_2?, tracker.e as F2.P_2?)
                }
                tracker.o0(player.i0())
            }
            11 -> {
                val listener = ((target as y4.c_2).f as M2.Z_2).i as N2.d_2
                val pair = firstArg as Pair<*, *>
                // Splits the pair so its first value goes in as an Int and its second as a T2.x_2,
                // both possibly null.
                listener.g(pair.first as Int?, pair.second as T2.x_2?, secondArg as t_2?)
            }
            12 -> {
                // Forwards the permission names and the result codes unchanged to the static
                // helper, together with the activity.
                PermissionsActivity.a(
                    target as PermissionsActivity,
                    firstArg as Array<String>?,
                    secondArg as IntArray?
                )
            }
            13 -> { // Releases the previous surface request and applies the new one
                val surfaceCallback = (target as q_2).f
                val currentRequest = surfaceCallback.e
                if (currentRequest != null) {
                    // The string built by Objects.toString is not kept.
                    Objects.toString(currentRequest)
                    A.e_2.R(3, "SurfaceViewImpl")
                    // c() runs on the current request before anything else, whatever happens to
                    // the new one.
                    surfaceCallback.e.c()
                }
                val pendingRelease = surfaceCallback.j
                val newRequest = firstArg as n0
                // When the j flag is set, the new request gets c() and g.a(null) right away, the
                // flag is cleared, and e is not replaced.
                if (pendingRelease) {
                    surfaceCallback.j = false
                    newRequest.c()
                    newRequest.g.a(null)
                } else {
                    surfaceCallback.e = newRequest
                    surfaceCallback.g = secondArg as B_2?
                    val resolution = newRequest.b
                    surfaceCallback.d = resolution
                    // Stores the new request, secondArg and its resolution, then resets i to
                    // false.
                    surfaceCallback.i = false
                    // Only when a() returns false is the surface given a fixed size; a 1920 by
                    // 1080 resolution sets the holder to exactly 1920 by 1080.
                    if (!surfaceCallback.a()) {
                        A.e_2.R(3, "SurfaceViewImpl")
                        surfaceCallback.k.e.holder.setFixedSize(resolution.width, resolution.height)
                    }
                }
            }
            14 -> { // Passes the chosen date back and closes the sheet
                val fragment = target as DateWebViewSheetFragment
                val callback = fragment.webSettings
                if (callback != null) {
                    // A null date is passed as an empty string; when webSettings is null nothing
                    // is passed.
                    callback.invoke(secondArg as String? ?: "", firstArg as ArrayList<*>)
                }
                // Runs whether or not a callback was set; the state-loss variant does not throw
                // when the fragment's state has already been saved.
                fragment.dismissAllowingStateLoss()
            }
            15 -> {
                val emitter = target as P2.d_2
                val anchorView = emitter.a
                val intendedTarget = firstArg
                val anchorConfiguration = secondArg as t_2?
                (intendedTarget as T2.B_2).g(anchorView, emitter.b, anchorConfiguration)
            }

            16 -> {
                val holder = target as io.sentry.internal.debugmeta.c_2
                    val call3 = holder.f as Ti.m_2
                    // The cancel flag is checked when this runs, so a call cancelled after its
                    // response arrived still reports an IOException("Canceled") instead of that
                    // response.
                    if (call3.e.isCanceled()) {
                        val cb3 = firstArg as Ti.g_2
                        cb3.onFailure(call3, IOException("Canceled"))
                    } else {
                        (firstArg as Ti.g_2).onResponse(call3, secondArg as Ti.P_2?)
                    }
            }
            17 -> {
                val callHolder = target as io.sentry.internal.debugmeta.c_2
                val call = callHolder.f as Ti.m_2
                val callback = firstArg as Ti.g_2
                val err = secondArg as Throwable?
                callback.onFailure(call, err)
            }
            18 -> {
                val instance = target as A_2
                val context = firstArg as Context
                val extras = secondArg as Map<String,String>
                val handler = X8.k_2.e(instance)
                try {
                    // A Throwable from O is caught and passed to x9.g_2.a with the logger d and
                    // X8.j_2(handler, 7), so it does not leave run().
                    handler.b.O(context,extras)
                } catch (throwable: Throwable) {
                    x9.g_2.a(handler.a.d, 1, throwable, null, X8.j_2(handler, 7), 4)
                }
            }
            19 -> { // Resets the filter chip style and highlights it when selected
                val viewBinding = target as FilterSelectViewHolder
                val item = firstArg as BaseModel.Filter
                val parentBinding = secondArg as IconTextBinding5
                val tvFilterName = viewBinding.binding.tvFilterName
                // Both colours are first set to bodyPrimary and the background to a 50dp rounded
                // surface3 shape, so an unselected chip loses any highlight it had.
                tvFilterName.setTitleColor(tvFilterName.context.getColor(R.color.bodyPrimary))
                tvFilterName.setIconColor(tvFilterName.context.getColor(R.color.bodyPrimary))

                val disabledColor = tvFilterName.context.getColor(R.color.surface3)
                tvFilterName.background = UiFactory.createRoundedDrawable(
                    cornerRadius = 50f.applyDimensionUnit(DimensionUnit.DP),
                    backgroundColor = disabledColor
                )

                if (item.isSelected) {
                    // The highlight goes on the tvFilterName of parentBinding, not on the view
                    // reset above: a primary colour lightened by 0.9, a 1dp primary border and a
                    // 50dp corner radius.
                    val tvFilterNameSelected = parentBinding.tvFilterName
                    val highlightColor = lightenColor(0.9f, getPrimaryColor())
                    tvFilterNameSelected.background = UiFactory.createRoundedDrawable(
                        borderWidth = 1f.dpToPx(),
                        borderColor = getPrimaryColor(),
                        cornerRadius = 50.0f.applyDimensionUnit(DimensionUnit.DP),
                        backgroundColor = highlightColor
                    )
                    tvFilterNameSelected.setTitleColor(getPrimaryColor())
                    tvFilterNameSelected.setIconColor(getPrimaryColor())
                }
            }
            20 -> {
                val container = target as ViewGroup
                val child = firstArg as View?
                val info = secondArg as androidx.fragment.app.g_2
                // endViewTransition ends the transition started on the child with
                // startViewTransition, and it runs before info.c.a.c(info).
                container.endViewTransition(child)
                info.c.a.c(info)
            }
            21 -> {
                val strictFragmentManager = secondArg as androidx.fragment.app.p_2
                val inFragment = (target as Q0_2).c
                val outFragment = (firstArg as Q0_2).c
                val isPop = strictFragmentManager.o
                val container = strictFragmentManager.n
                val logTag = D0_2.a
                // A pop takes the enter transition callback of the fragment in firstArg, any other
                // change that of the fragment in target.
                val exitTransitionCallback = if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            22 -> {
                val safeCallback = target as K0_2
                // The target is cast but not used; only the view and rect go to the static K0_2.j.
                K0_2.j(
                    firstArg as View?,
                    secondArg as Rect
                )
            }
            23 -> {
                val sdk = target as AFb1rSDK?
                val context = firstArg as Context?
                val intent = secondArg as Intent?
                AFb1rSDK.a(sdk, context, intent)
            }
            24 -> {
                val sdk = target as AFd1bSDK?
                val throwable = firstArg as Throwable?
                val message = secondArg as String?
                AFd1bSDK.d(sdk, throwable, message)
            }
            25 -> {
                val sdk = target as AFi1cSDK?
                val task = firstArg as AFi1lSDK?
                val runnable = secondArg as Runnable?
                AFi1cSDK.a(sdk, task, runnable)
            }
            26 -> {
                val service = target as com.google.firebase.messaging.f_2
                val intent = firstArg as Intent?
                val taskCompletionSource = secondArg as TaskCompletionSource<Void?>
                try {
                    service.handleIntent(intent)
                } finally {
                    // Because b(null) sits in finally, it runs whether or not handleIntent throws;
                    // an exception still leaves run() afterwards.
                    taskCompletionSource.b(null)
                }
            }
            27 -> {
                val applicationService = target as com.onesignal.core.internal.application.impl.a_2?
                val runnable = firstArg
                val current = secondArg as com.onesignal.core.internal.application.impl.a_2?
                com.onesignal.core.internal.application.impl.a_2.a(applicationService,runnable as Runnable?,current)
            }
            28 -> {
                val sdkInstance = target as A_2
                val context = firstArg as Context
                val bundle = secondArg as Bundle
                // Unlike kind 18 and the final branch, nothing here catches a failure from b or c.
                val pushHelper = fb.p_2.b(sdkInstance)
                pushHelper.c(context,bundle)
            }
            else -> { // Handles the notification extras, then strips them from the intent
                // Reached by every kind not listed above, including negative values.
                val sdkInstance = target as A_2
                val context = firstArg as Context
                val notificationPayload = secondArg as Intent
                val payloadHandler = Pa.b_2(sdkInstance, 1)
                try {
                    // When z() is false, x9.g_2.a is called with s_2(payloadHandler, 4) and the
                    // intent is left as it was.
                    val enabled = fb.p_2.c(context, sdkInstance).a.z()
                    if (!enabled) {
                        val defaultLoggerFunc = s_2(payloadHandler, 4)
                        x9.g_2.a(sdkInstance.d, 0, null, null, defaultLoggerFunc, 7)
                    } else {
                        val extractBundle = notificationPayload.extras
                        // Null extras skip both the handling and the removals.
                        if (extractBundle != null) {
                            payloadHandler.h(context, extractBundle)
                            // The five keys are removed only after h has read the bundle, so h
                            // still sees them.
                            notificationPayload.removeExtra("moe_template_meta")
                            notificationPayload.removeExtra("shownOffline")
                            notificationPayload.removeExtra("moe_push_source")
                            notificationPayload.removeExtra("from_appOpen")
                            notificationPayload.removeExtra("moe_cid_attr")
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any Throwable from the check, the handling or the removals goes to x9.g_2.a
                    // with s_2(payloadHandler, 5), so none leaves run().
                    val defaultLoggerFunc2 = s_2(payloadHandler, 5)
                    x9.g_2.a(sdkInstance.d, 1, throwable, null, defaultLoggerFunc2, 4)
                }
            }
        }
    }
}
