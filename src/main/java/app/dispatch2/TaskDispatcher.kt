/*
 * Routes many unrelated callbacks through one class: each instance carries an integer kind plus
 * two untyped values, owner and payload, and every interface method casts those two values
 * according to kind before acting. The paths cover in-app message dismissal and rate limits, SDK
 * component creation with tracing, Sentry baggage and scope callbacks, instrumented stream reads
 * and writes, review rating widgets, store tabs and pull-to-refresh screens, camera surface
 * validation, and campaign impression storage and fetching. Callers must pair each kind with
 * matching owner and payload types; a mismatched pairing fails with ClassCastException at the
 * first cast. The campaign path chains transform kind 3 into a new kind 5 instance, which runs
 * fetchCampaigns as a blocking RPC.
 */
package app.dispatch2

import adapters.ValueAdapter
import analytics.AnalyticsBridge
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import android.view.View
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import androidx.lifecycle.e0_2
import baggage.BaggageData
import bindings.BoundConsumer
import bindings.PendingDismiss
import checks.Checks
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseCommonRegistrar
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.store.notifications.NotificationsFragment
import com.elmerio.features.store.ratingDetails.subControllers.EditReviewSheetFragment
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.models.StoreCategory
import com.elmerio.views.widgets.ElmerioTextView
import common.ManagedSurface
import common.MultiCallback
import completables.CallableCompletable
import components.ComponentCreator
import components.ComponentEntry
import concurrent.ListenableResult
import container.DependencyContainer
import coroutines.Launcher
import databinding.MenuSearchBinding
import databinding.NotificationsBinding
import databinding.RatingItemHolder
import databinding.ReviewItemHolder
import databinding.SearchBinding
import deferred.DeferredHandler
import deferred.DeferredProvider
import descriptors.RpcMethod
import events.DismissType
import fiamlog.FiamLog
import firebaseapp.UserAgentExtractor
import functions.ThrowingAction
import functions.ThrowingFunction
import futures.AsyncTransform
import futures.ImmediateFuture
import futures.ImmediateFutures
import inappproto.CampaignService
import inappproto.ClientAppInfo
import inappproto.FetchRequest
import inappproto.FetchResponse
import inappproto.FetchResponseBuilder
import inappproto.Impression
import inappproto.ImpressionList
import installations.InstallationsSource
import io.sentry.B0_2
import io.sentry.D0_2
import io.sentry.F0_2
import io.sentry.a0_2
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.g0_2
import io.sentry.p1_2
import io.sentry.t1_2
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import listeners.EventCallback
import marshalling.ProtoMarshaller
import messages.DisplayedMessage
import notifications.RefreshNotificationsJob
import rating.RatingChangeListener
import reactive.ValueSource
import reactivefns.Callbacks
import reactiveops.EmptySource
import reactiveops.FilterOperator
import reactiveops.FlatMapOperator
import reactiveops.PeekOperator
import refresh.RefreshCallback
import rpc.RpcChannel
import rpc.RpcDeadline
import rpc.RpcOptions
import rpccalls.BlockingCalls
import rpccalls.CallStyle
import rpccalls.ThreadlessRunner
import scopes.ContextHolder
import session.CaptureSessionHandle
import signals.ClientSignals
import support.CameraLog
import support.Errors
import tabs.TabConfigurator
import tabs.TabItem
import tracing.TraceContext
import library.version.LibraryVersion
import viewutils.RatingText
import viewutils.ViewUtils

/**
 * Holds no state besides the three constructor values, and none is mutable. The same object can
 * serve several interfaces, but only the methods whose kind branches match the constructor's kind
 * produce meaningful results. Most methods treat kind with a catch-all else branch, so any
 * unmatched kind falls into that branch and is cast accordingly.
 */
