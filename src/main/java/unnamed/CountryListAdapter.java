/*
 * List adapter for country entries. bindView shows each country's name on one line, cut in the
 * middle when too long. sortAndSetData sorts the items with ContactNameComparator, wraps them in a
 * new data source and refreshes the list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.uispecs.component.contact.ContactItemInterface;
import com.tuyasmart.stencil.bean.CountryViewBean;

import java.util.Collections;
import java.util.List;

public class CountryListAdapter extends ContactListAdapter {
    public CountryListAdapter(Context context, int layoutId, List<ContactItemInterface> infos) {
        super(context, layoutId, infos);
    }

    @Override
    public void bindView(View view, ContactItemInterface contactItemInterface, int position) {
        TextView textView = (TextView) view.findViewById(CountryResources.id.nameView);
        textView.setSingleLine();
        // valueOf("MIDDLE") resolves to TruncateAt.MIDDLE; any name that is not an enum constant
        // would throw IllegalArgumentException.
        textView.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
        // For item types other than CountryViewBean, the text view is left as it is.
        if (contactItemInterface instanceof CountryViewBean) {
            CountryViewBean countryViewBean = (CountryViewBean) contactItemInterface;
            textView.setText(countryViewBean.getCountryName());
            L.d("CountryAdpater", "countryItem" + textView);
        }
    }

    public void sortAndSetData(List<ContactItemInterface> beans) {
        // Sorts the caller's list in place before handing it to the data source.
        Collections.sort(beans, new ContactNameComparator());
        setDataSource(new ContactDataSource(beans));
        notifyDataSetChanged();
    }
}
