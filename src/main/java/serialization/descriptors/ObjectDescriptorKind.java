/*
 * Defines a concrete AbstractObjectKind with four shared instances, created once when the class
 * loads. Each instance passes 3 to the parent, so they differ only as separate objects and not by
 * that argument.
 */
package serialization.descriptors;

public final class ObjectDescriptorKind extends AbstractObjectKind {
	public static final ObjectDescriptorKind CLASS_KIND_C;
	public static final ObjectDescriptorKind CLASS_KIND_D;
	public static final ObjectDescriptorKind CLASS_KIND_E;
	public static final ObjectDescriptorKind CLASS_KIND_F;

	static {
		CLASS_KIND_C = new ObjectDescriptorKind(3);
		CLASS_KIND_D = new ObjectDescriptorKind(3);
		CLASS_KIND_E = new ObjectDescriptorKind(3);
		CLASS_KIND_F = new ObjectDescriptorKind(3);
	}

	public ObjectDescriptorKind(final int n) {
		super(n);
	}
}
