/*
 * Groups remote settings for data tracking sync, flushing, batching, and event and attribute
 * filtering into one immutable value.
 */
package app.data.tracking

import java.util.HashSet

/**
 * flushEvents and whitelistedEvents are typed HashSet, and the other sets are read-only Set.
 */
data class RemoteDataTrackingConfig(
    val dataSyncRetryInterval: Long,
    val periodicFlushTime: Long,
    val eventBatchCount: Int,
    val blackListedEvents: Set<Any>,
    val flushEvents: HashSet<Any>,
    val userAttributeCacheTime: Long,
    val blockUniqueIdRegex: Set<Any>,
    val blackListedUserAttributes: Set<Any>,
    val isPeriodicFlushEnabled: Boolean,
    val whitelistedEvents: HashSet<Any>,
    val backgroundModeDataSyncInterval: Long,
    val maxReportAddBatchRetry: Int,
    val isInstantAppCloseSyncEnabled: Boolean,
    val delayedAppCloseSyncInterval: Long,
    val identities: Set<Any>
)
