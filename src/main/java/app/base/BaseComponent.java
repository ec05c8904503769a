/*
 * Abstract base whose constructor always passes zero to the AbstractComponent constructor.
 */
package app.base;

import base.AbstractComponent;

public abstract class BaseComponent extends AbstractComponent {
    protected BaseComponent() {
        super(0);
    }
}
