/*
 * Implements a dozen listener interfaces in one class. Each callback picks its branch by the type
 * code, or simply casts target to the one receiver it expects, so a type that does not match
 * target's real class fails with ClassCastException. Permission results show a rationale or
 * continue the blocked flow on several screens. Fragment-result bundles are unpacked into UiAction
 * values for host screens, and scope callbacks copy or attach scope data. postRequest sends a
 * gzip-compressed JSON payload and maps network, encoding, redirect and success outcomes onto a
 * BackendResponse. The remaining methods pass DNS lookups, event listener creation, task
 * completion, refreshes, image capture and session config on to target.
 */
package callbacks

import app.data.UiAction
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.w0_2
import androidx.lifecycle.lifecycleScope
import attributes.AttributeSetter
import bundles.BundleUtils
import camera.ViewRef
import camera.ZslControl
import camerax.CameraLog
import capture.CaptureOutcome
import capture.CaptureStage
import cct.TransportConfig
import cctdata.RequestPayload
import cctdata.ResponseParser
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.google.firebase.messaging.n_2
import com.moengage.pushbase.internal.activity.PermissionActivity
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.splash.SplashFragment
import com.elmerio.features.store.hostProfile.HostEditProfileFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.MapLocation
import common.SharedAction
import app.payment.sheet.ArgumentReader
import databinding.FragmentOrderDetailsBinding
import databinding.FragmentSearchBinding
import databinding.FragmentSplashBinding
import databinding.SheetHowToEarnPointsBinding
import app.dispatch2.TaskDispatcher
import encoding.EncoderConfig
import encoding.JsonEncoder
import executors.BackgroundExecutor
import futures.SessionConfig
import futures.SessionConfigUpdater
import http.BackendResponse
import imaging.ImageCaptureCallback
import imaging.ImageSource
import io.intercom.android.sdk.activities.IntercomSheetActivity
import io.intercom.android.sdk.fcm.IntercomFcmMessengerService
import io.sentry.B0_2
import io.sentry.F0_2
import io.sentry.L_2
import io.sentry.Q_2
import io.sentry.android.core.J_2
import io.sentry.android.core.w_2
import io.sentry.android.navigation.SentryNavigationListener
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.store.loyalty.HowToEarnPointsTagCallback
import navigation.NavigationUtils
import okhttp3.AsyncDns
import okhttp3.Call
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt
import app.callbacks4.OrderDetailsCallbacks
import permissions.PermissionHelper
import permissions.PermissionRationale
import profile.UserActions
import pushlog.PermissionLogMessage
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import results.OnResultListener
import results.ResultData
import search.coroutines.SearchFragmentActions
import search.coroutines.SearchQrCodeCoroutine
import settings.FallbackLogMessages
import splash.ShowMessageCoroutine
import tracing.TraceContext
import transform.ValueFunction
import words.WordsLookup