class TaskDispatcher(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : ThrowingAction,
    ThrowingFunction,
    DeferredHandler,
    RatingChangeListener,
    a0_2,
    D0_2,
    F0_2,
    io.sentry.instrumentation.file.a_2,
    B0_2,
    RefreshCallback,
    TabConfigurator,
    ComponentCreator,
    AsyncTransform {

    /**
     * Kind 0 handles an in-app message dismissal, with owner as the pending dismissal and payload
     * as the dismiss type. Any other kind stores payload, a rate limit map, into the cache given
     * as owner.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val dp = this.owner as PendingDismiss
                val metrics = dp.metrics as MessagingMetrics
                val model = dp.message as DisplayedMessage
                // Test messages skip both the installation id fetch and the dismiss event log, so
                // only real campaigns reach analytics.
                if (!model.metadata.isTestMessage) {
                    val task = (metrics.installationsSource as InstallationsSource).fetchId()
                    // The listener is registered on the metrics executor, so it runs after the
                    // installation id task completes, not inline here.
                    val listener = MultiCallback(metrics, model, this.payload as DismissType, 9)
                    task.g(metrics.executor, listener)
                    // The event is logged right after the listener is registered, without waiting
                    // for the id task to finish.
                    metrics.logEvent(model, "fiam_dismiss", false)
                }
                val iterator = metrics.listenerRegistry.dismissListeners.values.iterator()
                if (iterator.hasNext()) {
                    throw Errors.unexpected(iterator)
                }
            }
            else -> {
                val cache = this.owner as RateLimitCache
                // Wraps the map in a single-value source so later readers get this map instead of
                // reloading it.
                cache.cached = ValueSource.just(this.payload as RateLimitMap)
            }
        }
    }

    /**
     * Tries three reads on the payload in order. Each fallback runs only if the previous call
     * throws, and an exception from the last call propagates to the caller.
     */
    override fun a(): Any? {
        val reader = this.payload as g0_2
        return try { reader.R() } catch (e: Exception) { try { reader.L() } catch (e2: Exception) { reader.a0() } }
    }

    /**
     * Kind 26 builds a LibraryVersion whose name is owner and whose value comes from the device or
     * app, chosen by the extractor's own kind. Any other kind creates the component from payload's
     * factory inside a trace section.
     */
    override fun create(container: DependencyContainer): Any? {
        when (kind) {
            26 -> {
                val context = container.get(Context::class.java) as Context
                // Every branch yields a string, never null, so the version value is empty when the
                // information is missing.
                val value: String = when ((this.payload as UserAgentExtractor).kind) {
                    0 -> {
                        val applicationInfo = context.applicationInfo
                        // For example, an app targeting SDK 34 yields "34"; a null applicationInfo
                        // yields "".
                        if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    1 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }
                    // Features are tested in a fixed order, and the first match wins, so a device
                    // reporting both the television and watch features becomes "tv". A device with
                    // none of the four features yields "".
                    2 -> if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
                    else ""
                    else -> {
                        // Throws if the package name is unknown to the package manager; a null
                        // installer, such as for a sideloaded app, gives "".
                        val installerPackageName =
                            context.packageManager.getInstallerPackageName(context.packageName)
                        if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }
                return LibraryVersion(this.owner as String, value)
            }
            else -> {
                val str = this.owner as String
                val entry = this.payload as ComponentEntry
                try {
                    // The section is named by owner, so each component's creation appears as its
                    // own span in a system trace.
                    Trace.beginSection(str)
                    return entry.factory.create(container)
                } finally {
                    // Runs in finally so the section is closed even when the factory throws,
                    // keeping begin and end calls paired on this thread.
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Fills trace baggage once per context. A missing baggage object is created and attached
     * first, and values are written only while it is still mutable.
     */
    override fun c(context: TraceContext) {
        var baggage = context.baggage as BaggageData?
        val sentryOptions = this.owner as p1_2
        if (baggage == null) {
            baggage = BaggageData(sentryOptions.logger)
            context.baggage = baggage
        }
        // The flag is cleared at the end, so a second call on the same context leaves the already
        // filled values untouched.
        if (baggage.mutable) {
            val scope = this.payload as io.sentry.L_2
            val thisTrace = scope.j()
            val user = scope.user
            baggage.set("sentry-trace_id", (thisTrace.traceId as io.sentry.protocol.t_2).toString())
            // The public key is read from a TraceContext built from the options' dsn string.
            baggage.set("sentry-public_key", TraceContext(sentryOptions.dsn).publicKey as String)
            baggage.set("sentry-release", sentryOptions.release)
            baggage.set("sentry-environment", sentryOptions.environment)
            // The user segment is written only when the scope has a user; otherwise the key is set
            // to null.
            baggage.set("sentry-user_segment", if (user != null) BaggageData.userSegmentOf(user) else null)
            // Transaction, sample rate and sampled are explicitly set to null rather than left
            // unset.
            baggage.set("sentry-transaction", null)
            baggage.set("sentry-sample_rate", null)
            baggage.set("sentry-sampled", null)
            baggage.mutable = false
        }
    }

    /**
     * Performs the actual stream operation for instrumented file I/O and returns a value shaped
     * for each case. It lets IOException from the stream reach the caller.
     */
    @Throws(IOException::class)
    override fun call(): Any? =
        when (this.kind) {
            // Kind 18 reads into payload's buffer and returns the stream's count of bytes read,
            // which can be -1 at end of stream.
            18 -> (this.owner as io.sentry.instrumentation.file.d_2).d.read(this.payload as ByteArray)
            // Kind 19 reads one byte, stores it in payload, and returns whether a byte was read.
            // For example, reading 0x41 stores 65 and returns 1; at end of stream it stores -1 and
            // returns 0.
            19 -> {
                val reader = this.owner as io.sentry.instrumentation.file.d_2
                val read = reader.d.read()
                (this.payload as AtomicInteger).set(read)
                if (read != -1) 1 else 0
            }
            else -> {
                val stream = (this.owner as io.sentry.instrumentation.file.e_2).d
                val it = this.payload as ByteArray
                stream.write(it)
                it.size
            }
        }

    /**
     * Acts on the scope given as payload only when the finished transaction is the one held by
     * owner. Kinds 12 and 16 compare by identity (===); the else branch compares with ==.
     */
    override fun d(transaction: io.sentry.Q_2) {
        when (this.kind) {
            12 -> {
                val tracer = this.owner as t1_2
                if (transaction === tracer)
                    (this.payload as io.sentry.L_2).h()
            }
            16 -> {
                if (transaction === (this.owner as io.sentry.android.core.internal.gestures.e_2).h)
                    (this.payload as io.sentry.L_2).h()
            }
            else -> {
                val sentryNavigationListener: SentryNavigationListener = this.owner as SentryNavigationListener
                val scope = this.payload as io.sentry.L_2
                // Uses equality rather than identity, unlike the two branches above.
                if (transaction == sentryNavigationListener.g) {
                    scope.h()
                }
            }
        }
    }

    /**
     * Connects buffered analytics events once the deferred provider becomes available.
     */
    override fun onAvailable(provider: DeferredProvider) {
        val proxy: DeferredEventsProxy = this.owner as DeferredEventsProxy
        val callback = this.payload as EventCallback
        // A proxy already marked with the UNAVAILABLE sentinel is never wired up, and the callback
        // is not registered.
        if (proxy.delegate === DeferredEventsProxy.UNAVAILABLE) {
            return
        }
        val handle = (provider.get() as AnalyticsBridge).register(callback)
        // The delegate is set before the lock is taken, so later registrations can go straight to
        // the handle while pending names are flushed below.
        proxy.delegate = handle
        // Locks the proxy so the flush and the reset of the pending set happen as one step against
        // other code that adds names under the same lock.
        synchronized(proxy) {
            if (!proxy.pendingEvents.isEmpty()) {
                handle.registerEventNames(proxy.pendingEvents)
                // Replaced with a fresh set rather than cleared, so the set just handed to the
                // handle is not emptied under it.
                proxy.pendingEvents = HashSet()
            }
        }
    }

    /**
     * Updates a rating row when the user moves the rating bar. Kind 9 also writes the value into
     * the item's feedback; the else branch only updates the label.
     */
    override fun onRatingChanged(f10: Float, z10: Boolean) {
        when (this.kind) {
            9 -> {
                val holder: RatingItemHolder = this.owner as RatingItemHolder
                val mainItem = holder.model
                // A missing item or missing feedback leaves the model unchanged, but the label
                // below is still updated.
                if (mainItem != null) {
                    mainItem.feedback?.rating = f10
                }
                val feedbackMessage = holder.tvRatingExpression
                // A rating of exactly 0 hides the expression label; any non-zero rating, such as
                // 3.5, shows it.
                feedbackMessage.visibility = if (f10 == 0.0f) View.GONE else View.VISIBLE
                // Expression texts come from the edit review sheet given as payload, so the label
                // wording follows that fragment's list.
                RatingText.applyExpression(f10, feedbackMessage, (payload as EditReviewSheetFragment).ratingExpressions())
            }
            else -> {
                val holder = this.owner as ReviewItemHolder
                holder.binding.tvRatingExpression.visibility = (if (f10 == 0.0f) 8 else 0)
                RatingText.applyExpression(
                    f10,
                    holder.binding.tvRatingExpression,
                    (payload as EditReviewSheetFragment).ratingExpressions()
                )
            }
        }
    }

    /**
     * Kind 15 passes the scope a MultiCallback built from owner, scope and the payload
     * transaction. Any other kind stores the result of scope.p into owner's context field.
     */
    override fun g(scope: io.sentry.L_2) {
        when (this.kind) {
            15 -> {
                val gestureListener: io.sentry.android.core.internal.gestures.e_2 =
                    this.owner as io.sentry.android.core.internal.gestures.e_2
                scope.q(MultiCallback(gestureListener, scope, this.payload as io.sentry.Q_2, 14))
            }
            else -> {
                val options: p1_2 = this.payload as p1_2
                (this.owner as ContextHolder).context = scope.p(TaskDispatcher(22, options, scope))
            }
        }
    }

    /**
     * Builds a custom text view for the tab at position i from the category list in owner. The
     * index must lie within that list.
     */
    override fun configureTab(tab: TabItem, i: Int) {
        val name = ((this.owner as ArrayList<*>)[i] as StoreCategory).name
        // A category with a null name gets no custom view, so the tab keeps whatever view it
        // already had.
        if (name != null) {
            val context = tab.view.context
            val tv = ElmerioTextView(context, null)
            tv.text = name
            tv.gravity = 17
            tv.maxLines = 1
            // A single line with an end ellipsis keeps long category names from widening or
            // wrapping the tab.
            tv.ellipsize = TextUtils.TruncateAt.END
            // The same dp-to-pixel value pads both left and right, with no vertical padding.
            val padding = ViewUtils.dpToPx(5.0f)
            tv.setTextColor(ViewUtils.color(tv, 2131099754))
            tv.setPadding(padding, 0, padding, 0)
            tv.layoutParams = ViewUtils.layoutParams(0, 0, 12)
            tab.setCustomView(tv)
        }
    }

    /**
     * Handles pull-to-refresh for three screens, selected by kind.
     */
    override fun onRefresh() {
        when ((this.kind)) {
            25 -> {
                with(this.owner as NotificationsFragment) {
                    // Kind 25 reloads notifications by launching a RefreshNotificationsJob that
                    // holds the fragment and its binding.
                    Launcher.launch(
                        e0_2.i(this), null, null,
                        RefreshNotificationsJob(this, this@TaskDispatcher.payload as NotificationsBinding, null),
                        3
                    )
                }
            }
            23 -> {
                with(this.owner as SearchBinding) {
                    // Shows the spinner before the fetch starts, so the fetch result path has to
                    // clear it.
                    swipeRefresh.isRefreshing = true
                    with(this@TaskDispatcher.payload as SearchFragment) {
                        // The first argument is 15 when the screen is filtered and 7 otherwise;
                        // the current query is resent as is.
                        fetchResults(if (isFiltered) 15 else 7, searchQuery)
                    }
                }
            }
            else -> {
                val fragment = this.owner as MenuSearchFragment
                // Resets paging to page 1 before searching again, so the refreshed results start
                // at the first page.
                fragment.searchViewModel().pager.setCurrentPage(1)
                fragment.searchViewModel().search((this.payload as MenuSearchBinding).searchInput.text.toString())
            }
        }
    }

    /**
     * Checks the surfaces resolved for a capture session and returns a future that has already
     * completed. Null entries and an empty list yield failed futures; otherwise the list is passed
     * through.
     */
    override fun apply(o0: Any?): ListenableResult {
        val allSurfaces = o0 as List<*>
        (this.owner as CaptureSessionHandle).toString()
        CameraLog.isLevelEnabled(3, "SyncCaptureSessionBase")
        // A null entry marks a surface that could not be obtained. It is checked before emptiness,
        // and the first null decides the error.
        if (allSurfaces.contains(null)) {
            val indexOf = allSurfaces.indexOf(null)
            // The payload list is indexed in the same order as the input list. For example, input
            // [s0, null, s2] gives index 1, so payload[1] is reported as the closed surface.
            val closedSurface = (payload as ArrayList<*>)[indexOf] as ManagedSurface
            return ImmediateFuture(
                SurfaceClosedException(
                    "Surface closed",
                    closedSurface
                ), 1
            )
        }
        // An empty list contains no nulls, so it passes the check above and is rejected here.
        if (allSurfaces.isEmpty()) {
            return ImmediateFuture(
                IllegalArgumentException("Unable to open capture session without surfaces"),
                1
            )
        }
        return ImmediateFutures.ofValue(allSurfaces)
    }

    /**
     * Applies the campaign-storage and rate-limit transforms. Kinds 1 and 2 rewrite stored
     * impressions, kind 3 builds the campaign fetch stream, kind 5 performs the fetch, and any
     * other kind bumps a rate-limit counter.
     */
    override fun transform(o0: Any?): Any? {
        when (this.kind) {
            1 -> {
                val filteredData = o0 as ImpressionList
                val store = this.owner as ImpressionStorage
                // Kind 1 starts a builder from the stored list, appends payload's impression, and
                // writes the result before updating the cache.
                val mutableBuilder = ImpressionList.newBuilder(filteredData)
                val impression = this.payload as Impression
                mutableBuilder.c()
                ImpressionList.addImpression(mutableBuilder.e as ImpressionList, impression)
                val updated = mutableBuilder.a() as ImpressionList
                val writeTask = com.google.firebase.messaging.g_2(2, store.storage, updated)
                // The cache is updated only after the storage write completes, so a failed write
                // leaves the cache unchanged.
                return CallableCompletable(writeTask, 2).then(CacheUpdate(store, updated, 0))
            }
            2 -> {
                val impressedCampaigns = o0 as ImpressionList
                val store = this.owner as ImpressionStorage
                impressedCampaigns.toString()
                FiamLog.logDebug()
                val response = ImpressionList.newBuilder()
                // Kind 2 keeps only impressions whose campaign id is not in payload's set. For
                // example, stored ids {a, b, c} with payload {b} leave {a, c}.
                for (campaign in impressedCampaigns.getImpressions() as Iterable<Impression>) {
                    val campaignId = campaign.getCampaignId()
                    if (!(this.payload as HashSet<*>).contains(campaignId)) {
                        response.c()
                        ImpressionList.addImpression(response.e as ImpressionList, campaign)
                    }
                }
                val updated = response.a() as ImpressionList
                updated.toString()
                FiamLog.logDebug()
                val writeTask = com.google.firebase.messaging.g_2(2, store.storage, updated)
                // Writes the filtered list to storage and then updates the cache, in the same
                // order as kind 1.
                return CallableCompletable(writeTask, 2).then(CacheUpdate(store, updated, 1))
            }
            3 -> {
                val requestsAndPrioritizedCampaigns = o0 as ImpressionList
                val streamManager = this.owner as MessageStreamManager
                val result: ValueSource
                // With automatic data collection off, no request is made and a single response
                // with expiration 1 is returned instead.
                if (!streamManager.dataCollectionHelper.isAutomaticDataCollectionEnabled()) {
                    FiamLog.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.")
                    val defaultProtoInstance = FetchResponse.newBuilder()
                    defaultProtoInstance.c()
                    FetchResponse.setExpiration(defaultProtoInstance.e as FetchResponse, 1L)
                    result = ValueSource.just(defaultProtoInstance.a() as FetchResponse)
                } else {
                    val source = this.payload as ValueSource
                    // The payload source is filtered first, and each value that passes starts a
                    // kind 5 fetch carrying the impression list given as input.
                    val filtered = FilterOperator(source, StreamFunctions(6), 0)
                    val call = TaskDispatcher(5, streamManager, requestsAndPrioritizedCampaigns)
                    val fetched: ValueSource = FlatMapOperator(filtered, call, 1)
                    val jVar = FetchResponse.newBuilder()
                    jVar.c()
                    FetchResponse.setExpiration(jVar.e as FetchResponse, 1L)
                    // If the fetch emits nothing, a default response with expiration 1 is used, so
                    // downstream steps always receive a response.
                    val withDefault = fetched.orElse(ValueSource.just(jVar.a() as FetchResponse))
                    val noOp = Callbacks.NO_OP
                    // The peek steps log, record, cache and report each response in that order
                    // before it moves on.
                    val logged = PeekOperator(withDefault, StreamFunctions(7), noOp)
                    val recorded = PeekOperator(logged, StreamConsumers(streamManager, 0), noOp)
                    val cached = PeekOperator(recorded, BoundConsumer(streamManager.resultCache, 26), noOp)
                    val reported = PeekOperator(cached, BoundConsumer(streamManager.resultRecorder, 27), noOp)
                    // This peek attaches only an error handler, leaving the success path
                    // unchanged.
                    val guarded = PeekOperator(reported, noOp, StreamFunctions(8))
                    // The final flat map runs each response through the adapter, which is built
                    // around the empty source.
                    result = FlatMapOperator(guarded, ValueAdapter(EmptySource.INSTANCE, 2), 2)
                }
                return result
            }
            5 -> return fetchCampaigns(o0)
            else -> {
                // Resets the entry, then sets its count to the old count plus one. For example, a
                // count of 2 becomes 3.
                val appForegroundRateLimit = o0 as CounterEntry
                val builder = CounterEntry.newBuilder(appForegroundRateLimit)
                builder.c()
                CounterEntry.resetEntry(builder.e as CounterEntry)
                val timesShown = appForegroundRateLimit.getCount() + 1L
                builder.c()
                CounterEntry.setCount(builder.e as CounterEntry, timesShown)
                val rateLimit = builder.a() as CounterEntry
                // Puts the updated counter under the foreground limiter key in a copy built from
                // owner's map, and returns that copy.
                val limits = RateLimitMap.newBuilder(this.owner as RateLimitMap)
                limits.c()
                RateLimitMap.mutableLimits(limits.e as RateLimitMap).put(
                    "APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY",
                    rateLimit
                )
                return limits.a() as RateLimitMap
            }
        }
    }

    /**
     * Builds a FetchRequest from the app, the device and the installation, runs it as a blocking
     * RPC with a 30-second deadline, and limits the response's expiration. Owner is the stream
     * manager, payload is the impression list, and the argument is the installation id result.
     */
    private fun fetchCampaigns(o0: Any?): Any {
        val streamManager = this.owner as MessageStreamManager
        val impressionList = this.payload as ImpressionList
        val installationResult = o0 as InstallationIdResult
        val rpcClient = streamManager.rpcClient
        FiamLog.logInfo("Fetching campaigns from service.")
        val installer = rpcClient.providerInstaller
        // Both Play services exceptions are printed and swallowed, so the fetch continues either
        // way.
        try {
            ProviderInstaller.a(installer.context)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e2: GooglePlayServicesRepairableException) {
            e2.printStackTrace()
        }
        val grpcClient = rpcClient.stubProvider.get() as GrpcClient
        val requestBuilder = FetchRequest.newBuilder()
        val app = rpcClient.firebaseApp
        // Runs before each read of the app options, here and for the application id below.
        app.checkNotDeleted()
        val projectNumber = app.options.projectNumber
        requestBuilder.c()
        FetchRequest.setProjectNumber(requestBuilder.e as FetchRequest, projectNumber)
        val impressions = impressionList.getImpressions()
        requestBuilder.c()
        // Sends every stored impression, so the service can take already shown campaigns into
        // account.
        FetchRequest.addAllImpressions(requestBuilder.e as FetchRequest, impressions)

        val signalsBuilder = ClientSignals.newBuilder()
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        signalsBuilder.c()
        ClientSignals.setPlatformVersion(signalsBuilder.e as ClientSignals, sdkVersion)
        // Platform version, locale and time zone are read from the running device at call time.
        val str = Locale.getDefault().toString()
        signalsBuilder.c()
        ClientSignals.setLanguageCode(signalsBuilder.e as ClientSignals, str)
        val id = TimeZone.getDefault().id
        signalsBuilder.c()
        ClientSignals.setTimeZone(signalsBuilder.e as ClientSignals, id)
        val context = rpcClient.context
        // A missing package yields null after logging, and the app version is then left out of the
        // signals.
        val versionName: String? = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            io.sentry.android.core.z_2.b("FIAM.Headless", "Error finding versionName : " + e.message)
            null
        }
        if (!TextUtils.isEmpty(versionName)) {
            signalsBuilder.c()
            ClientSignals.setAppVersion(signalsBuilder.e as ClientSignals, versionName)
        }
        val signals = signalsBuilder.a() as ClientSignals
        requestBuilder.c()
        FetchRequest.setClientSignals(requestBuilder.e as FetchRequest, signals)

        val appInfoBuilder = ClientAppInfo.newBuilder()
        val app2 = rpcClient.firebaseApp
        app2.checkNotDeleted()
        val applicationId = app2.options.applicationId
        appInfoBuilder.c()
        ClientAppInfo.setAppId(appInfoBuilder.e as ClientAppInfo, applicationId)
        val installationId = installationResult.installationId
        appInfoBuilder.c()
        ClientAppInfo.setInstallationId(appInfoBuilder.e as ClientAppInfo, installationId)
        val installationToken = installationResult.installationToken.token
        appInfoBuilder.c()
        ClientAppInfo.setInstallationToken(appInfoBuilder.e as ClientAppInfo, installationToken)
        val clientApp = appInfoBuilder.a() as ClientAppInfo
        requestBuilder.c()
        FetchRequest.setClientAppInfo(requestBuilder.e as FetchRequest, clientApp)
        val request = requestBuilder.a() as FetchRequest

        val stub = grpcClient.stub
        val unit = TimeUnit.MILLISECONDS
        val callOptions = stub.callOptions as RpcOptions
        // 30000 ms gives a 30-second deadline, about 3e10 nanoseconds, applied on a copy of the
        // stub's options.
        val deadline = RpcDeadline(unit.toNanos(30000L))
        val deadlineBuilder = RpcOptions.toBuilder(callOptions)
        deadlineBuilder.deadline = deadline
        val deadlineOptions = RpcOptions(deadlineBuilder)
        val channel = stub.channel as RpcChannel
        Checks.notNull(channel, "channel")
        // Builds the method descriptor once and shares it through CampaignService. The second read
        // inside the class lock keeps two threads from each building and storing one.
        var method: RpcMethod? = CampaignService.fetchMethod
        if (method == null) {
            synchronized(CampaignService::class.java) {
                method = CampaignService.fetchMethod
                if (method == null) {
                    val fullName = RpcMethod.fullName(
                        "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                        "FetchEligibleCampaigns"
                    )
                    method = RpcMethod(
                        fullName,
                        ProtoMarshaller(FetchRequest.getDefaultInstance()),
                        ProtoMarshaller(FetchResponse.getDefaultInstance())
                    )
                    CampaignService.fetchMethod = method
                }
            }
        }
        // The runner executes the call's callbacks on this thread, which is why the loop below
        // must keep draining it.
        val runner = ThreadlessRunner()
        val blockingBuilder =
            RpcOptions.toBuilder(deadlineOptions.withOption(BlockingCalls.STRATEGY_KEY, CallStyle.BLOCKING))
        blockingBuilder.executor = runner
        val call = channel.newCall(method, RpcOptions(blockingBuilder))

        // Blocks on the call, running its callbacks on this thread until it completes
        var interrupted = false
        val response: Any?
        try {
            val future = BlockingCalls.startUnary(call, request)
            // An interrupt cancels the call but does not end the loop; waiting continues until the
            // future settles, and then the interrupt is noted.
            while (!future.isDone) {
                try {
                    runner.waitAndDrain()
                } catch (e: InterruptedException) {
                    call.cancel("Thread interrupted", e)
                    interrupted = true
                }
            }
            // Shuts the runner down only once the future is done, and before the result is read.
            runner.shutdown()
            response = BlockingCalls.getResult(future)
        } catch (e: RuntimeException) {
            BlockingCalls.cancelAndRethrow(call, e)
            throw NullPointerException()
        } catch (e: Error) {
            BlockingCalls.cancelAndRethrow(call, e)
            throw NullPointerException()
        } finally {
            if (interrupted) {
                // Restores the interrupt flag cleared by the caught exception, so callers still
                // see that the thread was interrupted.
                Thread.currentThread().interrupt()
            }
        }

        // An expiration outside one minute to three days from now is replaced by one day from now
        var fetched = response as FetchResponse
        val expiration = fetched.getExpiration()
        // Accepts the expiration only when it falls within one minute to three days from now. For
        // example, now plus 2 hours is kept, while now plus 30 seconds or now plus 4 days is
        // replaced.
        if (expiration >= TimeUnit.MINUTES.toMillis(1L) + System.currentTimeMillis()) {
            val expiration2 = fetched.getExpiration()
            if (expiration2 <= TimeUnit.DAYS.toMillis(3L) + System.currentTimeMillis()) {
                return fetched
            }
        }
        val rebuilder = fetched.e(5) as com.google.protobuf.x_2
        if (rebuilder.d != fetched) {
            rebuilder.c()
            com.google.protobuf.x_2.d(rebuilder.e, fetched)
        }
        val responseBuilder: com.google.protobuf.x_2 = rebuilder as FetchResponseBuilder
        // The replacement is one day from now, that is 86,400,000 ms after the current time.
        val expiresAt = TimeUnit.DAYS.toMillis(1L) + System.currentTimeMillis()
        responseBuilder.c()
        FetchResponse.setExpiration(responseBuilder.e as FetchResponse, expiresAt)
        fetched = responseBuilder.a() as FetchResponse
        return fetched
    }
}
