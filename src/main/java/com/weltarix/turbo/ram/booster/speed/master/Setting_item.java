/*
 * Holds one settings row, a title and description plus three boolean flags, filled by the
 * five-argument constructor or left unset by the empty one.
 */
package com.weltarix.turbo.ram.booster.speed.master;

public class Setting_item {
    public String title;
    public String description;
    public boolean ischecked;
    public boolean textchk;  
    public boolean buttonchk;
    
    public Setting_item() {
    	
	}
    public Setting_item(String title, String description, boolean ischecked,boolean txtchk, boolean buttonchk) {
		this.title = title;
		this.description = description;
		this.ischecked = ischecked;  
		this.textchk = txtchk;
		this.buttonchk = buttonchk;
		
	}
}
