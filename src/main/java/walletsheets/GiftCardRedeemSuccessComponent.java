package walletsheets;

/**
 * The injector Hilt_GiftCardRedeemSuccessSheetFragment casts its fragment component to; the
 * fragment component (app.util.FragmentEntryPoint) implements it.
 */
public interface GiftCardRedeemSuccessComponent {
}
