package walletsheets;

/**
 * The injector Hilt_WalletGiftCardBottomSheet casts its fragment component to; the fragment
 * component (app.util.FragmentEntryPoint) implements it.
 */
public interface WalletGiftCardComponent {
}
