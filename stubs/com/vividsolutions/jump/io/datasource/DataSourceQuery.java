// Stand-in for the workbench's data source query; its name becomes the layer's name.
package com.vividsolutions.jump.io.datasource;

public class DataSourceQuery {
    private DataSource dataSource;
    private String query;
    private String name;

    public DataSourceQuery(DataSource dataSource, String query, String name) {
        this.dataSource = dataSource;
        this.query = query;
        this.name = name;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public String getQuery() {
        return query;
    }

    public String toString() {
        return name;
    }
}
