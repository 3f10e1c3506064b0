package dialogs;

import android.graphics.Color;
import android.view.Gravity;

/** The look of a list dialog's items, as CustomListAdapter reads it. */
class CustomListDialog {

	enum Alignment {
		LEFT, CENTER, RIGHT
	}

	static float mItemTextSize = 18;
	static Alignment mItemAlignment = Alignment.LEFT;
	static int mItemColour = Color.BLACK;

	static int getGravityFromAlignment(Alignment alignment) {
		switch (alignment) {
		case CENTER:
			return Gravity.CENTER_HORIZONTAL;
		case RIGHT:
			return Gravity.RIGHT;
		default:
			return Gravity.LEFT;
		}
	}
}
