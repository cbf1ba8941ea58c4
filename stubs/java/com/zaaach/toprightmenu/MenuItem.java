// Stand-in for TopRightMenu 1.x (com.zaaach.toprightmenu), written from the project's calls: one entry
// of the menu, an icon and a text.
package com.zaaach.toprightmenu;

public class MenuItem {
    private final int icon;
    private final String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
