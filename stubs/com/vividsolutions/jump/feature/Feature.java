// Stand-in for the workbench's feature: one value per schema attribute.
package com.vividsolutions.jump.feature;

public interface Feature {
    void setAttribute(int index, Object value);

    Object getAttribute(int index);
}
