/*
 * Sorts contact rows by their index text, ignoring case.
 */
package unnamed;

import com.tuya.smart.uispecs.component.contact.ContactItemInterface;

import java.util.Comparator;

/**
 * Orders contact-style rows by their index text, ignoring case; rows without one go last.
 */
public class ContactNameComparator implements Comparator<ContactItemInterface> {

    @Override
    public int compare(ContactItemInterface first, ContactItemInterface second) {
        String a = first.getItemForIndex();
        String b = second.getItemForIndex();
        if (a == null || b == null) {
            // Null index texts sort after all others and equal each other: null against "x" gives
            // 1, "x" against null gives -1, and two nulls give 0.
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareToIgnoreCase(b);
    }
}
