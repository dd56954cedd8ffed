// Stand-in for the workbench's feature schema: attribute names and types, in order.
package com.vividsolutions.jump.feature;

import java.util.ArrayList;
import java.util.List;

public class FeatureSchema {
    private List<String> names = new ArrayList<>();
    private List<AttributeType> types = new ArrayList<>();

    /**
     * Allows a second GEOMETRY attribute, which the workbench's schema rejects.
     */
    public void addAttribute(String name, AttributeType type) {
        names.add(name);
        types.add(type);
    }

    public int getAttributeCount() {
        return names.size();
    }

    public String getAttributeName(int index) {
        return names.get(index);
    }

    public AttributeType getAttributeType(int index) {
        return types.get(index);
    }
}
