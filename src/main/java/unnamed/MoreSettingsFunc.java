/*
 * Camera settings entry labelled with the help-and-feedback string; the message code it is given
 * goes to the base unchanged.
 */
package unnamed;

/**
 * The "help and feedback" entry of a camera's settings; a click asks the screen (1214) to open
 * the feedback page for the device.
 */
public class MoreSettingsFunc extends AbstractCameraFunc {

    public MoreSettingsFunc(int messageWhat) {
        super(messageWhat);
    }

    /**
     * Returns the help-and-feedback string resource.
     */
    @Override
    public int c() {
        return R.string.help_and_feedback;
    }
}
