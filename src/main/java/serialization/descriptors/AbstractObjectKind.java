/*
 * Abstract ViewFinder subclass that only passes its int argument up to the parent.
 */
package serialization.descriptors;

import finder.ViewFinder;

public abstract class AbstractObjectKind extends ViewFinder {
	public AbstractObjectKind(final int n) {
		super(n);
	}
}
