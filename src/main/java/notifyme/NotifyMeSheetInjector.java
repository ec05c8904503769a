package notifyme;

/** The component view the notify-me sheet's Hilt base casts to; its language words come from the entry point's component. */
public interface NotifyMeSheetInjector {
}
