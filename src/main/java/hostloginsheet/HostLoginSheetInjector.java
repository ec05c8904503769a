package hostloginsheet;

/**
 * The injector Hilt_HostLoginSheetFragment casts its fragment component to; the component implements it.
 */
public interface HostLoginSheetInjector {
}
