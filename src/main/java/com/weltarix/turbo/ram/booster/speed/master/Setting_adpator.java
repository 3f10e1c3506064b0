/*
 * Adapts a fixed list of settings rows to a ListView and writes the Sound and temperature-unit
 * preferences when their checkboxes change. The constructor opens the default SharedPreferences
 * and rebuilds the static settingItem list, which getCount and getItem read. getView inflates or
 * reuses a row and picks the checkbox drawable and tag from the row title. A single listener then
 * uses that tag to choose which preference to write.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

public class Setting_adpator extends ArrayAdapter<Setting_item>
{
	/**
	 * Static and shared by every adapter instance; addItems clears it first, so building a new
	 * adapter never duplicates rows.
	 */
	public static ArrayList<Setting_item> settingItem=new ArrayList<Setting_item>();
	LayoutInflater mInflate;
	Context context;
	private Typeface robotoLight;
	private Typeface robotoRegular;
	SharedPreferences.Editor editor;
	SharedPreferences Pref;
	
	
	public Setting_adpator(Context context) 
	{
		super(context, 0);
		this.context=context;
		this.Pref=PreferenceManager.getDefaultSharedPreferences(context);
		this.editor=Pref.edit();
	    mInflate=LayoutInflater.from(context);
		addItems();
	}
    @Override
    public int getCount() {
    	return settingItem.size();
    }
    
    @Override
    public Setting_item getItem(int position) 
    {
    	return settingItem.get(position);
    }
	@Override
	public long getItemId(int position) 
	{
		// Ids are not used by this list, so every row reports 0.
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = convertView;
		if(view==null){
		view=mInflate.inflate(R.layout.setting_item, null);
		}
		
		TextView title=(TextView)view.findViewById(R.id.title_texts);
		CheckBox buton=(CheckBox)view.findViewById(R.id.checkbox_unchecked_enabled);
		boolean is=Pref.getBoolean("Sound", true);
		// Removing the listener before setChecked stops the state restore on a recycled row from
		// being written back into the preferences.
		buton.setOnCheckedChangeListener(null);
		buton.setChecked(is);
		buton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
			{
				// The tag is read at click time, so it holds the value set further down in this
				// call. Sound writes a boolean, and Temp writes C when checked and F otherwise.
				String tag=(String)buttonView.getTag();
			     	if(tag.equalsIgnoreCase("Sound"))
			     	{
			     		editor.putBoolean("Sound", isChecked);
						editor.commit();
		     	    }
			     	else
			     		if(tag.equalsIgnoreCase("Temp"))
				     	{
			     	  if(isChecked)
							{
								editor.putString("TempUnit", "C");
								editor.commit();
							}
				     	  else
				     	  {
				     		  editor.putString("TempUnit", "F");
								editor.commit();
				     	  }
				     	}
						
					
			}
		});
		
		robotoLight=Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
	    robotoRegular =Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
	  
		title.setTypeface(robotoLight);
		Setting_item itm=getItem(position);
		title.setText(itm.title);
		// Rows are matched by their localized title text, ignoring case; rows other than Sound and
		// Temperature hide the checkbox.
		if(itm.title.equalsIgnoreCase("sound"))
		{
			buton.setVisibility(View.VISIBLE);
			buton.setButtonDrawable(context.getResources().getDrawable(R.drawable.checkbox_secter));
			buton.setTag("Sound");
		}
		else
			if(itm.title.equalsIgnoreCase("Temperature"))
			{
				buton.setVisibility(View.VISIBLE);
				buton.setButtonDrawable(context.getResources().getDrawable(R.drawable.temp_selector));
				buton.setTag("Temp");
				// Overrides the Sound state set above: checked means Celsius, which is also the
				// default when no unit was saved.
				String tempUnit=Pref.getString("TempUnit", "C");
				if(tempUnit.equalsIgnoreCase("C"))
				{
					buton.setChecked(true);
				}
				else 
				{
					 buton.setChecked(false);
				}
			}
		  else
			   buton.setVisibility(View.GONE);
		
		return view;
	}

	public void addItems() {
		
	
		settingItem.clear();
		settingItem.add(new Setting_item(context.getString(R.string.Feedback), "", false, false, false));
		settingItem.add(new Setting_item(context.getString(R.string.AboutUs), "", false, false, false));
		settingItem.add(new Setting_item(context.getString(R.string.Rate_Us), "", false, false, false));
		settingItem.add(new Setting_item(context.getString(R.string.Share), "", false, false, false));
		settingItem.add(new Setting_item(context.getString(R.string.Sound), "", false, false, false));
		settingItem.add(new Setting_item(context.getString(R.string.Temperature), "", false, false, false));
	}

}
