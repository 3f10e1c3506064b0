/*
 * Shows each string of a fixed array in a dialog list row, reusing recycled rows when they are
 * available. Text size, alignment and colour are read from static fields of CustomListDialog each
 * time a row is bound, so they must be set before the list is drawn.
 */
package dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.weltarix.turbo.ram.booster.speed.master.R;

class CustomListAdapter extends ArrayAdapter<String>
{
    private String[] mItems;
    private int mRes;
    private TextView mItemView;
Context context;
    CustomListAdapter(Context _context, int _res, String[] _items)
    {
        super(_context, _res, _items);
    context=_context;
        mRes = _res;
        mItems = _items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        if (v == null) {
            // inflate the layout
            LayoutInflater inflater = LayoutInflater.from(getContext());
            v = inflater.inflate(mRes, null);
        }
        // The row layout passed as _res must contain a TextView with this id, or the cast and
        // setText fail.
        mItemView = (TextView) v.findViewById(R.id.item_dialog_list_item);
		mItemView.setText(mItems[position] );
		mItemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CustomListDialog.mItemTextSize);
        mItemView.setGravity(Gravity.CENTER_VERTICAL
                | CustomListDialog.getGravityFromAlignment(CustomListDialog.mItemAlignment));

		// The font is loaded from assets again for every bound row, so the asset must exist or
		// this throws.
		mItemView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
		// If setting the colour throws, the exception is swallowed and the row keeps its existing
		// colour.
		try{
			mItemView.setTextColor(CustomListDialog.mItemColour);
		}catch(Exception e){}

        return v;
    }
}
