/*
 * Abstract subclass of UiAction that declares no members of its own.
 */
package app.blogs;

import app.data.UiAction;

public abstract class BaseNavigationAction
extends UiAction {
}
