/*
 * One one-argument function whose branch is picked by magicNumber, with first, second and third
 * cast to whatever that branch needs. Cases 0 to 22 each have their own branch, and any other
 * number falls to the last one. Some branches place measured items through a Q_2 scope, and some
 * set alpha, scale and transform-origin values on an O_2 scope. Others draw text or an embedded
 * view, and the rest register entries, listeners or callbacks or launch coroutine blocks. A
 * capture of the wrong type fails only when invoke runs, as a ClassCastException. The two
 * secondary constructors fix magicNumber at 15 and 21.
 */
package app.state

import C0.h_2
import C0.k_2
import D0.y
import L0.O_2
import L0.V_2
import M3.W_2
import M3.b0_2
import M3.x_2
import V.B_2
import V.K_2
import V.L_2
import V.M_2
import V.Z_2
import W.e0_2
import W.i0_2
import Y.q0_2
import Y0.Q_2
import Y0.S_2
import android.graphics.Canvas
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.fragment.app.J_2
import androidx.lifecycle.A_2
import androidx.lifecycle.z_2
import androidx.navigation.fragment.FragmentNavigator
import b0.U_2
import b0.X_2
import b0.d0_2
import b1.N_2
import app.lambdas.C0_2
import app.lambdas.D0_2
import i1.u_2
import i1.v_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty0
import o1.t_2
import r0.r0_2
import t0.a0_2
import vi.v0_2

