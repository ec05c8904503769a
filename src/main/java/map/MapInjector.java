package map;

/**
 * The injector Hilt_MapFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface MapInjector {
}
