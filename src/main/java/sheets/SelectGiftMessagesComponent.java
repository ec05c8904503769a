package sheets;

/**
 * The injector Hilt_SelectGiftMessagesSheetFragment casts its fragment component to; the component implements it.
 */
public interface SelectGiftMessagesComponent {
}
