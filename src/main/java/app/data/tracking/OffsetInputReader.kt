/*
 * Packs several unrelated behaviours into one class. The constructor picks the behaviour and
 * records it in type, and state and delegate take a different role in each. Wrapping an extractor
 * input, it forwards reads, peeks and skips, reports positions and length shifted back by the
 * offset held in state, and passes wrapped seek maps on to an ExtractorOutput delegate. As a bit
 * set (type 3), each instance holds 64 bits in state and chains further 64-bit words through
 * delegate. Other methods compute a sync retry delay from a SyncState, or hold a pending exception
 * until a short deadline passes.
 */
package app.data.tracking

import android.os.SystemClock
import buffer.SampleBuffer
import channel.ChannelState
import extractor.DefaultExtractorInput
import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import model.Snapshot
import seek.OffsetSeekMap
import source.DataReader
import source.Indexer
import sync.SyncState
import util.Assertions
import util.ParsableBuffer

/**
 * No method checks type; each casts delegate to the class it expects, and a non-null cast fails on
 * null or on an object of another class.
 */
class OffsetInputReader : ExtractorInput, ExtractorOutput {
    /**
     * Fixed at 0, 2, 5, 7 or 8 by most constructors; the Int constructor stores its argument, and
     * toString treats only 3 as a bit-set word.
     */
    val type: Int
    /**
     * Byte offset subtracted from positions, 64 bits of a bit set, a sync start in uptime
     * milliseconds (-1 until first use), or an exception deadline in elapsed-realtime
     * milliseconds.
     */
    var state: Long = 0L
    /**
     * Wrapped input or output, next bit-set word, SyncState, or held exception, depending on how
     * the instance was built.
     */
    var delegate: Any? = null

    // DefaultExtractorInput -> ExtractorInput 轉接
    override fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean =
        (delegate as DefaultExtractorInput).readFully(target, offset, length, allowEndOfInput)

    /**
     * Passes seekMap as both the second and third arguments of OffsetSeekMap, together with this
     * reader.
     */
    override fun seekMap(seekMap: SeekMap) {
        val offsetSeekMap = OffsetSeekMap(this, seekMap, seekMap)
        (delegate as ExtractorOutput).seekMap(offsetSeekMap)
    }

    override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean =
        (delegate as DefaultExtractorInput).peekFully(target, offset, length, allowEndOfInput)

    /**
     * Positions are reported relative to the offset: with offset 100 and an underlying peek
     * position of 150, this returns 50.
     */
    override fun getPeekPosition(): Long = (delegate as DefaultExtractorInput).getPeekPosition() - this.state

    override fun skipFully(length: Int) {
        (delegate as DefaultExtractorInput).skipFully(length, false)
    }

    /**
     * Shifted like the positions, so an underlying length of 1000 with offset 100 gives 900.
     */
    override fun getLength(): Long = (delegate as DefaultExtractorInput).streamLength - this.state

    override fun getPosition(): Long = (delegate as DefaultExtractorInput).currentPosition - this.state

    override fun resetPeekPosition() {
        (delegate as DefaultExtractorInput).peekBufferPosition = 0
    }

    override fun advancePeekPosition(length: Int) {
        (delegate as DefaultExtractorInput).advancePeekPosition(length)
    }

    /**
     * Without an allowEndOfInput argument, the delegate is called with false, so the end of input
     * is not accepted as a normal result.
     */
    override fun peekFully(target: ByteArray, offset: Int, length: Int) {
        (delegate as DefaultExtractorInput).peekFully(target, offset, length, false)
    }

    override fun endTracks() {
        (delegate as ExtractorOutput).endTracks()
    }

    override fun read(target: ByteArray, offset: Int, length: Int): Int =
        (delegate as DefaultExtractorInput).read(target, offset, length)

    override fun track(id: Int, trackType: Int): TrackOutput =
        (delegate as ExtractorOutput).track(id, trackType)

    override fun readFully(target: ByteArray, offset: Int, length: Int) {
        val input = delegate as DefaultExtractorInput
        input.readFully(target, offset, length, false)
    }


