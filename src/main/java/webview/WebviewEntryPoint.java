package webview;

/**
 * The injector Hilt_ExternalLinksWebViewFragment casts its fragment component to; the component implements it.
 * The fragment has no injected members.
 */
public interface WebviewEntryPoint {
}
