/*
 * Wraps a possibly null value so callers can test for presence and compare holders. Every null
 * wrap returns the one shared NULL_INSTANCE, and each non-null value gets its own holder. Equality
 * and hashing follow the held value, so two holders of equal values are equal.
 */
package com.solroria.androidadinsertion.util;

/**
 * Minimal holder for a value that may be null.
 */
public class Optional<T> {
  /**
   * Shared empty holder. The unchecked casts in of and ofNull hold only because it stores null,
   * which fits any T.
   */
  public static final Optional<? extends Object> NULL_INSTANCE = new Optional<>(null);
  private T value;

  @SuppressWarnings("unchecked")
  public static <T> Optional<T> of(T value) {
    if (value == null)
      return (Optional<T>) NULL_INSTANCE;
    else
      return new Optional<>(value);
  }

  @SuppressWarnings("unchecked")
  public static <T> Optional<T> ofNull() {
    return (Optional<T>) NULL_INSTANCE;
  }

  private Optional(T value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof Optional)) {
      return false;
    }

    Optional other = (Optional) object;

    if (other == this) {
      return true;
    }

    // Two empty holders are equal and an empty holder never equals a filled one. Otherwise the
    // held values' own equals decides.
    if (this.value == null && other.value == null) {
      return true;
    } else if (this.value != null && other.value == null) {
      return false;
    } else if (this.value == null && other.value != null) {
      return false;
    } else {
      return this.value.equals(other.value);
    }
  }

  public T get() {
    return value;
  }

  @Override
  public int hashCode() {
    // Every empty holder hashes to -1, which keeps hashing in step with equals, since all empty
    // holders are equal.
    return (value == null) ? -1 : value.hashCode();
  }

  public boolean isPresent() {
    return value != null;
  }
}
