/*
 * A type with no fields or methods, so an instance carries no data beyond its class.
 */
package unnamed;

public class StorageItem {
}
