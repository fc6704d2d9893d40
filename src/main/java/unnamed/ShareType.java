/*
 * Names seven share target types as constants.
 */
package unnamed;

public enum ShareType {

    TYPE_WX,
    TYPE_QQ,
    TYPE_APP,
    TYPE_SMS,
    TYPE_EMAIL,
    TYPE_COPY,
    TYPE_MORE;
}
