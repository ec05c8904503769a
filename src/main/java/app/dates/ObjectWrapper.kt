package app.dates

import A.W_2
import A.c0_2
import A.d_2
import A.e_2
import A.n0

import M3.C1_2
import M3.F1_2
import M3.H1_2

import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.net.Uri
import android.util.Log
import android.view.ContentInfo
import android.view.View

import androidx.camera.view.PreviewView

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.material.behavior.SwipeDismissBehavior

import io.intercom.android.sdk.imageloader.WallpaperLoader

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.min

import retrofit2.HttpException

import wallet.WalletRepository

/** Shared adapter; [kind] selects which behaviour applies to the wrapped [target]. */
class ObjectWrapper : F.c_2<Any?>, W5.a_2, P4.j_2, F.a_2<Any?, Any?>, F5.w_2<Any, Any>, z5.c_2<Any>, Y1.r_2,
    I5.j_2, I6.a_2<Any>, C.i0_2, c0_2, Q4.b_2, Ti.g_2<Any?>, Jh.h_2<Any?>, X1.e_2 {

    /**
     * Selects the branch taken by onFailure, onSuccess, s and toString. The typed constructors fix
     * it at 3, 4, 7, 14, 15, 18, 19, 20, 23 or 29, and the other two constructors take it from the
     * caller.
     */
    @JvmField
    val kind: Int

    /**
     * Each method casts this to the type it needs and forwards to it. Calling a method whose cast
     * doesn't match the stored object throws ClassCastException.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        // Neither the kind nor the target is checked here, so the caller must pair them to match
        // the methods that will be used.
        this.kind = kind
        this.target = target
    }

    constructor(walletRepository: WalletRepository) {
        kind = 3
        target = walletRepository
    }

    constructor(activity: h.k_2) {
        kind = 14
        target = activity
    }

    constructor(context: Context) {
        kind = 4
        // The stored target is the result of D5.d_2(context, 0), not the context itself.
        target = D5.d_2(context, 0)
    }

    constructor(set: HashSet<*>, @Suppress("UNUSED_PARAMETER") unused: L3.b_2) {
        kind = 18
        target = set
    }

    constructor(isUI: Boolean) {
        kind = 20
        target = F1_2(this, isUI)
    }

    constructor(builder: F2.f_2) {
        kind = 7
        // The target is the AudioAttributes value built by buildAudioAttributes, not the builder
        // argument.
        target = buildAudioAttributes(builder)
    }

    constructor(params: C.M_2) {
        kind = 19
        target = params
        // A missing G.i.s0 entry reads as null, because the IllegalArgumentException is caught.
        // The require that follows accepts only null or M.a_2; any other class throws
        // IllegalArgumentException with the message shown.
        val existing = (try { params.b(G.i.s0) } catch (ignored: IllegalArgumentException) { null }) as Class<*>?
        require(existing == null || existing == M.a_2::class.java) {
            "Invalid target class configuration for $this: $existing"
        }
        // After the check, G.i.s0 is always set to M.a_2, whether or not it was already present.
        params.m(G.i.s0, M.a_2::class.java)
        val loader = try { params.b(G.i.r0) } catch (ignored: IllegalArgumentException) { null }
        // An existing G.i.r0 value is kept. Otherwise it becomes the canonical name, a dash and a
        // random UUID, so wrappers built without one get distinct values.
        if (loader == null) {
            params.m(
                G.i.r0,
                "${M.a_2::class.java.canonicalName}-${UUID.randomUUID()}"
            )
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 27 gets the LinkedHashMap that addMigrations needs, 28 a CopyOnWriteArrayList, and
        // every other kind F5.E_2(7).
        target = initialTarget(kind)
    }

    constructor(payload: ContentInfo) {
        kind = 29
        target = payload
    }

    /** Wraps the buffer and switches it to big-endian byte order. */
    constructor(buffer: ByteBuffer) {
        kind = 15
        target = buffer
        // order() changes the caller's buffer object as well, not a copy.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    constructor(
        @Suppress("UNUSED_PARAMETER") suspendCallback: Mg.p_2,
        @Suppress("UNUSED_PARAMETER") autoClose: Mg.p_2,
        callback: io.intercom.android.sdk.imageloader.a_2
    ) {
        kind = 23
        target = callback
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    private fun ignoreError(error: Throwable) {}

    /**
     * The error goes to the e field of the Uh.b_2 target, and a() and onSuccess reach the same
     * receiver.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onError(e: Throwable) {
        ((target as Uh.b_2<*>).e as Jh.h_2<Any?>).onError(e)
    }

    override fun onFailure(e: Throwable) {
        // Only kind 0 reacts, by closing its W_2 target; every other kind ignores the failure.
        when (kind) {
            0 -> (target as W_2).close()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(arg: Any?) {
        // Kind 0 drops the result and kind 1 runs its K.h_2 target without it. All other kinds
        // pass arg on to the Uh.b_2 receiver.
        when (kind) {
            0 -> {}
            1 -> (target as K.h_2).run()
            else -> ((target as Uh.b_2<*>).e as Jh.h_2<Any?>).onSuccess(arg)
        }
    }

    override fun onError(error: Drawable?) {
        WallpaperLoader.c(error)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Ti.d_2<Any?>, t: Throwable) {
        (target as vi.k_2<Any?>).resumeWithException(t)
    }

    override fun onSuccess(result: Drawable) {
        (target as io.intercom.android.sdk.imageloader.a_2).invoke(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Ti.d_2<Any?>, response: Ti.P_2<Any?>) {
        val continuation = target as vi.k_2<Any?>
        // On success the continuation resumes with response.b. Otherwise the return is skipped and
        // it resumes with an HttpException wrapping the whole response.
        if (response.a.isSuccessful) {
            continuation.resume(response.b)
            return
        }
        continuation.resumeWithException(HttpException(response))
    }

    override fun onStart(placeholder: Drawable?) {
        WallpaperLoader.a(placeholder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun a() {
        val rcv = (target as Uh.b_2<*>).e
        (rcv as Jh.h_2<Any?>).a()
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): y7.q_2<Any?> {
        // The p.a_2 target transforms the input first, and F.f_2.c wraps the result.
        return F.f_2.c((target as p.a_2<Any?, Any?>).apply_2(input))
    }

    override fun b(disposable: Lh.b_2) {
        Oh.a_2.d(target as Uh.b_2<*>, disposable)
    }

    /**
     * The ContentInfo accessors c, getFlags, l and p read straight from the target that the
     * ContentInfo constructor stores with kind 29.
     */
    override fun c(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Builds a B5.v_2 from the seven fields of the B5.p_2 target, cast one by one in field order.
     */
    override fun d(): Any {
        val rcv = target as B5.p_2
        return B5.v_2(
            rcv.a as E5.e_2,
            rcv.b as E5.e_2,
            rcv.c as E5.e_2,
            rcv.d as E5.e_2,
            rcv.e as B5.r_2,
            rcv.f as B5.r_2,
            rcv.g as Q9.c_2
        )
    }

    override fun e(view: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        val behavior = target as SwipeDismissBehavior<View>
        // When behavior.e(view) is false, the view is left untouched and false is returned.
        if (behavior.e(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // Example: with a width of 300, direction 1 and left-to-right layout, the view moves
            // by -300; direction 0 in the same layout moves it by +300.
            val direction = behavior.e
            // Slide the view out towards the side it is dismissed to.
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            // The view is made invisible before listener.x is called, and only when a listener is
            // set.
            view.alpha = 0.0f
            val listener = behavior.b
            if (listener != null) {
                listener.x(view)
            }
            return true
        }
        return false
    }

    override fun f(): C.L_2 {
        return target as C.M_2
    }

    override fun g(arg: Long): Long {
        val rcv = target as ByteBuffer
        // The skip is clamped to what is left. With 10 bytes remaining and arg 25, the position
        // advances by 10 and 10 is returned. The call goes through Buffer.position(int), which
        // every runtime has.
        val n = min(rcv.remaining().toLong(), arg).toInt()
        (rcv as Buffer).position(rcv.position() + n)
        return n.toLong()
    }

    override fun getFlags(): Int {
        val arrayWrapper = target as ContentInfo
        return arrayWrapper.flags
    }

    override fun h(): C.j0_2 {
        val params = C.P_2.a(target as C.M_2)
        return M.b_2(params)
    }

    /**
     * Copies the InputStream into the file in 65536-byte chunks taken from the C5.f_2 target. It
     * returns true only when every read, write and close succeeded; an IOException leaves the
     * result false.
     */
    override fun i(data: Any, file: File, options: z5.i): Boolean {
        val stream = data as InputStream
        val arrayPool = target as C5.f_2
        val buffer = arrayPool.e(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var strm: io.sentry.instrumentation.file.e_2? = null
        try {
            strm = y7.n_2.u(FileOutputStream(file), file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                strm.write(buffer, 0, read)
            }
            strm.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            // The finally block closes the stream again, ignoring IOException, and passes the
            // buffer to arrayPool.i even when the copy failed.
            if (strm != null) {
                try {
                    strm.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.i(buffer)
        }
        return success
    }

    override fun j(collector: D4.k_2): Any? {
        val source = target as E4.o_2
        return yi.p0_2.n(E4.n_2(source.i, 0), collector)
    }

    override fun l(): ContentInfo {
        return target as ContentInfo
    }

    // Reads big-endian values from the target ByteBuffer.

    @Throws(EndOfFileException::class)
    override fun m(): Int {
        // Kotlin evaluates the left o() first, so the first byte becomes the high half. Bytes 0x12
        // then 0x34 give 0x1234 (4660). With only one byte left, that byte is consumed and then
        // EndOfFileException is thrown.
        return (o().toInt() shl 8) or o().toInt()
    }

    override fun n(dest: ByteArray, byteCount: Int): Int {
        val rcv = target as ByteBuffer
        val n = min(byteCount, rcv.remaining())
        // -1 is returned whenever nothing can be copied, which includes byteCount 0 on a buffer
        // that still has data. Example: 3 remaining and byteCount 8 copy 3 bytes into dest[0..2]
        // and return 3.
        if (n == 0) return -1
        rcv.get(dest, 0, n)
        return n
    }

    @Throws(EndOfFileException::class)
    override fun o(): Short {
        val rcv = target as ByteBuffer
        if (rcv.remaining() < 1) throw EndOfFileException()
        // The mask makes the byte unsigned, so 0xFF reads as 255 rather than -1.
        return (rcv.get().toInt() and 0xff).toShort()
    }

    override fun p(): Int {
        val arrayWrapper = target as ContentInfo
        return arrayWrapper.source
    }

    override fun q(request: n0) {
        // Surface requests are handled on the main thread.
        if (!y7.m_2.F()) {
            // When y7.m_2.F() is false, the request is re-posted to the view context's executor as
            // d_2(24, this, request), and this call returns without touching the view.
            L1.e_2.a((target as PreviewView).context).execute(d_2(24, this, request))
            return
        }
        e_2.R(3, "PreviewView")
        val cameraInfo = request.c
        (target as PreviewView).k = cameraInfo.o()
        request.b(L1.e_2.a((target as PreviewView).context), C.B_2(this, cameraInfo, request, 2))
        val previewView = target as PreviewView
        val currentImpl = previewView.e
        val mode = previewView.d
        // An existing O.q_2 is kept only when PreviewView.b returns false. Otherwise a new
        // implementation is chosen: O.s_2, with i reset and a fresh AtomicReference, when b holds,
        // else O.q_2.
        if (currentImpl !is O.q_2 || PreviewView.b(request, mode)) {
            val impl: K1.K_2
            if (PreviewView.b(request, previewView.d)) {
                val textureImpl = O.s_2(previewView, previewView.f)
                impl = textureImpl
                textureImpl.i = false
                textureImpl.k = AtomicReference()
            } else {
                impl = O.q_2(previewView, previewView.f)
            }
            previewView.e = impl
        }
        // The session ties cameraInfo.o(), h and the implementation just chosen, and is published
        // through i_2 before it is registered as an observer.
        val session = O.d_2(cameraInfo.o(), previewView.h, previewView.e)
        previewView.i_2.set(session)
        val observable = cameraInfo.f()
        val executor = L1.e_2.a(previewView.context)
        @Suppress("UNCHECKED_CAST")
        val observers = observable.f as HashMap<Any?, Any?>
        // Holding the map's lock keeps the lookup and the replacement together. A previous wrapper
        // for the same session has d set to false. Both the old and new wrappers are then handed
        // to D.e_2.B() through Af.i.
        synchronized(observers) {
            val previous = observers[session] as C.J_2?
            if (previous != null) {
                previous.d.set(false)
            }
            val wrapper = C.J_2(executor, session)
            observers[session] = wrapper
            D.e_2.B().execute(Af.i(observable, previous, wrapper, 2))
        }
        // The chosen implementation receives the request last, after the session observer is in
        // place.
        previewView.e.l(request, C.B_2(this, session, cameraInfo, 3))
    }

    @Suppress("UNCHECKED_CAST")
    fun addMigrations(vararg migrations: W3.a_2) {
        // Migrations are grouped by a in insertion order and, within a group, sorted by b. Adding
        // (1,3), (1,2) and (2,3) gives {1:{2,3}, 2:{3}}. A repeated pair is logged through z_2.q,
        // and the later migration replaces the earlier one.
        for (it in migrations) {
            val start = it.a
            val inner = (target as LinkedHashMap<Int, Any?>).getOrPut(start) { TreeMap<Int, Any?>() } as TreeMap<Int, Any?>
            if (inner.containsKey(it.b)) {
                io.sentry.android.core.z_2.q("ROOM", "Overriding migration ${inner[it.b]} with $it")
            }
            inner.put(it.b, it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun s(multiFactory: F5.B_2): F5.v_2<Any, Any> {
        return when (kind) {
            // Kind 8 wraps its F5.E_2 target. Every other kind treats the target as Resources,
            // backed by the factory's Uri-to-InputStream loader.
            8 -> { F5.d_2(target as F5.E_2, 1) as F5.v_2<Any, Any> }
            else -> {
                val fallback = multiFactory.a(Uri::class.java, InputStream::class.java)
                F5.c_2(target as Resources, fallback) as F5.v_2<Any, Any>
            }
        }
    }

    override fun toString(): String = when (kind) {
        29 -> "ContentInfoCompat{${target as ContentInfo}}"
        else -> super.toString()
    }

    /**
     * Suspends while vi.J_2.d runs an H1_2 built from this wrapper, times and block. The catch
     * compares by reference, so a C1_2 carrying a different wrapper is rethrown.
     */
    suspend fun runWithRetry(times: Int, block: Function1<Any?, Any?>) {
        try {
            vi.J_2.d(H1_2(this, times, block, null))
        } catch (abort: C1_2) {
            // Only an abort raised for this instance ends quietly.
            if (abort.d !== this) throw abort
        }
    }

    companion object {
        private fun buildAudioAttributes(@Suppress("UNUSED_PARAMETER") builder: F2.f_2): AudioAttributes {
            // The attributes are fixed at content type 0, flags 0 and usage 1. F2.c_2.a is applied
            // only when I2.B_2.a is at least 29, and F2.e_2.a only when it is at least 32.
            val builder = AudioAttributes.Builder()
                .setContentType(0)
                .setFlags(0)
                .setUsage(1)
            if (I2.B_2.a >= 29) {
                F2.c_2.a(builder, 1)
            }
            if (I2.B_2.a >= 32) {
                F2.e_2.a(builder, 0)
            }
            return builder.build()
        }

        private fun initialTarget(kind: Int): Any = when (kind) {
            27 -> LinkedHashMap<Int, Any?>()
            28 -> CopyOnWriteArrayList<Any?>()
            else -> F5.E_2(7)
        }
    }
}
