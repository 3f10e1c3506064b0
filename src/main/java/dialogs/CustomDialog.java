/*
 * Builds a dialog with a title, content, a positive button and an optional negative button from
 * the custom_dialog layout. The constructor is private, so instances come only from
 * Builder.build(). Builder gathers the required title and positive text and the optional content,
 * negative text and typeface, and the constructor fills the views from it. A click on the positive
 * button goes to onConfirmClick and any other click goes to onCancelClick. onNeturalClick is never
 * called here, and the dialog never closes itself.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.weltarix.turbo.ram.booster.speed.master.R;

public class CustomDialog extends Dialog implements View.OnClickListener {

	public interface ClickListener {
		void onConfirmClick();

		void onCancelClick();

		void onNeturalClick();
	}

	private ClickListener mListener;

	private CustomDialog(Builder builder) {
		super(builder.context);
		// This must run before setContentView, just as with an activity window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_dialog);

		TextView title = (TextView) findViewById(R.id.dialog_title);
		TextView content = (TextView) findViewById(R.id.dialog_content);
		TextView positive = (TextView) findViewById(R.id.dialog_positive);
		TextView negative = (TextView) findViewById(R.id.dialog_negative);
		title.setText(builder.title);
		content.setText(builder.content);
		positive.setText(builder.positiveText);
		positive.setOnClickListener(this);
		// With no negative text, the button is removed with GONE so it takes no room, and it gets
		// no click listener, so onCancelClick cannot fire.
		if (builder.negativeText == null) {
			negative.setVisibility(View.GONE);
		} else {
			negative.setText(builder.negativeText);
			negative.setOnClickListener(this);
		}
		// The typeface is set on all four views, including a hidden negative button.
		if (builder.typeface != null) {
			title.setTypeface(builder.typeface);
			content.setTypeface(builder.typeface);
			positive.setTypeface(builder.typeface);
			negative.setTypeface(builder.typeface);
		}
	}

	public void setClickListener(ClickListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_positive) {
			// mListener is used without a check, so setClickListener must be called before the
			// dialog can be clicked.
			mListener.onConfirmClick();
		} else {
			mListener.onCancelClick();
		}
	}

	public static class Builder {
		private Context context;
		private String title, positiveText, content, negativeText;
		private Typeface typeface;

		/**
		 * The title and positive text are required. Content, negative text and typeface stay null
		 * unless their setters are called.
		 */
		public Builder(Context context, String title, String positiveText) {
			this.context = context;
			this.title = title;
			this.positiveText = positiveText;
		}

		public Builder content(String content) {
			this.content = content;
			return this;
		}

		public Builder negativeText(String negativeText) {
			this.negativeText = negativeText;
			return this;
		}

		public Builder typeface(Typeface typeface) {
			this.typeface = typeface;
			return this;
		}

		public CustomDialog build() {
			return new CustomDialog(this);
		}
	}
}
