/*
 * Two hooks MMenu calls for subclass textures and menu item creation.
 */
package com.talvovex.common.menu;

public interface MenuLayout {
	public void loadMenuTextures();

	public void createMenuItems();

}
