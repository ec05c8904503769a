/*
 * Provides one Comparator whose ordering is chosen by an integer kind, covering keyed entries,
 * counts, byte arrays, ranks, media track lists, samples, layout and accessibility nodes, files,
 * pairs, sizes, invalidations and weights. Each branch casts both arguments to its own expected
 * type, so a comparator must only be given objects of that kind's type. Kind 11 builds kind 13 and
 * kind 14 comparators to pick each list's best track before comparing the lists.
 */
package sorting

import android.util.Size

import java.io.File
import java.util.Collections
import java.util.Comparator

import androidx.compose.ui.node.LayoutNode
import comparison.CompareChain
import comparison.CompareChains
import counts.CountEntry
import io.sentry.P_2
import items.ListItem
import ranking.RankedItem
import records.RecordHolder
import records.TimedRecord
import runtime.PendingInvalidation
import semantics.AccessibilityNode
import semantics.NodeProperties
import stats.Sample
import trackselection.AudioTrackInfo
import trackselection.ScoredTrackInfo
import trackselection.TextTrackInfo
import trackselection.TrackSelector
import trackselection.VideoTrackInfo
import weights.WeightedItem

/**
 * Kinds 0 to 24 have their own branches, and any other value orders WeightedItem by descending
 * weight.
 */
