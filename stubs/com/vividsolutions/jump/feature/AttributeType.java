// Stand-in for the workbench's attribute types.
package com.vividsolutions.jump.feature;

public enum AttributeType {
    STRING, GEOMETRY, INTEGER, DOUBLE
}
