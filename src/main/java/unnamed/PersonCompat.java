package unnamed;

import android.app.Person;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Holds the details of a person and converts them to a {@link Person}.
 */
public class PersonCompat {

    // The name visible to the user.
    CharSequence name;

    // The icon to show for this person.
    IconCompat icon;

    // A URI associated with this person.
    String uri;

    // An unique identifier associated with this person.
    String key;

    // Indicates whether this instance represents an application.
    boolean bot;

    // Indicates whether this person is important.
    boolean important;

    /**
     * Convert the Person object to a bundle.
     *
     * @return The persistableBundle object without icon.
     */
    public PersistableBundle toBundle() {
        // The icon is left out; callers must carry it separately.
        PersistableBundle bundle = new PersistableBundle();
        // The name is stored as plain text, so any styling on the CharSequence is lost.
        bundle.putString("name", name != null ? name.toString() : null);
        bundle.putString("uri", uri);
        bundle.putString("key", key);
        bundle.putBoolean("isBot", bot);
        bundle.putBoolean("isImportant", important);
        return bundle;
    }

    public Person toPerson() {
        // android.app.Person needs API 28 or higher; the icon is converted only when it is
        // present.
        return new Person.Builder()
                .setName(getName())
                .setIcon(getIcon() != null ? getIcon().toIcon() : null)
                .setUri(getUri())
                .setKey(getKey())
                .setBot(isBot())
                .setImportant(isImportant())
                .build();
    }

    /**
     * Returns the name displayed to the user.
     */
    public CharSequence getName() {
        return name;
    }

    /**
     * Returns an icon associated with this instance.
     */
    public IconCompat getIcon() {
        return icon;
    }

    /**
     * Returns an URI associated with this instance.
     */
    public String getUri() {
        return uri;
    }

    /**
     * Returns a unique string representing this instance or if not set, null.
     */
    public String getKey() {
        return key;
    }

    /**
     * Returns whether this instance represents an application.
     */
    public boolean isBot() {
        return bot;
    }

    /**
     * Returns whether this instance is important.
     */
    public boolean isImportant() {
        return important;
    }
}
