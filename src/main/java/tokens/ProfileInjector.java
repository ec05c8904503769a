package tokens;

/** The profile screen's injector: its Hilt base casts the fragment component to it. */
public interface ProfileInjector {
}
