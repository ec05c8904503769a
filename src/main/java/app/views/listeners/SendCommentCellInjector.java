package app.views.listeners;

/**
 * Entry point through which SendCommentCell gets its injected fields (see InjectableConstraintLayout).
 */
public interface SendCommentCellInjector {
}
