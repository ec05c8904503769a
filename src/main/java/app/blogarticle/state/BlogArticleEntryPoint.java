package app.blogarticle.state;

/** Marks the fragment component that injects the blog article screen. */
public interface BlogArticleEntryPoint {
}
