package unnamed;

/**
 * Base of every service the ServiceManager hands out. Services are looked up by the name of the
 * abstract class they extend.
 */
public abstract class Service2 {
}
