package walletscreen;

/**
 * The injector Hilt_WalletFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface WalletComponent {
}
