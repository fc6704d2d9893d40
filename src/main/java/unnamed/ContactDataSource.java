/*
 * Holds the contact rows an adapter shows: a null list becomes an empty one, and a given list is
 * kept as is, not copied, so later changes to it show up.
 */
package unnamed;

import com.tuya.smart.uispecs.component.contact.ContactItemInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows a contact-style list shows, in order.
 */
public class ContactDataSource {
    private final List<ContactItemInterface> items;

    public ContactDataSource(List<ContactItemInterface> items) {
        this.items = items == null ? new ArrayList<ContactItemInterface>() : items;
    }

    public int getCount() {
        return items.size();
    }

    public ContactItemInterface getItem(int position) {
        return items.get(position);
    }
}
