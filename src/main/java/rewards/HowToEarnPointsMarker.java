package rewards;

/** The how-to-earn-points sheet's injector: its Hilt base casts the fragment component to it. */
public interface HowToEarnPointsMarker {
}
