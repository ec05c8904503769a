package veldevo;

/**
 * The injector Hilt_VeldeVoFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface VeldeVoFragmentInjector {
}
