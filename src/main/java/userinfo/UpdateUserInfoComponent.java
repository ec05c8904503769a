package userinfo;

/**
 * The injector Hilt_UpdateUserInfoFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface UpdateUserInfoComponent {
}