/**
 * Single-argument function whose behaviour is selected by [magicNumber];
 * [first], [second] and [third] hold the values captured for that behaviour.
 */
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val magicNumber: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Drops flag and passes list, current and state through as first, second and third for case
     * 15.
     */
    constructor(
        list: ArrayList<*>?,
        current: c0.s_2?,
        flag: Boolean,
        state: a0_2?,
    ) : this(
        list,
        current,
        state,
        15,
    )

    /**
     * Drops label and keeps popup, onDismissRequest and layoutDirection for case 21.
     */
    constructor(
        popup: p0.j_2?,
        onDismissRequest: Function0<*>?,
        label: String?,
        layoutDirection: u1.l_2?,
    ) : this(
        popup,
        onDismissRequest,
        layoutDirection,
        21,
    )

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (magicNumber) {
            // Throws if key is already in holder.b, so one key can't be registered twice at once.
            // Otherwise the key is removed from holder.a, mapped to the entry in holder.b, and a
            // ScopeLambda over entry, holder and key is returned.
            0 -> {
                val holder = first as k_2
                val key = second

                if (holder.b.containsKey(key)) {
                    throw IllegalArgumentException(
                        "Key $key was used multiple times ",
                    )
                }
                holder.a.remove(key)
                val entry = third as h_2
                holder.b.put(key, entry)

                ScopeLambda(
                    entry,
                    holder,
                    key,
                    0,
                )
            }
            // Appends the entry to the captured list before returning the ScopeLambda that
            // receives the same entry and list.
            1 -> {
                val entry = second as androidx.navigation.l_2
                val list = first as y
                list.add(entry)

                ScopeLambda(
                    third as J3.p_2,
                    entry,
                    list,
                    1,
                )
            }
            // Nothing happens when p1 is null or when navigator.g holds a pair whose first element
            // equals the fragment's tag. Otherwise the observer from navigator.i for the entry is
            // added to the view lifecycle only if its state passes the check against CREATED.
            2 -> {
                val owner = p1 as A_2?
                val navigator = first as FragmentNavigator
                val fragment = second as J_2
                val pending = navigator.g.any { (it as Pair<*, *>).first == fragment.tag }

                if (owner != null && !pending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.b().a(androidx.lifecycle.q_2.CREATED)) {
                        val entry = third as androidx.navigation.l_2
                        lifecycle.a(navigator.i.invoke(entry) as z_2)
                    }
                }
                Unit
            }
            3 -> {
                val scope = p1 as x_2
                val measured = third as W_2

                b0_2.a(
                    first as b0_2,
                    scope,
                    second as W_2,
                    measured,
                )
            }
            // ViewTreeObserver methods throw once the observer is no longer alive. In that case
            // the listener is removed from target.d's current observer instead.
            4 -> {
                val listener = third as P4.k_2
                val observer = second as ViewTreeObserver
                val target = first as P4.g_2

                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    target.d.viewTreeObserver
                        .removeOnPreDrawListener(listener)
                }
                Unit
            }
            5 -> {
                ScopeLambda(
                    first as y,
                    second,
                    third as V.q_2,
                )
            }
            // Each state holder is optional and defaults to 1.0f; scale feeds both scope.d and
            // scope.e, and a missing transformOrigin falls back to V_2.b.
            6 -> {
                val scope = p1 as O_2
                val alpha = first as e0_2?
                scope.a(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)

                val scale = second as e0_2?
                scope.d(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                scope.e(if (scale != null) (scale.value as Number).toFloat() else 1.0f)

                val transformOrigin = third as e0_2?
                scope.j(if (transformOrigin != null) (transformOrigin.value as V_2).a else V_2.b)

                Unit
            }
            // Only ordinal 1 takes a colour from first; ordinals 0 and 2 leave it null, so the
            // result wraps V_2.b. Any higher ordinal throws.
            7 -> {
                val ordinal = (p1 as B_2).ordinal
                var color: V_2? = null
                val enter = second as V.J_2
                val exit = third as L_2

                when (ordinal) {
                    0 -> {
                        val enterChange: Z_2 = (enter as K_2).b
                        val exitChange: Z_2 = (exit as M_2).c
                    }
                    1 -> {
                        color = first as V_2?
                    }
                    2 -> {
                        val exitChange: Z_2 = (exit as M_2).c
                        val enterChange: Z_2 = (enter as K_2).b
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                V_2(color?.a ?: V_2.b)
            }
            // The sign flips the delta before it is handed to q0_2.a and flips the result back.
            // With s true, delta 10 and 4 consumed, 4 is less than 10, so the job is cancelled. A
            // scroll that is only partly consumed therefore stops the animation.
            8 -> {
                val delta = (p1 as Number).toFloat()
                val value = if ((first as Y.q_2).s) 1.0f else -1.0f

                val consumedDelta = (second as q0_2).a(value * delta) * value

                if (Math.abs(consumedDelta) < Math.abs(delta)) {
                    val job = third as v0_2
                    val cancellation = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumedDelta < $delta)",
                    )
                    cancellation.initCause(null)
                    job.b(cancellation)
                }
                Unit
            }
            9 -> {
                val scope = p1 as Q_2
                val box = first as U_2
                val isHorizontal = box.s
                val measureScope = third as Y0.K_2
                val placeable = second as S_2

                // box.s selects Q_2.g or Q_2.d; both receive box.q and box.r converted through
                // measureScope.e0.
                if (isHorizontal) {
                    Q_2.g(scope, placeable, measureScope.e0(box.q), measureScope.e0(box.r))
                } else {
                    Q_2.d(scope, placeable, measureScope.e0(box.q), measureScope.e0(box.r))
                }
                Unit
            }
            10 -> {
                val scope = p1 as Q_2
                val offsetModifier = first as b0.V_2
                val packedValue = (offsetModifier.q.invoke(second as Y0.K_2) as u1.i).a
                val rtlAware = offsetModifier.r
                val placeable = third as S_2

                // The packed value holds x in its high 32 bits and y in its low 32. For example,
                // 0x0000000500000003 gives x 5 and y 3, and low bits 0xFFFFFFFF give y -1.
                val newX = (packedValue shr 32).toInt()
                val newY = (packedValue and 0xffffffffL).toInt()

                if (rtlAware) {
                    Q_2.h(scope, placeable, newX, newY)
                } else {
                    Q_2.k(scope, placeable, newX, newY, null, 12)
                }
                Unit
            }
            11 -> {
                val scope = p1 as Q_2
                val offsetModifier = first as b0.W_2
                val rtlAware = offsetModifier.u
                val measureScope = third as Y0.K_2
                val placeable = second as S_2

                // Same pattern as case 9, with offsetModifier.u choosing between Q_2.g and Q_2.d.
                if (rtlAware) {
                    Q_2.g(scope, placeable, measureScope.e0(offsetModifier.q), measureScope.e0(offsetModifier.r))
                } else {
                    Q_2.d(scope, placeable, measureScope.e0(offsetModifier.q), measureScope.e0(offsetModifier.r))
                }
                Unit
            }
            12 -> {
                val scope = p1 as Q_2
                val paddingModifier = third as b0.Z_2
                val padding: X_2 = paddingModifier.q
                val measureScope = second as Y0.K_2
                // The lead edge depends on the current layout direction; both edges are converted
                // with e0 before first is placed.
                val leadEdge = measureScope.e0(padding.c(measureScope.layoutDirection))
                val topEdge = measureScope.e0(paddingModifier.q.d())

                Q_2.d(scope, first as S_2, leadEdge, topEdge)
                Unit
            }
            13 -> {
                val scope = p1 as Q_2
                val layoutDir = (third as Y0.K_2).layoutDirection
                val size = second as b0.b0_2

                (first as d0_2).b(scope, size, 0, layoutDir)
                Unit
            }
            14 -> {
                // Registers the callback with the dispatcher for the owner's lifetime, then
                // returns an N_2 holding the callback.
                val dispatcher = first as androidx.activity.x_2
                val owner = second as A_2
                val callback = third as c.d_2
                dispatcher.a(owner, callback)

                N_2(
                    callback,
                    2,
                )
            }
            15 -> {
                val scope = p1 as Q_2
                val placeables = first as ArrayList<*>
                val current = second as c0.s_2?

                for (index in 0 until placeables.size) {
                    val placeable = placeables[index] as c0.s_2
                    if (placeable !== current) {
                        placeable.b(scope)
                    }
                }
                current?.b(scope)
                (third as a0_2).value

                Unit
            }
            16 -> {
                val index = (p1 as Number).toInt()
                val itemProvider = (first as KProperty0<*>).invoke() as d0.A_2

                // Valid indices run from 0 to itemCount minus 1; with 5 items, index 5 throws.
                if (index < 0 || index >= itemProvider.itemCount) {
                    throw IllegalArgumentException(
                        "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.itemCount})",
                    )
                }
                val scrollBlock = d0.Q_2(third as d0.L_2, index, null)

                // The scroll block is launched on the second captured scope without waiting, so
                // true is returned before the scroll finishes.
                vi.L_2.n(
                    second as Ai.f_2,
                    null,
                    null,
                    scrollBlock,
                    3,
                )

                true
            }
            17 -> {
                val newValue = p1 as t_2
                (second as a0_2).value = newValue

                val textState = third as a0_2
                // Compared before textState is overwritten. A new value whose text equals the
                // stored string updates both states but does not call first.
                val unchanged = (textState.value as String?) == newValue.a.d
                val text = newValue.a

                textState.value = text.d

                if (!unchanged) {
                    (first as Function1<Any?, Any?>).invoke(text.d)
                }
                Unit
            }
            18 -> {
                val drawScope = p1 as N0.e_2
                val state = first as C0_2
                val layoutResult: D0_2? = state.d()

                // With no layout result yet, nothing is drawn for this frame.
                if (layoutResult != null) {
                    val canvas = drawScope.Y().p()
                    val value = second as t_2
                    val collapsed = v_2.b(value.b)
                    val textLayout: u_2 = layoutResult.a
                    val paragraph = textLayout.b

                    // The selection highlight is drawn only for a non-collapsed selection whose
                    // mapped start and end differ.
                    if (!collapsed) {
                        val selection = value.b
                        val offsetMapping = third as o1.o_2
                        val start = offsetMapping.b(v_2.e(selection))
                        val end = offsetMapping.b(v_2.d(selection))

                        if (start != end) {
                            val text = paragraph.a.e as i1.d_2

                            // Start and end must satisfy 0 <= start <= end <= text length, or an
                            // IllegalArgumentException is thrown.
                            if (start < 0 || start > end || end > text.d.length) {
                                throw IllegalArgumentException(
                                    "Start($start) or End($end) is out of range [0..${text.d.length}), or start > end!",
                                )
                            }
                            val path: L0.i
                            if (start == end) {
                                path = L0.M_2.h()
                            } else {
                                path = L0.M_2.h()
                                y7.m_2.w(
                                    paragraph.h,
                                    A.e_2.h(start, end),
                                    b0.N_2(path, start, end, 3),
                                )
                            }
                            canvas.p(path, state.v)
                        }
                    }

                    // Clip to the layout size when the text does not fit in it
                    val size = textLayout.c
                    // Size packs width in the high 32 bits and height in the low 32. The text
                    // overflows when either dimension is smaller than the paragraph's, or when
                    // paragraph.c is set.
                    val overflows = (size shr 32).toInt() < paragraph.d ||
                        paragraph.c ||
                        (size and 0xffffffffL).toInt() < paragraph.e
                    val input = textLayout.a
                    // Clipping also requires input.f to differ from 3, even when the text
                    // overflows.
                    val clip = overflows && input.f != 3

                    if (clip) {
                        val clipRect = D.e_2.c(
                            K0.c_2.b,
                            I8.d_2.J(
                                (size shr 32).toInt(),
                                (size and 0xffffffffL).toInt(),
                            ),
                        )
                        // canvas.e() runs before the clip; the finally block calls canvas.m() only
                        // when clip is set, so the two calls stay paired even if painting throws.
                        canvas.e()
                        L0.r_2.h(canvas, clipRect)
                    }

                    val spanStyle = input.b.a
                    val decorationValue = spanStyle.m
                    val foreground = spanStyle.a
                    val decoration = decorationValue ?: t1.j_2.b
                    val shadow = spanStyle.n ?: L0.Q_2.d
                    val drawStyle = spanStyle.p ?: N0.h_2.a

                    try {
                        val brush = foreground.c()
                        val unspecified = t1.m_2.a

                        // A brush from foreground selects the brush path, with alpha 1.0f when
                        // foreground is the unspecified instance. Otherwise the colour path is
                        // used, with L0.t_2.b as the default colour.
                        if (brush != null) {
                            i1.h_2.b(
                                paragraph,
                                canvas,
                                brush,
                                if (foreground !== unspecified) foreground.a() else 1.0f,
                                shadow,
                                decoration,
                                drawStyle,
                            )
                        } else {
                            i1.h_2.a(
                                paragraph,
                                canvas,
                                if (foreground !== unspecified) foreground.b() else L0.t_2.b,
                                shadow,
                                decoration,
                                drawStyle,
                            )
                        }
                    } finally {
                        if (clip) {
                            canvas.m()
                        }
                    }
                }

                Unit
            }
            19 -> {
                val scope = p1 as Q_2
                val anchor = first as S_2
                val anchorWidth = anchor.d
                val threshold = l0.J_2.a
                val measureScope = second as Y0.K_2

                // Spacing depends on whether the anchor is wider than twice the converted
                // threshold. For example, with a threshold of 10 px, a 25 px anchor takes
                // l0.J_2.e.
                val spacing = if (anchorWidth > measureScope.e0(threshold) * 2) {
                    l0.J_2.e
                } else {
                    l0.J_2.f
                }

                val placeable = third as S_2
                // The placeable sits at the origin. The anchor goes to its right, past the spacing
                // plus the placeable's width, and is raised by half of anchor.e.
                Q_2.g(scope, placeable, 0, 0)
                val placeableWidth = placeable.d

                Q_2.g(scope, anchor, measureScope.e0(spacing) + placeableWidth, -anchor.e / 2)

                Unit
            }
            20 -> {
                val scope = p1 as O_2
                val scale = second as i0_2
                // One value from scale feeds both scope.d and scope.e; third supplies scope.a, and
                // first's V_2 supplies scope.j.
                scope.d((scale.k.value as Number).toFloat())
                scope.e((scale.k.value as Number).toFloat())
                scope.a(((third as i0_2).k.value as Number).toFloat())
                scope.j(((first as a0_2).value as V_2).a)

                Unit
            }
            21 -> {
                val popup = first as p0.j_2
                val params: WindowManager.LayoutParams = popup.g
                // The popup view is added with its own layout params before popup.d receives the
                // dismiss callback and layout direction; an N_2 holding the popup is returned.
                popup.f.addView(popup, params)

                popup.d(second as Function0<Unit>, third as u1.l_2)

                N_2(
                    popup,
                    8,
                )
            }
            22 -> {
                val offset = (p1 as Number).toFloat()
                val state = second as r0.D0_2
                val animateBlock = r0_2(
                    state,
                    offset,
                    null,
                )

                // The animation block is launched on the first captured scope, and the launched
                // job's J receives an r0.q0_2 built from state and third.
                vi.L_2.n(
                    first as Ai.f_2,
                    null,
                    null,
                    animateBlock,
                    3,
                ).J(
                    r0.q0_2(
                        state,
                        third as Function0<Unit>,
                        1,
                    ),
                )

                Unit
            }
            else -> {
                val canvas = (p1 as N0.e_2).Y().p()
                val viewHolder = first as x1.m_2

                // Nothing is drawn when the view's visibility is 8. Otherwise viewHolder.x is true
                // while the draw runs and is reset to false afterwards.
                if (viewHolder.view.visibility != 8) {
                    viewHolder.x = true
                    val owner = (second as androidx.compose.ui.node.a_2).l

                    // Drawing into the Android canvas happens only when the node's owner is not
                    // null.
                    if (owner != null) {
                        val androidCanvas: Canvas = L0.e_2.a(canvas)
                        owner.`getAndroidViewsHandler$ui_release`()
                        (third as x1.m_2).draw(androidCanvas)
                    }
                    viewHolder.x = false
                }

                Unit
            }
        }
    }
}