class SortComparator(@JvmField val kind: Int) : Comparator<Any> {
	@Suppress("UNCHECKED_CAST")
	override fun compare(o1: Any, o2: Any): Int {
		return when (kind) {
				0 -> (o1 as SortEntry).key.compareTo((o2 as SortEntry).key)
				1 -> (o1 as RecordHolder).record.index.compareTo((o2 as RecordHolder).record.index)
				2 -> (o1 as TimedRecord).time.compareTo((o2 as TimedRecord).time)
				3 -> {
					val g1 = o1 as CountEntry
					val g2 = o2 as CountEntry
					// Orders by descending primaryCount, then ascending primaryKey, then ascending
					// secondaryKey. For example, counts 5 and 3 give 3.compareTo(5), which is
					// negative, so the entry with 5 comes first.
					g2.primaryCount.compareTo(g1.primaryCount).let { if (it != 0) it else g1.primaryKey.compareTo(g2.primaryKey).let { i -> if (i != 0) i else g1.secondaryKey.compareTo(g2.secondaryKey) } }
				}

				4 -> {
					val g1 = o1 as CountEntry
					val g2 = o2 as CountEntry
					// Orders by descending secondaryCount, then by descending primaryKey and
					// secondaryKey.
					g2.secondaryCount.compareTo(g1.secondaryCount).let { if (it != 0) it else g2.primaryKey.compareTo(g1.primaryKey).let { i -> if (i != 0) i else g2.secondaryKey.compareTo(g1.secondaryKey) } }
				}

				5 -> {
					val b1 = o1 as ByteArray
					val b2 = o2 as ByteArray
					// Shorter arrays first, equal lengths byte by byte
					if (b1.size == b2.size) {
						// Bytes are compared as signed values, so 0x80 (-128) against 0x7f (127)
						// gives -255 and 0x80 sorts first.
						for (i in b1.indices) if (b1[i] != b2[i]) return b1[i] - b2[i]
						0
					} else b1.size - b2.size
				}

				// Higher rank comes first. For example, ranks 7 and 2 give 2 - 7 = -5, so the
				// rank-7 item sorts before the rank-2 item.
				6 -> (o2 as RankedItem).rank - (o1 as RankedItem).rank
				7 -> {
					val p0 = o1 as Int
					val p1 = o2 as Int
					// -1 marks an unset value and sorts first
					if (p0 == -1) {
						if (p1 == -1) 0 else -1
					} else if (p1 == -1) 1 else p0 - p1
				}

				8 -> {
					TrackSelector.valueOrdering
					// Neutral order: every pair compares equal
					0
				}
				// Each list is compared by the score of its first element, ascending.
				9 -> ((o1 as List<*>)[0] as ScoredTrackInfo).score.compareTo(((o2 as List<*>)[0] as ScoredTrackInfo).score)
				// Each list is reduced to its natural maximum, and the two maxima are compared.
				10 -> Collections.max(o1 as List<AudioTrackInfo>).compareTo(Collections.max(o2 as List<AudioTrackInfo>))
				11 -> {
					val list = o1 as List<VideoTrackInfo>
					val list1 = o2 as List<VideoTrackInfo>
					// The lists are compared by their best track under kind 13 preferences. Ties
					// fall to the larger list, and then to each list's best track under kind 14,
					// compared with kind 14.
					CompareChain.fromResult(
						VideoTrackInfo.comparePreferences(
							Collections.max(list, SortComparator(13)),
							Collections.max(list1, SortComparator(13))
						)
					).compareInts(list.size, list1.size)
						.compare(
							Collections.max(list, SortComparator(14)),
							Collections.max(list1, SortComparator(14)),
							SortComparator(14)
						)
						.result()
				}

				// Compares lists by their first text track's natural order.
				12 -> ((o1 as List<*>)[0] as TextTrackInfo).compareTo((o2 as List<*>)[0] as TextTrackInfo)
				13 -> VideoTrackInfo.comparePreferences(o1 as VideoTrackInfo, o2 as VideoTrackInfo)
				14 -> {
					val info = o1 as VideoTrackInfo
					val info1 = o2 as VideoTrackInfo
					// The ordering direction comes from the first argument's flags alone. It uses
					// valueOrdering when that track is within the maximum constraints and the
					// renderer capabilities, and the reversed ordering otherwise. Pixel count and
					// then bitrate are compared in that direction.
					val comparison = if (info.withinMaxConstraints && info.withinRendererCapabilities) TrackSelector.valueOrdering else TrackSelector.valueOrdering.reverse()
					return CompareChains.active
						.compare(info.bitrate, info1.bitrate, TrackSelector.neutralOrdering)
						.compare(info.pixelCount, info1.pixelCount, comparison)
						.compare(info.bitrate, info1.bitrate, comparison)
						.result()
				}

				// Ascending by sample index.
				15 -> (o1 as Sample).index - (o2 as Sample).index
				// Ascending by sample value.
				16 -> (o1 as Sample).value.compareTo((o2 as Sample).value)
				17 -> {
					val a1 = o1 as LayoutNode
					val a2 = o2 as LayoutNode
					// Compares H() results, and uses F() only when the H() values are equal.
					return if (a1.H() == a2.H()) a1.F().compareTo(a2.F()) else a1.H().compareTo(a2.H())
				}

				// Nodes without a traversal index count as 0f, so they sort among any nodes with
				// index 0.
				18 -> (((o1 as AccessibilityNode).configuration().properties[NodeProperties.traversalIndex] ?: 0f) as Number).toFloat()
					.compareTo((((o2 as AccessibilityNode).configuration().properties[NodeProperties.traversalIndex] ?: 0f) as Number).toFloat())
				19 -> {
					val p0 = o1 as ListItem
					val p1 = o2 as ListItem
					return when {
						// Preferred items come first, and items of the same preference are ordered
						// by their details' order value.
						p0.isPreferred() && !p1.isPreferred() -> -1
						p1.isPreferred() && !p0.isPreferred() -> 1
						else -> p0.details().order().compareTo(p1.details().order())
					}
				}

				20 -> {
					val firstCmp: Int = (o1 as P_2).B().a((o2 as P_2).B())
					// A nonzero result from B().a(...) decides the order, and only a zero result
					// falls back to comparing v().e.d.
					firstCmp.takeIf { it != 0 } ?: (o1 as P_2).v().e.d.compareTo((o2 as P_2).v().e.d)
				}

				// Older files come first by last-modified time.
				21 -> (o1 as File).lastModified().compareTo((o2 as File).lastModified())
				22 -> {
					val pair1 = o1 as Pair<*, *>
					val pair2 = o2 as Pair<*, *>
					(pair1.second as Number).toInt() - (pair1.first as Number).toInt() - ((pair2.second as Number).toInt() - (pair2.first as Number).toInt())
				}

				// Orders by area
				23 -> java.lang.Long.signum((o1 as Size).width.toLong() * (o1 as Size).height - (o2 as Size).width.toLong() * (o2 as Size).height)
				24 -> {
					val a1 = o1 as PendingInvalidation
					val a2 = o2 as PendingInvalidation
					// Ascending by invalidation location.
					return a1.location.compareTo(a2.location)
				}

				else -> (o2 as WeightedItem).weight.compareTo((o1 as WeightedItem).weight)
			}
	}
}
