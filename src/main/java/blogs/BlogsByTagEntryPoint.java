package blogs;

/**
 * The injector Hilt_BlogsByTagFragment casts its fragment component to; the component implements it.
 */
public interface BlogsByTagEntryPoint {
}
