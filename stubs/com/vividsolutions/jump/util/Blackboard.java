// Stand-in for the workbench's blackboard: named values shared by the workbench and its plug-ins.
package com.vividsolutions.jump.util;

import java.util.HashMap;

public class Blackboard extends HashMap<String, Object> {
}
