/*
 * Defines a concrete BaseDescriptorKind with two shared instances. Both are built with 3 and
 * differ only as separate objects.
 */
package serialization.descriptors;

public final class ShortDescriptorKind extends BaseDescriptorKind {
	public static final ShortDescriptorKind BYTE_SHORT_KIND;
	public static final ShortDescriptorKind BYTE_LONG_KIND;

	static {
		BYTE_SHORT_KIND = new ShortDescriptorKind(3);
		BYTE_LONG_KIND = new ShortDescriptorKind(3);
	}

	public ShortDescriptorKind(final int n) {
		super(n);
	}
}
