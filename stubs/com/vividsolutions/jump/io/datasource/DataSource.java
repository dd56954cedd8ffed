// Stand-in for the workbench's data source: a property map and the connection it opens.
package com.vividsolutions.jump.io.datasource;

import java.util.Map;

public abstract class DataSource {
    private Map properties;

    public Map getProperties() {
        return properties;
    }

    public void setProperties(Map properties) {
        this.properties = properties;
    }

    public abstract Connection getConnection();
}
