/*
 * Defines a ViewFinder subclass with one shared instance, LIST_KIND, built with the value 3.
 */
package serialization.descriptors;

import finder.ViewFinder;

public final class ListDescriptorKind extends ViewFinder {
	public static final ListDescriptorKind LIST_KIND;

	static {
		LIST_KIND = new ListDescriptorKind(3);
	}

	public ListDescriptorKind(final int n) {
		super(n);
	}
}
