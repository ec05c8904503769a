package intro;

/**
 * The injector Hilt_IntroFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface IntroFragment_GeneratedInjector {
}
