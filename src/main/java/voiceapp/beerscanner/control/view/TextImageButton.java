/*
 * Builds a compound view from an inflated layout holding an icon and a title, then styles the
 * background, icon and text from attributes read by position against ResourceIds.resourceIds.
 */
package voiceapp.beerscanner.control.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.ResourceIds;

import voiceapp.beerscanner.R;

public class TextImageButton extends LinearLayout {
	public TextImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		LinearLayout.inflate(context, R.layout.text_image_button, this);

		ImageView img = findViewById(R.id.img_icon);
		TextView text = findViewById(R.id.text_title);

		// Indices 0 to 6 below are positions in ResourceIds.resourceIds, so reordering that array
		// changes which attribute feeds which setter.
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.resourceIds);
		setBackground(a.getDrawable(0));
		img.setImageDrawable(a.getDrawable(1));
		img.setColorFilter(a.getColor(2, 0));
		ViewGroup.LayoutParams layout = img.getLayoutParams();
		layout.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		layout.height = a.getDimensionPixelSize(3, ViewGroup.LayoutParams.WRAP_CONTENT);
		img.setLayoutParams(layout);
		text.setText(a.getText(4));
		text.setTextColor(a.getColor(5, 0));
		// getDimensionPixelSize already returns pixels, so the size is applied as COMPLEX_UNIT_PX
		// rather than rescaled as sp.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(6, 0));

		a.recycle();
	}
}
