package qrcode;

/**
 * The injector Hilt_QrCodeFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface QrCodeEntryPoint {
}
