package rewards;

/** The prize list screen's injector: its Hilt base casts the fragment component to it. */
public interface SelectPrizeMarker {
}
