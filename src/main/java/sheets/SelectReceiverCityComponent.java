package sheets;

/**
 * The injector Hilt_SelectReceiverCitySheetFragment casts its fragment component to; the component implements it.
 */
public interface SelectReceiverCityComponent {
}
