/*
 * Carries no fields; to a listener, the only thing it conveys is that one was posted.
 */
package unnamed;

public class PersonalInfoEventModel {
}
