/*
 * Narrows an AT_MOST width to the widest laid-out line plus compound padding, so wrapped text
 * leaves no blank space at its right edge.
 */
package voiceapp.beerscanner.control.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class WrapWidthTextView extends AppCompatTextView {
	public WrapWidthTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		if (widthMode == View.MeasureSpec.AT_MOST) {
			// getLayout() is null before the first layout pass, so the original spec is used then.
			Layout layout = getLayout();
			if (layout != null) {
				// Shrink the width to the widest laid-out line
				int i, j;
				float maxWidth;
				for (i=0, j=layout.getLineCount(), maxWidth = 0; i < j; i++) {
					if (layout.getLineWidth(i) > maxWidth) {
						maxWidth = layout.getLineWidth(i);
					}
				}

				// For example, a widest line of 120.3 px with 8 px compound padding on each side
				// gives 121 + 16 = 137.
				int width = (int) Math.ceil(maxWidth);
				width += getCompoundPaddingLeft();
				width += getCompoundPaddingRight();

				widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
