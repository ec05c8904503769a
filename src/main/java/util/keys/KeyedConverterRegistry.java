/*
 * Implements KeyConverter with two Provider fields created for each instance, one wrapping a
 * BufferPool and one an Executor2, each built with 4.
 */
package util.keys;

import executor.Executor2;

import provider.Provider;

public final class KeyedConverterRegistry implements KeyConverter {
	public final Provider primaryConverter = new Provider(new buffer.BufferPool(4));
	public final Provider secondaryConverter = new Provider(new Executor2(4));
}
