/*
 * Carries no data, so an event of this type signals by its class alone.
 */
package unnamed;

public class LoginCloseEventModel {
}
