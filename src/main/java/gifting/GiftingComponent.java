package gifting;

/**
 * The injector Hilt_GiftingSystemSheetFragment casts its fragment component to; the component implements it.
 */
public interface GiftingComponent {
}
