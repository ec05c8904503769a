/*
 * Builds a lookup table once, when the class loads, from ScreenMode ordinals to case numbers, so a
 * switch can branch on a number. Ordinal slots 0 and 1 get cases 1 and 2. A second MatchMode table
 * is filled in the same way.
 */
package app.ui3;

import app.display.ScreenMode;
import app.matching.MatchMode;

public abstract class ScreenModeSwitchMap {

    public static final int[] $SwitchMap$app$display$ScreenMode;

    static {
        int[] is = new int[ScreenMode.values().length];
        try {
            // This slot is written by fixed index instead of through a constant's ordinal.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenMode mode = ScreenMode.FULLSCREEN;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$display$ScreenMode = is;
        // This table is built but never stored.
        int[] is1 = new int[MatchMode.values().length];
        // Slot 0 is never set, so the MatchMode constant at ordinal 0 would map to 0, meaning no
        // case.
        try {
            is1[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MatchMode matchMode = MatchMode.ANY;
            is1[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MatchMode matchMode = MatchMode.ANY;
            is1[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MatchMode matchMode = MatchMode.ANY;
            is1[4] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
