package search;

/**
 * The injector Hilt_SearchFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface SearchEntryPoint {
}
