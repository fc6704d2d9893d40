/*
 * Builds dialog content from its layout and writes the given text into the title view; the title
 * is 17dp and fake-bold when bold is true, otherwise 14dp, and an empty text keeps the layout's
 * text.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class ExperienceDialog extends DialogContent
{
	private TextView titleView;
	private String content;
	private boolean bold;

	public ExperienceDialog(Context context, String content, boolean bold)
	{
		super(context, R.layout.login_layout_experience_dialog_content, null);
		this.content = content;
		this.bold = bold;
		setupTitle();
	}

	private void setupTitle()
	{
		// view is inherited from DialogContent; setupTitle runs only after the super call and
		// after content and bold are set, because it reads all three.
		titleView = (TextView)view.findViewById(R.id.tv_title);
		if(!TextUtils.isEmpty(content))
		{
			titleView.setText(content);
		}
		TextPaint paint = titleView.getPaint();
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bold ? 17 : 14);
		paint.setFakeBoldText(bold);
	}
}
