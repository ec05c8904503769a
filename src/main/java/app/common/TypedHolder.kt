/*
 * Packs several unrelated helpers into one class: the constructor picks a kind number and the
 * object held in target, and each method casts target to the type it needs. Kind 2 builds a sparse
 * boolean set, kind 3 writes numbers, characters and quoted escaped strings into a JsonWriter,
 * kind 4 finds text direction from the first strong character, and kind 5 turns window insets into
 * bottom-sheet padding and margins. Menu callbacks expect a ToolbarCallbackHolder, and runOrPost
 * runs tasks inline or posts them to a main-looper Handler. The success flag changes meaning per
 * role: built marker, reentrancy guard, fallback answer or stored result.
 */
package app.common

import app.children.ChildRef
import app.device.PendingTask
import app.escape.JsonEscapes
import app.flags.ImmutableSparseBooleanArray
import app.graphics.Insets
import app.holder.ValueHolder
import app.insets.InsetsListener
import app.insets.PaddingSnapshot
import app.insets.ViewCompatUtils
import app.json.JsonWriter
import app.menu.MenuBuilder
import app.menu.MenuPresenterCallback
import app.refs.ViewRef
import app.text.BidiRunContext
import app.toolbar.ToolbarCallbackHolder
import app.util.Preconditions2
import app.view.WindowInsetsCompat
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class TypedHolder: InsetsListener, MenuPresenterCallback{
    var kind: Int
    /**
     * Each method casts this to its own type, so calling a method meant for another kind fails
     * with ClassCastException.
     */
    val target: Any?
    var success: Boolean

    /**
     * The argument order is swapped relative to the primary constructor, and success starts false.
     */
    constructor(o: Any?, i: Int) : this(i, o, false)

    /**
     * Kind 2 gets a SparseBooleanArray for addKey and build; every other kind gets a main-looper
     * Handler, which runOrPost posts to.
     */
    constructor(i: Int) : this(
        i,
        when (i) {
            2 -> SparseBooleanArray()
            else -> Handler(Looper.getMainLooper(), HandlerCallback(0))
        },
        false
    )

    constructor(e: Boolean, tokenState: PendingTask?) : this(1, tokenState, e)

    constructor(f: JsonWriter) : this(3, f, true)

    constructor(i1: ViewRef?, i2: ChildRef?) : this(7, ValueHolder(1), false)

    /**
     * The flag becomes the answer isRtl returns when no context is held or no strong character is
     * found.
     */
    constructor(g: BidiRunContext?, e: Boolean) : this(4, g, e)

    /**
     * The flag decides whether the tappable bottom inset is stored in behavior.m and whether
     * behavior.x() runs even when behavior.o is off.
     */
    constructor(f: BottomSheetBehavior<*>?, e: Boolean) : this(5, f, e)

    private constructor(kind: Int, target: Any?, success: Boolean) {
        this.kind = kind
        this.target = target
        this.success = success
    }

    /**
     * success works as a reentrancy guard, so a close that arrives while popups are being
     * dismissed is ignored; the same panel id is passed as in onSubMenuOpened.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if(!this.success){
            this.success = true
            val holder: ToolbarCallbackHolder = this.target as ToolbarCallbackHolder
            holder.toolbar.impl.dismissPopupMenus()
            holder.callback.onPanelClosed(108, menu)
            this.success = false
        }
    }

    /**
     * Each side's padding is the saved initial padding plus that side's inset, e.g. LTR with
     * initialPadding.start 16 and windowInsets.left 24 gives leftPadding 40. Sides whose flag is
     * off keep the view's current padding.
     */
    override fun applyWindowInsets(view: View, insets: WindowInsetsCompat, initialPadding: PaddingSnapshot): WindowInsetsCompat {
        val windowInsets: Insets = insets.impl.getInsets(7)
        val tappableInsets: Insets = insets.impl.getInsets(32)
        val behavior: BottomSheetBehavior<*> = this.target as BottomSheetBehavior<*>
        behavior.w = windowInsets.top
        val layoutRtl: Boolean = ViewCompatUtils.isRtlLayout(view)
        var bottomPadding: Int = view.paddingBottom
        var leftPadding: Int = view.paddingLeft
        var rightPadding: Int = view.paddingRight
        if (behavior.o) {
            behavior.v = insets.bottomInset()
            bottomPadding = initialPadding.bottom + behavior.v
        }
        if (behavior.p) {
            var padding: Int
            val start: Int
            // In RTL the left edge is the end edge, so the saved end padding is used on the left.
            if (layoutRtl) {
                start = initialPadding.end
            } else {
                start = initialPadding.start
            }
            padding = windowInsets.left + start
            leftPadding = padding
        }
        if (behavior.q) {
            var endPadding: Int
            val end: Int
            if (layoutRtl) {
                end = initialPadding.start
            } else {
                end = initialPadding.end
            }
            endPadding = end + windowInsets.right
            rightPadding = endPadding
        }
        // The view must have MarginLayoutParams, otherwise the cast throws.
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var paddingChanged = false
        if (behavior.s && layoutParams.leftMargin != windowInsets.left) {
            layoutParams.leftMargin = windowInsets.left
            true.also { paddingChanged = it }
        }
        if (behavior.t && layoutParams.rightMargin != windowInsets.right) {
            layoutParams.rightMargin = windowInsets.right
            true.also { paddingChanged = it }
        }
        if (behavior.u && layoutParams.topMargin != windowInsets.top) {
            layoutParams.topMargin = windowInsets.top
            paddingChanged = true
        }
        // Layout params are set again only when a margin really changed, so no extra layout is
        // requested.
        if (paddingChanged) {
            view.layoutParams = layoutParams
        }
        // Top padding is never touched here; the top inset can only become a margin.
        view.setPadding(leftPadding, view.paddingTop, rightPadding, bottomPadding)

        if (this.success) {
            behavior.m = tappableInsets.bottom
        }
        // Both branches return the same insets; the only difference is whether behavior.x() runs
        // first.
        if (!behavior.o && !this.success) {
            return insets
        } else {
            behavior.x()
        }
        return insets
    }

    /**
     * Preconditions2.check is passed false once build has run, so keys are only meant to be added
     * before building.
     */
    open fun addKey(key: Int) {
        Preconditions2.check(this.success.not())
        (this.target as SparseBooleanArray).append(key, true)
    }

    /**
     * Marks the builder as used before wrapping the array, so a second build or later addKey fails
     * the same check until reset.
     */
    open fun build(): ImmutableSparseBooleanArray {
        Preconditions2.check(this.success.not())
        this.success = true
        return ImmutableSparseBooleanArray(this.target as SparseBooleanArray)
    }

    open fun defaultResult(): Boolean {
        return this.success
    }

    /**
     * Throws when str is null, i is negative or i exceeds the length. It then scans the first i
     * characters for the first strong one: "abc" stops at 'a' (LTR) and returns false, a Hebrew
     * letter gives true, and digits or spaces keep the scan going. If none is found, defaultResult
     * is returned.
     */
    open fun isRtl(str: CharSequence?, i: Int): Boolean {
        var index: Int
        var r1: Int
        if (str == null || i < 0 || str.length - i < 0) {
            throw IllegalArgumentException()
        } else if (this.target as BidiRunContext? == null) {
            return defaultResult()
        } else {
            index = 0
            r1 = 2
            while (index < i && r1 == 2) {
                // first strong directionality: 0 = right-to-left, 1 = left-to-right, 2 = undecided
                r1 = when (Character.getDirectionality(str[index]).toInt()) {
                    0, 14, 15 -> 1
                    1, 2, 16, 17 -> 0
                    else -> 2
                }
                index++
            }
            if (r1 == 0) {
                return true
            }
            return if (!(r1 == 1)) defaultResult() else false
        }
    }

    override fun onSubMenuOpened(subMenu: MenuBuilder): Boolean {
        (this.target as ToolbarCallbackHolder).callback.onMenuOpened(108, subMenu)
        return true
    }

    /**
     * Clearing the flag lets addKey and build pass their check again, and lets the next runOrPost
     * run inline.
     */
    open fun reset() {
        this.success = false
    }

    /**
     * The byte is widened and written as signed decimal text, so (-5).toByte() writes "-5".
     */
    open fun writeByte(b: Byte) {
        (this.target as JsonWriter).append(b.toLong().toString())
    }

    /**
     * The character is stored raw with no escaping, after room for one slot is reserved.
     */
    open fun writeChar(c: Char) {
        val writer = this.target as JsonWriter
        writer.ensureCapacity(writer.size, 1)
        (writer.buffer as CharArray)[writer.size++] = c
    }

    open fun writeInt(value: Int) {
        (this.target as JsonWriter).append(value.toLong().toString())
    }

    open fun writeLong(value: Long) {
        (this.target as JsonWriter).append(value.toString())
    }

    open fun writeRaw(v: String) {
        (this.target as JsonWriter).append(v)
    }

    open fun writeShort(s: Short) {
        (this.target as JsonWriter).append(s.toLong().toString())
    }

    /**
     * Fast path: reserve length+2, write the opening quote, copy the whole string, and close it if
     * no character needs escaping. For "ab" at size 0: quote at 0, letters at 1..2, quote at 3,
     * size 4.
     */
    open fun writeEscapedString(string: String) {
        val writer = this.target as JsonWriter

        writer.ensureCapacity(writer.size, (string.length + 2))
        val buf = writer.buffer as CharArray
        var i = writer.size
        buf[i++] = '"'

        val stringLength = string.length
        val stringStart = i
        val stringEnd = i + stringLength

        string.toCharArray(buf, stringStart, 0, stringLength)

        for (index in stringStart until stringEnd) {
            val c = buf[index]
            // Characters whose code is past the flag table are never escaped.
            if (c.code >= JsonEscapes.escapeFlags.size || JsonEscapes.escapeFlags[c.code] == 0.toByte()) {
                continue
    }
            // An unescaped character was found: revert to the slow version
            var ptr = index
            // Restarts at the offending character's index in the string and overwrites the buffer
            // from there; the characters before it stay as copied.
            for (slowPath_i in (ptr - stringStart) until string.length) {
                // ensureCapacity may swap the buffer, which is why the slow path reads
                // writer.buffer each time instead of the fast path's buf.
                writer.ensureCapacity(ptr, 2) // Guarantee capacity for all paths
                val slowPath_ch = string[slowPath_i]
                val escapeCode: Byte =
                    if (slowPath_ch.code >= JsonEscapes.escapeFlags.size) 0
                    else JsonEscapes.escapeFlags[slowPath_ch.code]

                // Flag 0 copies the character, flag 1 writes its string from the replacements
                // table, and any other flag writes a backslash followed by the flag byte as a
                // character.
                when (escapeCode) {
                    0.toByte() -> (writer.buffer as CharArray)[ptr++] = slowPath_ch
                    1.toByte() -> {
                        val replacement = JsonEscapes.replacements[slowPath_ch.code]!!
                        writer.ensureCapacity(ptr, replacement.length)
                        replacement.toCharArray(writer.buffer as CharArray, ptr, 0, replacement.length)
                        writer.size = ptr + replacement.length
                        ptr = writer.size
                    }
                    else -> {
                        val buffer = writer.buffer as CharArray
                        buffer[ptr] = '\\'
                        buffer[ptr + 1] = escapeCode.toInt().toChar()
                        ptr += 2
                        writer.size = ptr
                    }
                }
            }
            // The rest of the string was escaped: add the closing quote and return
            writer.ensureCapacity(ptr, 1)
            (writer.buffer as CharArray)[ptr] = '"'
            writer.size = ptr + 1
            return
        }
        buf[stringEnd] = '"'
        writer.size = stringEnd + 1
    }

    /**
     * Runs fn inline unless a task is already running inline on this object or force is set; then
     * fn is posted as message 1 to the Handler. Being synchronized, calls from other threads wait
     * for an inline run to finish, while a nested call from fn sees success and gets posted.
     */
    @Synchronized
    open fun runOrPost(fn: Task2, force: Boolean) {
        if (this.success || force) {
            (this.target as Handler).obtainMessage(1, fn).sendToTarget()
        } else {
            this.success = true
            fn.run()
            this.success = false
        }
    }

    open fun onShow() {
    }

    open fun onHide() {
    }

    /**
     * Only kind 1 has a custom form, showing the success flag and the held PendingTask.
     */
    override fun toString(): String {
        if (this.kind == 1) {
            return "DeviceAddResponse(isSuccess=" + this.success + ", tokenState=" + this.target as PendingTask? + ")"
        }
        return super.toString()
    }
}
