package rating;

/**
 * The injector Hilt_RatingFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface GeneratedEntryPoint {
}
