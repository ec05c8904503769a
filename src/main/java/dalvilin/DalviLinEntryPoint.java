package dalvilin;

/** The prize details screen's injector: its Hilt base casts the fragment component to it. */
public interface DalviLinEntryPoint {
}
