package menu;

/**
 * The injector Hilt_MenuFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface MenuEntryPoint {
}
