package hostprofile;

/**
 * The injector Hilt_HostEditProfileFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface HostProfileComponent {
}
