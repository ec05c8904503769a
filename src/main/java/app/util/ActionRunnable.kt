/*
 * Runs one of four unrelated jobs chosen by taskType, using the five untyped constructor slots as
 * that job's arguments. Job 0 shortens a TextView's text and appends a clickable read-more label.
 * Job 1 flushes and releases an AudioTrack, then does the shared release bookkeeping. Job 2
 * forwards its arguments to OverlayPresenter.a. Any other value builds a view hierarchy and hands
 * it to a waiting thread through an AtomicReference and a CountDownLatch. Each slot is cast to the
 * type its job expects, so a slot with the wrong type fails with ClassCastException when run()
 * executes, not at construction.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.audio.PcmFormat
import app.audiosink.AudioOutputSink
import app.audiosink.PcmReceiver
import app.data.tracking.ReleaseLatch
import app.dates.DispatchTask
import helpers.getWord
import app.readmore.OnReadMoreClickListener
import com.elmerio.models.LanguageWords
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.b1_2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * The meaning of first through fifth depends on taskType, and nothing is checked here. The caller
 * must pair each taskType with arguments in the order that the matching branch casts them.
 */
class ActionRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {

            // ── Read-more truncation ──────────────────────────────────────
            // first: TextView, second: String (fullText), third: LanguageWords,
            // fourth: OnReadMoreClickListener, fifth: Context
            0 -> with(first as TextView) {
                // Text that fits on one line is left as it is.
                if (lineCount <= 1) return
                // The cut length is twice the character count of the first line, about two lines
                // of text; for example, a first line of 40 characters gives 80.
                var endIndex = layout.getLineStart(1) * 2
                val fullText = second as String
                // If the full text is no longer than that (80 characters or fewer in the example),
                // nothing changes; otherwise it is cut to 60 characters plus the suffix.
                if (fullText.length <= endIndex) return
                // Twenty characters are trimmed back to make room for the "... " plus the label; a
                // first line under 10 characters would make this negative, so it stops at zero.
                endIndex = (endIndex - 20).coerceAtLeast(0)
                val words = third as LanguageWords
                val displayText = fullText.substring(0, endIndex) + "... " + words.getWord("read_more")
                val spanBuilder = SpannableString(displayText)
                val listener = fourth as OnReadMoreClickListener
                val ctx = fifth as Context
                // The span runs from where the label text is found to the end, so the "... " stays
                // plain and only the label is covered.
                val start = displayText.indexOf(words.getWord("read_more") as String)
                spanBuilder.setSpan(
                    BoldLinkSpan(listener, ctx),
                    start, displayText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setText(spanBuilder)
                // LinkMovementMethod passes touches on the text to the clickable spans inside it;
                // without it the label would show but taps would not reach its span.
                movementMethod = LinkMovementMethod.getInstance()
            }

            // ── AudioTrack release ────────────────────────────────────────
            // first: AudioTrack, second: PcmFormat?, third: Handler,
            // fourth: PcmReceiver, fifth: ReleaseLatch
            1 -> with(first as AudioTrack) {
                val fmt = second as PcmFormat?
                val handler = third as Handler
                val receiver = fourth as PcmReceiver
                val stream = fifth as ReleaseLatch
                // flush drops queued audio before release frees the track, and the try/finally
                // makes the bookkeeping below run even if either call throws.
                try {
                    flush()
                    release()
                } finally {
                    // The post happens only with a non-null format and while the handler's looper
                    // thread is still alive, so no task is queued to a thread that has ended.
                    fmt?.let { pf ->
                        if (handler.looper.thread.isAlive) {
                            handler.post(DispatchTask(27, pf, receiver))
                        }
                    }
                    stream.close()
                    // Shut the shared release executor down once no release is pending
                    synchronized(AudioOutputSink.releaseLock) {
                        // Every release decrements the pending count while holding releaseLock.
                        // The release that brings it to zero shuts the executor down and clears
                        // the field; for example, with two releases queued, only the second to
                        // finish does this.
                        if (--AudioOutputSink.pendingReleaseCount == 0) {
                            AudioOutputSink.releaseExecutor.shutdown()
                            AudioOutputSink.releaseExecutor = null
                        }
                    }
                }
            }

            // ── OverlayPresenter Runnable ─────────────────────────────────
            // first: OverlayPresenter, second: String,
            // third: List, fourth: Visibility, fifth: Activity
            2 -> OverlayPresenter.a(
                first as OverlayPresenter,
                second as String,
                third as List<*>,
                fourth as Intercom.Visibility,
                fifth as Activity
            )

            // ── Sentry ViewHierarchy callable ────────────────────────────
            // first: AtomicReference, second: View, third: List<String> attrs,
            // fourth: CountDownLatch, fifth: io.sentry.F_2 (logger)
            else -> {
                // Any taskType other than 0, 1 or 2 takes this branch.
                val ref = first as AtomicReference<io.sentry.protocol.F_2>
                val rootView = second as View
                val allAttributeNames = third as List<String>
                val latch = fourth as CountDownLatch
                try {
                    // The window list gets capacity 1 because only the root view's entry is added.
                    val windows = java.util.ArrayList<io.sentry.protocol.G_2>(1)
                    val hierarchy = io.sentry.protocol.F_2("android_view_system", windows)
                    val rootDetails = ViewHierarchyEventProcessor.d(rootView)
                    windows.add(rootDetails)
                    ViewHierarchyEventProcessor.c(rootView, rootDetails, allAttributeNames)
                    // ref is set before countDown, so a thread blocked in latch.await() reads the
                    // finished hierarchy once it wakes.
                    ref.set(hierarchy)
                    latch.countDown()
                } catch (t: Throwable) {
                    (fifth as io.sentry.F_2).f(b1_2.ERROR, "Failed to process view hierarchy.", t)
                }
            }
        }
    }
}
