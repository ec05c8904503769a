package injectors;

/**
 * The injector Hilt_DateWebViewSheetFragment casts its fragment component to; the component implements it.
 */
public interface DateWebViewSheetEntryPoint {
}
