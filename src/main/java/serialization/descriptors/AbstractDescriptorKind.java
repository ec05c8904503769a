/*
 * Abstract ViewFinder subclass that only passes its int argument up to the parent.
 */
package serialization.descriptors;

import finder.ViewFinder;

public abstract class AbstractDescriptorKind extends ViewFinder {
	public AbstractDescriptorKind(final int n) {
		super(n);
	}
}
