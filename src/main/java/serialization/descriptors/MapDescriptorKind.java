/*
 * Defines a ViewFinder subclass with one shared instance, MAP_KIND, built with the value 3.
 */
package serialization.descriptors;

import finder.ViewFinder;

public final class MapDescriptorKind extends ViewFinder {
	public static final MapDescriptorKind MAP_KIND;

	static {
		MAP_KIND = new MapDescriptorKind(3);
	}

	public MapDescriptorKind(final int n) {
		super(n);
	}
}
