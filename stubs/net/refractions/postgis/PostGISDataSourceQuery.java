// Stand-in for the PostGIS plug-in's data source query. Its properties go to its data source,
// whose connection reads them.
package net.refractions.postgis;

import com.vividsolutions.jump.io.datasource.DataSource;
import com.vividsolutions.jump.io.datasource.DataSourceQuery;

import java.util.Map;

public class PostGISDataSourceQuery extends DataSourceQuery {
    public PostGISDataSourceQuery(DataSource dataSource, String query, String name) {
        super(dataSource, query, name);
    }

    public void setProperties(Map properties) {
        getDataSource().setProperties(properties);
    }
}
