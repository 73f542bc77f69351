/*
 * A one-method source of an untyped value, so a lambda can implement it.
 */
package measurement;

/** Supplies a value. */
public interface ValueSupplier {
    Object get();
}
