package callbacks

/** Told when a sheet's own action is taken (its host then carries it out). */
fun interface BottomSheetCallBack {
    operator fun invoke()
}