    constructor(delegate: Any?, type: Int, state: Long) : super() {
        this.type = type
        this.state = state
        this.delegate = delegate
    }

    constructor(state: Long, sourceIdentifiers: Set<*>) : super() {
        type = 0
        this.state = state
        delegate = sourceIdentifiers
    }

    /**
     * The input must already be at or past offset, so the positions this reader reports start at
     * zero or above.
     */
    constructor(extractorInput: DefaultExtractorInput, offset: Long) {
        type = 5
        delegate = extractorInput
        val peekPosition = extractorInput.currentPosition
        Assertions.checkArgument(peekPosition >= offset)
        state = offset
    }

    constructor(channelState: ChannelState?, offset: Long) : super() {
        type = 7
        delegate = channelState
        state = offset
    }

    constructor(dataReader: DataReader?, indexer: Indexer?) : super() {
        type = 2
        val buffer = SampleBuffer()
        val builder = ParsableBuffer()
        val builder2 = ParsableBuffer()
        delegate = indexer

        val desiredSize = 16
        val idx2 = Integer.bitCount(desiredSize)
        // Rounds desiredSize up to a power of two: 16 has one set bit and stays 16, while 17 would
        // give highestOneBit(16) shl 1, which is 32.
        val idx = if (idx2 == 1) desiredSize else Integer.highestOneBit(desiredSize - 1) shl 1
        val elements = LongArray(idx)
        val elements1 = Snapshot.EMPTY
        // One above Long.MIN_VALUE.
        state = -9223372036854775807L
    }

    /**
     * ensureNext builds each new bit-set word this way, with blockIndex 3: state starts at zero,
     * and a null delegate marks the last word.
     */
    constructor(blockIndex: Int) {
        type = blockIndex
        when (blockIndex) {
            3 -> {
                state = 0L
            }
            else -> {}
        }
    }

    /**
     * A state of -1 means no start time yet; retryDelayMillis records one on its first active
     * call.
     */
    constructor(syncState: SyncState?) : super() {
        type = 8
        delegate = syncState
        state = -1L
    }

    /**
     * Indices of 64 and above go to bit i-64 of the next word; without a next word, nothing
     * happens, because those bits already read as zero.
     */
    fun clear(i: Int) {
        if (i < 64) {
            state = state and (1L shl i).inv()
        } else {
            val next = delegate as OffsetInputReader?
            next?.clear(i - 64)
        }
    }

    /**
     * Counts the set bits below index i across the chain. For state 0b1011 and i 3, mask 0b111
     * keeps 0b011, giving 2. At 64 or more, the whole word's count is added to the count from the
     * next word, and the last word counts all its bits.
     */
    fun countOnesBefore(i: Int): Int {
        val next = delegate as OffsetInputReader?
        if (next == null) {
            if (i >= 64) return java.lang.Long.bitCount(state)
            return java.lang.Long.bitCount((1L shl i) - 1 and state)
        }
        if (i < 64) {
            return java.lang.Long.bitCount((1L shl i) - 1 and state)
        }
        val i2 = next.countOnesBefore(i - 64)
        return java.lang.Long.bitCount(state) + i2
    }

    /**
     * Creates the next word lazily, so get, set, insert and remove at indices of 64 or more grow
     * the chain.
     */
    fun ensureNext() {
        if (delegate as OffsetInputReader? == null) {
            delegate = OffsetInputReader(3)
        }
    }

    fun get(i: Int): Boolean {
        if (i < 64) {
            return (state and (1L shl i)) != 0L
        }
        ensureNext();
        return (delegate as OffsetInputReader).get(i - 64)
    }

    /**
     * Returns 700 while the SyncState is inactive. Otherwise the delay steps up with the time
     * since the first active call: up to 2 minutes gives 1000, up to 5 minutes gives 2000, and
     * beyond that 4000. For example, 180000 ms after the start returns 2000.
     */
    fun retryDelayMillis(): Int {
        val stateVar = delegate as SyncState
        if (!stateVar.isActive()) return 700
        val currentSystemTime = SystemClock.uptimeMillis()

        if (state == -1L) state = currentSystemTime
        val nextSyncInterval = currentSystemTime - state

        return when {
            nextSyncInterval <= 2 * 60_000 -> 1_000
            nextSyncInterval <= 5 * 60_000 -> 2_000
            else -> 4_000
        }
    }

