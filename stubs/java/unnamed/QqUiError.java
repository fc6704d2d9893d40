package unnamed;

/**
 * Stand-in for the QQ SDK's error answer (the QQ SDK is not served by a public registry).
 */
public class QqUiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public QqUiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
