/*
 * Declares queries on a descriptor: its serial name, kind, nullability, inline flag and
 * annotations. It also gives, by element position, each element's name, annotations, optionality
 * and nested descriptor, plus an element's index by name.
 */
package serialization.descriptors;

import java.util.List;

import finder.ViewFinder;

public interface SerialDescriptorInfo {
	List getAnnotations();

	SerialDescriptorInfo getElementDescriptor(int p0);

	int getElementIndex(String p0);

	List getElementAnnotations(int p0);

	String getElementName(int p0);

	int getElementsCount();

	ViewFinder getKind();

	String getSerialName();

	boolean isElementOptional(int p0);

	boolean isInline();

	boolean isNullable();
}
