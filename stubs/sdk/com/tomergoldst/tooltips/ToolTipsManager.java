// Stand-in for com.tomergoldst.tooltips.ToolTipsManager (tomergoldst tooltips library, not served
// here): the app only constructs it (UiComponentsModule), so it has no members.
package com.tomergoldst.tooltips;

public class ToolTipsManager {
}
