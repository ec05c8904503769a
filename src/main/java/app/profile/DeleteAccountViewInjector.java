package app.profile;

/**
 * Entry point through which DeleteAccountView gets its injected fields (see InjectableConstraintLayout).
 */
public interface DeleteAccountViewInjector {
}
