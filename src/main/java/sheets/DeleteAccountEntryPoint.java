package sheets;

/** The delete-account sheet's injector: its Hilt base casts the fragment component to it. */
public interface DeleteAccountEntryPoint {
}