    /**
     * Shifts the bits at index i and above up by one and writes value at i; the bit pushed out of
     * position 63 is carried into index 0 of the next word.
     */
    fun insert(i: Int, value: Boolean) {
        if (i >= 64) {
            ensureNext();
            (delegate as OffsetInputReader).insert(i - 64, value)
            return
        }
        // Keeps bit 63 before the shift discards it.
        val isNotEmpty = (state and Long.MIN_VALUE) != 0L

        val mask = (1L shl i) - 1

        // With i 1 and state 0b101, mask 0b1 keeps 0b1 and the upper part 0b100 shifts to 0b1000,
        // giving 0b1001 before bit 1 is written.
        state = (state and mask) or ((state and mask.inv()) shl 1)
        if (value) set(i) else clear(i)

        // The carry goes in even when false if a next word exists, because that word's bits must
        // still move up by one.
        if (isNotEmpty || delegate as OffsetInputReader? != null) {
            ensureNext();
            (delegate as OffsetInputReader).insert(0, isNotEmpty)
        }
    }

    /**
     * Prints the furthest word first, joined by xx; toBinaryString drops the leading zeros of each
     * word.
     */
    override fun toString(): String {
        return when (type) {
            3 -> {
                val next = delegate as OffsetInputReader?
                if (next == null) {
                    return java.lang.Long.toBinaryString(state)
                }
                "${next}xx${java.lang.Long.toBinaryString(state)}"
            }
            else -> super.toString()
        }
    }

    /**
     * Returns the removed bit and shifts the higher bits down by one, pulling index 0 of the next
     * word into bit 63.
     */
    fun remove(i: Int): Boolean {
        if (i >= 64) {
            ensureNext(); return (delegate as OffsetInputReader).remove(i - 64)
        }
        val mask = 1L shl i
        val z: Boolean = (mask and state) != 0L
        state = mask.inv() and state
        // Bit i is already clear and the bits below it are masked off, so the rotation moves a
        // zero into bit 63 and every higher bit down one. With i 1, state 0b1110 becomes 0b110.
        state = (state and (mask - 1)) or java.lang.Long.rotateRight(state and (mask - 1).inv(), 1)

        val next = delegate as OffsetInputReader?
        if (next != null) {
            // Bit 63 is zero after the rotation, so it only needs setting when the next word's
            // first bit is set.
            if (next.get(0)) {
                set(63)
            }
            (delegate as OffsetInputReader).remove(0)
        }
        return z
    }

    /**
     * Zeroes every word in the chain but keeps the words linked.
     */
    fun reset() {
        state = 0L
        (delegate as OffsetInputReader?)?.reset()
    }

    fun set(i: Int) {
        if (i < 64) {
            state = state or (1L shl i)
        } else {
            ensureNext(); (delegate as OffsetInputReader).set(i - 64)
        }
    }

    /**
     * Holds the first exception in delegate with a deadline 100 ms ahead in state. Calls before
     * the deadline change nothing, and their exceptions are dropped. The first call at or past the
     * deadline adds its exception to the held one as suppressed, unless it is the same instance,
     * then clears and throws the held one.
     */
    fun recordException(exception: Exception) {
        try {
            val realElapsedTime = SystemClock.elapsedRealtime()
            if (delegate as Exception? == null) {
                delegate = exception
                state = realElapsedTime + 100
            }
            if (realElapsedTime >= state) {
                // Identity check, because Throwable.addSuppressed rejects an exception suppressing
                // itself.
                if (delegate as Exception? !== exception) {
                    (delegate as Exception?)?.addSuppressed(exception)
                }
                val exc = delegate as Exception?
                delegate = null
                // delegate is cleared before the throw, so the next call opens a new window.
                throw exc!!
            }
        } catch (th: Throwable) {
            throw th
        }
    }
}
