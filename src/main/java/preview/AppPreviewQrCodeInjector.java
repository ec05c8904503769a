package preview;

/**
 * The injector Hilt_AppPreviewQrCodeFragment casts its fragment component to; the fragment
 * component (app.util.FragmentEntryPoint) implements it.
 */
public interface AppPreviewQrCodeInjector {
}
