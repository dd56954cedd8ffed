// Stand-in for the workbench's cache of driver panel values, kept by key.
package com.vividsolutions.jump.workbench.ui;

import java.util.HashMap;

public class DriverPanelCache extends HashMap<String, Object> {
}
