package media;

/**
 * The injector Hilt_ImageSliderZoomSheetFragment casts its fragment component to; the component implements it.
 */
public interface ImageSliderZoomComponent {
}
