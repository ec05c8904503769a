package settingsscreen;

/**
 * The injector Hilt_SettingsFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface SettingsFragment_GeneratedInjector {
}
