// Stand-in for the workbench's basic feature.
package com.vividsolutions.jump.feature;

/**
 * Holds one attribute value per schema attribute.
 */
public class BasicFeature implements Feature {
    private Object[] attributes;

    public BasicFeature(FeatureSchema schema) {
        attributes = new Object[schema.getAttributeCount()];
    }

    public void setAttribute(int index, Object value) {
        attributes[index] = value;
    }

    public Object getAttribute(int index) {
        return attributes[index];
    }
}
