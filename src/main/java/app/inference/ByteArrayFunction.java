/*
 * Shared mapper that casts its input to a byte array; null passes through, and any other type
 * fails with ClassCastException.
 */
package app.inference;

import functions.Mapper;

public final class ByteArrayFunction implements Mapper {
  public static final ByteArrayFunction INSTANCE = new ByteArrayFunction();

  @Override
  public final Object apply(Object obj) {
    return (byte[]) obj;
  }
}
