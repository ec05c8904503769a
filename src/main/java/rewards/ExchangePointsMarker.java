package rewards;

/** The exchange-points sheet's injector: its Hilt base casts the fragment component to it. */
public interface ExchangePointsMarker {
}
