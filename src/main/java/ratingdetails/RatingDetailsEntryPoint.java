package ratingdetails;

/**
 * The injector Hilt_RatingDetailsFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface RatingDetailsEntryPoint {
}
