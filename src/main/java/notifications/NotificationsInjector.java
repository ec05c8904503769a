package notifications;

/**
 * The injector Hilt_NotificationsFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface NotificationsInjector {
}
