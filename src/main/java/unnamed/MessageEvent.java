/*
 * An event holding one message string, set in the constructor.
 */
package unnamed;

public class MessageEvent {
    private String message;

    public MessageEvent(String message){
        this.message=message;
    }

    public String getMessage() {
        return message;
    }
}