/** Fans out results to the original callback target [target]. */
class CallbackDispatcher(
    // The object the selected branch acts on.
    @JvmField val target: Any,
    // Selects which branch of each callback runs.
    @JvmField val type: Int
) : OnSuccessListener<Any?>,
    w0_2,
    OnResultListener,
    OnCompleteListener<Any?>,
    F0_2,
    B0_2,
    SwipeRefreshLayout.OnRefreshListener,
    Dns,
    EventListener.Factory,
    ValueFunction,
    SessionConfigUpdater,
    ImageCaptureCallback {

    /**
     * Each branch casts result to the shape its launcher delivers: a single Boolean for type 3, a
     * ResultData for type 5, and a map from permission name to grant flag for the rest. Any type
     * not listed falls through to the SplashFragment branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleResult(result: Any?) {
        val receiver = target
        when (type) {
            3 -> {
                val granted = result as Boolean
                val activity = receiver as PermissionActivity
                try {
                    // The grant flag is queued on the background executor before either branch
                    // runs, so it is submitted whether or not permission was granted.
                    BackgroundExecutor.get().execute(com.appsflyer.internal.j_2(granted))
                    if (granted) {
                        io.sentry.hints.i.n(0, null, null, PermissionLogMessage(activity, 7), 7)
                        val applicationContext = activity.applicationContext
                        // On grant, the launching intent's extras are applied using the
                        // application context rather than the activity, since the activity is
                        // finished right after.
                        AttributeSetter.setAttributes(applicationContext, activity.intent.extras)
                    } else {
                        io.sentry.hints.i.n(0, null, null, PermissionLogMessage(activity, 8), 7)
                        val applicationContext = activity.applicationContext
                        val extras = activity.intent.extras
                        try {
                            io.sentry.hints.i.n(0, null, null, FallbackLogMessages.onSubmit, 7)
                            // On denial, the extras are submitted as background work with the
                            // application context. A failure to submit is caught here, so the
                            // activity still finishes below.
                            BackgroundExecutor.get().submit(n_2(applicationContext, false, extras, 2))
                        } catch (th: Throwable) {
                            io.sentry.hints.i.n(1, th, null, FallbackLogMessages.onFailure, 4)
                        }
                    }
                    io.sentry.hints.i.n(0, null, null, PermissionLogMessage(activity, 9), 7)
                    // Both the grant and denial paths reach finish. A throwable from either path
                    // skips finish and is only logged in the outer catch.
                    activity.finish()
                } catch (th: Throwable) {
                    io.sentry.hints.i.n(1, th, null, PermissionLogMessage(activity, 10), 4)
                }
            }
            5 -> {
                // target must be an IntercomSheetActivity and result a ResultData, and both are
                // passed on unchanged.
                IntercomSheetActivity.g(
                    receiver as IntercomSheetActivity,
                    result as ResultData
                )
            }
            14 -> {
                // The request counts as denied if any single permission in the map was refused, or
                // if the map is empty because the dialog was dismissed.
                val denied = (result as Map<String, Boolean>).let { it.isEmpty() || it.containsValue(false) }
                val fragment = receiver as SearchFragment
                if (!denied) {
                    // The QR code coroutine starts only when every permission was granted. It runs
                    // on the fragment's lifecycle scope, so it is cancelled with that lifecycle.
                    fragment.lifecycleScope.launch(block = SearchQrCodeCoroutine(fragment, null))
                } else {
                    // A null binding or a detached activity skips the rationale without any other
                    // feedback.
                    val container = (fragment.binding as FragmentSearchBinding?)?.container
                    if (container != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val message = fragment.languageWords.mobileApp.strings["get_camera_permission"]
                            PermissionRationale.show(
                                activity,
                                fragment.cameraPermissions,
                                container,
                                message,
                                SearchFragmentActions(fragment, 7)
                            )
                        }
                    }
                }
            }
            16 -> {
                // Unlike type 14, an empty map counts as granted here. containsValue(false) on an
                // empty map is false, so a dismissed dialog goes on to open the location.
                val denied = (result as Map<String, Boolean>).containsValue(false)
                val fragment = receiver as HowToEarnPointsSheetFragment
                if (!denied) {
                    val location = fragment.branchLocation
                    // With no branch location set, nothing happens even after a grant.
                    if (location != null) {
                        val latitude = location.d
                        val longitude = location.e
                        // The coordinates form a geo URI; for example, latitude 30.1 and longitude
                        // 31.2 give geo:30.1,31.2. The intent is limited to the Google Maps
                        // package.
                        val uri = Uri.parse("geo:$latitude,$longitude")
                        val intent = Intent("android.intent.action.VIEW", uri)
                        intent.setPackage("com.google.android.apps.maps")
                        // When no installed app in that package handles the intent,
                        // resolveActivity returns null. The in-app MapFragment is then shown
                        // instead, read-only and full screen.
                        if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                            fragment.startActivity(intent)
                        } else {
                            val mapFragment = MapFragment()
                            val mapLocation = MapLocation(latitude, longitude, "", false)
                            val show = fragment.languageWords.common.elements["show"]
                            val locationWord = fragment.languageWords.common.elements["location"]
                            // The title joins two translated words with a space. A missing entry
                            // is interpolated as the text null.
                            val title = "$show $locationWord"
                            mapFragment.arguments = BundleUtils.bundleOf(
                                Pair("location_details", mapLocation),
                                Pair("is_read_only", true),
                                Pair("title", title),
                                Pair("is_full_screen", true)
                            )
                            mapFragment.show(fragment.parentFragmentManager, "MapFragment")
                        }
                    }
                } else {
                    val root = (fragment.binding as SheetHowToEarnPointsBinding?)?.rootView
                    if (root != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val message = fragment.languageWords.mobileApp.strings["location_rationale"]
                            PermissionRationale.show(
                                activity,
                                fragment.locationPermissions,
                                root,
                                message,
                                HowToEarnPointsTagCallback(fragment, 1)
                            )
                        }
                    }
                }
            }
            23 -> {
                val denied = (result as Map<String, Boolean>).containsValue(false)
                val fragment = receiver as OrderDetailsFragment
                // Denial is checked first here. After a grant the pending link is handled only if
                // it is non-empty, so with an empty link a grant does nothing.
                if (denied) {
                    val root = (fragment.binding as FragmentOrderDetailsBinding?)?.rootView
                    if (root != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val permissions = PermissionHelper.PERMISSIONS
                            val message = fragment.getString(2132018012)
                            PermissionRationale.show(
                                activity,
                                permissions,
                                root,
                                message,
                                OrderDetailsCallbacks(fragment, 9)
                            )
                        }
                    }
                } else if (fragment.pendingLink.length > 0) {
                    PermissionHelper.proceed(
                        fragment.pendingLink,
                        fragment.requireContext(),
                        OrderDetailsCallbacks(fragment, 8)
                    )
                }
            }
            else -> {
                // Every type without its own branch lands here and is cast to SplashFragment, so a
                // new type value needs its own branch to avoid a ClassCastException.
                val denied = (result as Map<String, Boolean>).containsValue(false)
                val fragment = receiver as SplashFragment
                if (!denied) {
                    fragment.lifecycleScope.launch(block = ShowMessageCoroutine(fragment, null))
                } else {
                    (fragment.binding as FragmentSplashBinding?)?.loadingLayout?.progressOverlay?.visibility = 0
                    val container = (fragment.binding as FragmentSplashBinding?)?.container
                    if (container != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            // Unlike type 14, the message comes from WordsLookup cast to String,
                            // and the rationale's action is a SharedAction rather than a fragment
                            // callback.
                            val message = WordsLookup.find(fragment.languageWords, "get_camera_permission") as String?
                            PermissionRationale.show(
                                activity,
                                fragment.cameraPermissions,
                                container,
                                message,
                                SharedAction(13)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the outcome unchanged. The cast of target only checks that it is a CaptureStage and
     * throws ClassCastException otherwise.
     */
    override fun apply(input: Any?): Any? {
        val outcome = input as CaptureOutcome
        target as CaptureStage
        return outcome
    }

    /**
     * Only the latest available image is queued into the ring buffer. A null image queues nothing,
     * and an IllegalStateException is logged as a warning rather than rethrown.
     */
    override fun onImageCaptured(source: ImageSource) {
        val zslControl = target as ZslControl
        try {
            val image = source.acquireLatest()
            if (image != null) {
                zslControl.imageRingBuffer.enqueue(image)
                return
            }
        } catch (e: IllegalStateException) {
            CameraLog.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * The incoming context is ignored, and a new TraceContext built from fixed arguments is passed
     * to target instead.
     */
    override fun c(context: TraceContext) {
        val freshContext = TraceContext(0.toByte(), 28)
        (target as L_2).m(freshContext)
    }

    /**
     * target must be an EventListener. Creation for each call is delegated to the utility with
     * that listener and the call.
     */
    override fun create(call: Call): EventListener {
        return _UtilJvmKt.b(
            target as EventListener,
            call
        )
    }

    /**
     * IOException escapes only from steps outside the body-writing try block, such as opening the
     * connection, reading the response code or parsing the reply. Failures while writing the body
     * become 500 or 400 responses instead.
     */
    @Throws(IOException::class)
    fun postRequest(request: w_2): BackendResponse {
        val backend = target as TransportConfig
        // Log.isLoggable gates the info-level message, so the URL is logged only when this tag is
        // enabled.
        val tag = "TRuntime.".plus("CctTransportBackend")
        val loggable = Log.isLoggable(tag, 4)
        val url = request.e as URL
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend config.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the redirect
        // handling below along with its Location header.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.2.0 android/")
        // These headers declare a gzip-compressed JSON body, which matches the GZIPOutputStream
        // wrapping below, and accept a gzip-compressed reply.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a non-null key.
        val apiKey = request.g as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection's output stream,
            // which lets the gzip trailer be written before the body ends.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.dataEncoder
                    val payload = request.f as RequestPayload
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config as EncoderConfig
                    val jsonEncoder = JsonEncoder(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    jsonEncoder.encode(payload)
                    // finish completes the JSON document, and flush pushes the BufferedWriter's
                    // contents into the gzip stream before it closes. The writer itself is never
                    // closed, so without this flush the buffered tail of the payload would be
                    // lost.
                    jsonEncoder.finish()
                    jsonEncoder.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // Connection and DNS failures map to a 500 response with no redirect URL and a zero
            // next-request delay.
            com.bumptech.glide.c_2.h("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            com.bumptech.glide.c_2.h("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            com.bumptech.glide.c_2.h("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            // Encoding failures and any other IOException during the write map to 400.
            // ConnectException and UnknownHostException are IOExceptions, so their catches must
            // come first to keep the 500 code.
            com.bumptech.glide.c_2.h("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }
        // Reading the response code waits for the server's reply. It sits outside the try block,
        // so an IOException here propagates to the caller.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        com.bumptech.glide.c_2.g(
            "CctTransportBackend", "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        com.bumptech.glide.c_2.g(
            "CctTransportBackend", "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // Redirect codes skip body parsing and go on to build a response from the Location header.
        // Any other non-200 code returns at once without reading the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return BackendResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // Only the next-request delay is kept from the parsed body, and a 200 response
                    // carries no redirect URL.
                    val nextRequestMillis = ResponseParser.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                    return BackendResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        // For a redirect, the Location header is parsed into the returned URL and the next-request
        // delay is zero.
        return BackendResponse(responseCode, URL(location), 0L)
    }

    /**
     * Each branch uses the scope in its own way. Type 8 copies the session start time once, types
     * 9, 11 and the default hand work to the scope, and type 10 stores a value read from the scope
     * in a shared holder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun g(scope: L_2) {
        when (type) {
            8 -> {
                val startTime = (target as J_2).d
                // The start time is written only while it is still zero, so a value already
                // recorded is never overwritten. A missing session or start date leaves it at
                // zero.
                if (startTime.get() == 0L) {
                    val session = scope.session
                    if (session != null) {
                        val started = session.d
                        // The date is cloned before its time is read, and a null date leaves the
                        // start time untouched.
                        if ((started?.clone() as Date?) != null) {
                            startTime.set((started?.clone() as Date).time)
                        }
                    }
                }
            }
            9 -> {
                val gestureTargetLocator = target as io.sentry.android.core.internal.gestures.e_2
                scope.q(TaskDispatcher(16, gestureTargetLocator, scope))
            }
            10 -> {
                // Ref.ObjectRef is a mutable box, so the value read from the scope is visible to
                // anything holding the same box after this callback returns.
                val transactionHolder = target as Ref.ObjectRef<Any?>
                transactionHolder.element = scope.v()
            }
            11 -> {
                val transaction = target as Q_2
                scope.q(io.sentry.android.core.f_2(scope, transaction))
            }
            else -> {
                val sentryNavigationListener = target as SentryNavigationListener
                scope.q(TaskDispatcher(17, sentryNavigationListener, scope))
            }
        }
    }

    /**
     * Every branch reads the UiAction stored under the action key. API 33 and above go through
     * ArgumentReader, while older releases use the deprecated untyped getParcelable. A missing
     * action is ignored.
     */
    @Suppress("DEPRECATION")
    override fun h(bundle: Bundle, requestKey: String) {
        when (type) {
            2 -> {
                val action = (if (Build.VERSION.SDK_INT >= 33) {
                    ArgumentReader.getAction(bundle) as Parcelable?
                } else {
                    bundle.getParcelable<Parcelable>("action")
                }) as UiAction?
                if (action != null) {
                    val fragment = target as HostEditProfileFragment
                    // Any action other than profileUpdated is ignored. For profileUpdated the
                    // screen navigates up first, and then the activity's fragment manager receives
                    // an empty bundle under user_info_updated.
                    if (action == UserActions.profileUpdated) {
                        NavigationUtils.getNavController(fragment).navigateUp()
                        fragment.activity?.supportFragmentManager?.f0(Bundle(0), "user_info_updated")
                    }
                }
            }
            15 -> {
                val action = (if (Build.VERSION.SDK_INT >= 33) {
                    ArgumentReader.getAction(bundle) as Parcelable?
                } else {
                    bundle.getParcelable<Parcelable>("action")
                }) as UiAction?
                if (action != null) {
                    (target as HostBranchesFragment).onActionReceived(action)
                }
            }
            else -> {
                // Every type other than 2 and 15 is treated as the host menu screen.
                val action = (if (Build.VERSION.SDK_INT >= 33) {
                    ArgumentReader.getAction(bundle) as Parcelable?
                } else {
                    bundle.getParcelable<Parcelable>("action")
                }) as UiAction?
                if (action != null) {
                    (target as HostMenuFragment).onActionReceived(action)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun lookup(hostname: String): List<InetAddress> {
        // target must be an array of AsyncDns resolvers, and the lookup is delegated to the
        // companion helper with the whole array and the hostname.
        return AsyncDns.Companion.a(
            target as Array<AsyncDns>,
            hostname
        )
    }

    override fun onComplete(task: Task<Any?>) {
        // target must be the Application, and the completed task is passed on together with it.
        IntercomFcmMessengerService.b(
            target as Application,
            task
        )
    }

    override fun onRefresh() {
        val productsListRestaurantFragment =
            target as ProductsListRestaurantFragment
        // A pull-to-refresh builds the view model and loads a page for the current store category
        // value using a new default Pagination object.
        productsListRestaurantFragment.createViewModel()
            .loadPage(
                productsListRestaurantFragment.storeCategoryDelegate.value,
                BaseModel.Pagination()
            )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (type) {
            // Both branches invoke target as a one-argument function, so the type code has no
            // effect here, and target must be a function that accepts the result.
            0 -> (target as (Any?) -> Any?).invoke(result)
            else -> (target as (Any?) -> Any?).invoke(result)
        }
    }

    override fun updateSessionConfig(config: SessionConfig): Any {
        val viewRef = target as ViewRef
        // The update is posted to the view's executor and runs later. The returned string only
        // labels the call and does not signal that the update has finished.
        viewRef.executor.execute(
            io.sentry.android.core.internal.util.h_2(
                18,
                viewRef,
                config
            )
        )
        return "updateSessionConfigAsync"
    }
}
