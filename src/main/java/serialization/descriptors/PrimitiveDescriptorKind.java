/*
 * Defines a concrete AbstractDescriptorKind with nine shared instances, KIND_C through KIND_K,
 * created once when the class loads. Every instance passes the same value 3 to the parent
 * constructor, so that argument does not tell them apart. Each one is still a distinct object.
 */
package serialization.descriptors;

public final class PrimitiveDescriptorKind extends AbstractDescriptorKind {
	public static final PrimitiveDescriptorKind KIND_C;
	public static final PrimitiveDescriptorKind KIND_D;
	public static final PrimitiveDescriptorKind KIND_E;
	public static final PrimitiveDescriptorKind KIND_F;
	public static final PrimitiveDescriptorKind KIND_G;
	public static final PrimitiveDescriptorKind KIND_H;
	public static final PrimitiveDescriptorKind KIND_I;
	public static final PrimitiveDescriptorKind KIND_J;
	public static final PrimitiveDescriptorKind KIND_K;

	static {
		KIND_C = new PrimitiveDescriptorKind(3);
		KIND_D = new PrimitiveDescriptorKind(3);
		KIND_E = new PrimitiveDescriptorKind(3);
		KIND_F = new PrimitiveDescriptorKind(3);
		KIND_G = new PrimitiveDescriptorKind(3);
		KIND_H = new PrimitiveDescriptorKind(3);
		KIND_I = new PrimitiveDescriptorKind(3);
		KIND_J = new PrimitiveDescriptorKind(3);
		KIND_K = new PrimitiveDescriptorKind(3);
	}

	/**
	 * The constructor is public, so instances beyond the nine shared ones can be created.
	 */
	public PrimitiveDescriptorKind(final int n) {
		super(n);
	}
}
