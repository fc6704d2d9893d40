/*
 * Declares the closed set of family change events. The fields are private, so receivers can act
 * only on which subtype arrives.
 */
package unnamed

sealed class FamilyEvent {

    class FamilyUpdate(private val familyId: Long, private val familyName: String) : FamilyEvent()

    class FamilyMemberUpdate(
        private val familyId: Long, private val familyName: String, private val notify: Boolean
    ) : FamilyEvent()

    class FamilyNameEvent(private val familyName: String) : FamilyEvent()

    /**
     * A data-free singleton, so it can be matched by identity.
     */
    object EmptyFamilyEvent : FamilyEvent()

}
